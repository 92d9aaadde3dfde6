/*
 * Builds a dialog from a fixed layout with an optional title, a message or custom content view,
 * and up to three buttons. A button is shown only when both its text and its listener are
 * non-null. The constructor inflates the layout and binds every view field through initViews, then
 * wires all three buttons to this class's onClick. The static factories route through
 * createDialog, which sets the title and content, uses updateButtonsVisibility to decide whether
 * the bottom bar appears, configures each button and finally applies the cancel flags. A click
 * forwards to the stored DialogInterface listener with index 0, 1 or 2, or does nothing when no
 * listener is stored.
 */
package app.common.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brineria.phonepic.R;

/**
 * Global dialog with title、content、operation button.
 */
public class GenericDialog extends Dialog implements View.OnClickListener {

    /**
     * View references filled by initViews from the inflated layout; they stay null until the
     * constructor has called it, so any setter used earlier would throw NullPointerException.
     */
    public LinearLayout rootLayout;
    public LinearLayout titleLayout;
    public TextView titleText;
    public LinearLayout contentLayout;
    public TextView messageText;
    public LinearLayout bottomLayout;
    public Button positiveButton; // Left button 0
    public Button neutralButton; // Middle button 1
    public Button negativeButton; // Right button 2

    /**
     * Stored by the matching set...Button method only when both text and listener are non-null;
     * onClick reads them and skips the callback while one is null.
     */
    public DialogInterface.OnClickListener positiveListener; // Left button 0
    public DialogInterface.OnClickListener neutralListener; // Middle button 1
    public DialogInterface.OnClickListener negativeListener; // Right button 2
    /**
     * Made visible by setNeutralButton and setNegativeButton respectively; nothing in this class
     * sets them back to GONE.
     */
    public View leftDivider; // Left button divider
    public View rightDivider; // Right button divider

    /**
     * 创建一个对话框
     *
     * @param context                非空
     * @param title                  可为null
     * @param message                可为null
     * @param customView             自定义内容view，可为null
     * @param positiveButtonTxt      左侧（0）按钮文字，为null时不显示；或传入 + 监听事件 也为null时不显示
     * @param positiveButtonListener 左侧（0）按钮点击监听，为null时不显示该按钮
     * @param neutralButtonTxt       中间（1）按钮文字，为null时不显示； 或传入 + 监听事件 也为null时不显示
     * @param neutralButtonListener  中间（1）按钮点击监听，为null时不显示该按钮
     * @param negativeButtonTxt      右侧（2）按钮文字，为null时不显示；或传入 + 监听事件 也为null时不显示
     * @param negativeButtonListener 右侧（2）按钮点击监听，为null时不显示该按钮
     * @param cancel                 是否可取消
     * @param cancelSidePositive     点击对话框外区域是否可关闭
     * @return 对话框
     */
    public static GenericDialog createDialog(Context context, CharSequence title, CharSequence message,
                                             View customView,
                                             CharSequence positiveButtonTxt, DialogInterface.OnClickListener positiveButtonListener,
                                             CharSequence neutralButtonTxt, DialogInterface.OnClickListener neutralButtonListener,
                                             CharSequence negativeButtonTxt, DialogInterface.OnClickListener negativeButtonListener,
                                             Boolean cancel, Boolean cancelSidePositive) {
        // The constructor has already set cancelable and touch-outside to true; the last two steps
        // of this method overwrite them with the caller's values.
        GenericDialog currentDialog = new GenericDialog(context);
        // setTitle is overridden below, so a null title hides the whole title row.
        currentDialog.setTitle(title);
        // Skipping setMessage for a null message keeps contentLayout from being set to GONE, which
        // matters because a custom view is placed into that same layout below.
        if (message != null) {
            currentDialog.contentLayout.setVisibility(View.VISIBLE);
            currentDialog.setMessage(message);
        }
        // Fill in the custom content (replaces any existing content)
        if (customView != null) {
            // removeAllViews clears whatever contentLayout already holds, so customView ends up as
            // its only child.
            if (currentDialog.contentLayout.getChildCount() > 0) {
                currentDialog.contentLayout.removeAllViews();
            }
            currentDialog.contentLayout.setVisibility(View.VISIBLE);
            currentDialog.contentLayout.addView(customView);
        }
        // The button area is shown only if at least one button has both text and listener
        if (currentDialog.updateButtonsVisibility(positiveButtonTxt, positiveButtonListener, neutralButtonTxt,
                neutralButtonListener, negativeButtonTxt, negativeButtonListener)) {
            // Render buttons
            currentDialog.setPositiveButton(positiveButtonTxt, positiveButtonListener);
            // Each setter repeats the text-and-listener check on its own pair, so a button with an
            // incomplete pair is set GONE even though the bar is visible; for example positive
            // text with a null listener, plus negative text and listener, shows only the negative
            // button.
            currentDialog.setNeutralButton(neutralButtonTxt, neutralButtonListener);
            currentDialog.setNegativeButton(negativeButtonTxt, negativeButtonListener);
        }
        // cancel and cancelSidePositive are Boolean objects unboxed here, so they must be non-null
        // or a NullPointerException is thrown.
        currentDialog.setCancelable(cancel);
        currentDialog.setCanceledOnTouchOutside(cancelSidePositive);
        return currentDialog;
    }

    /**
     * 创建一个单按钮对话框
     *
     * @param context           非空
     * @param title             可为null
     * @param message           可为null
     * @param positiveStr       可为null
     * @param positiveListener  为null时不显示该按钮
     * @param customView        自定义内容view，可为null
     * @param cancel            是否可取消
     * @param cancelSidePositive 点击对话框外区域是否可关闭
     * @return 单按钮对话框
     */
    public static GenericDialog createOneButtonDialog(Context context, CharSequence title, CharSequence message,
                                                      CharSequence positiveStr, DialogInterface.OnClickListener positiveListener,
                                                      View customView,
                                                      Boolean cancel, Boolean cancelSidePositive) {
        // The neutral and negative pairs are passed as null, so at most the positive button can
        // appear.
        return createDialog(context, title, message, customView,
                positiveStr, positiveListener,null, null, null, null,
                cancel, cancelSidePositive);
    }

    /**
     * 创建一个双按钮对话框
     *
     * @param context           非空
     * @param title             可为null
     * @param message           可为null
     * @param positiveStr       可为null
     * @param positiveListener  为null时不显示该按钮
     * @param negativeButtonTxt       可为null
     * @param negativeButtonListener  为null时不显示该按钮
     * @param customView        自定义内容view，可为null
     * @param cancel		    是否可取消
     * @param cancelSidePositive        点击对话框外区域是否可关闭
     * @return	双按钮对话框
     */
    public static GenericDialog createTwoButtonDialogCancelable(Context context, CharSequence title,
                                                                CharSequence message, View customView,
                                                                CharSequence positiveStr, DialogInterface.OnClickListener positiveListener,
                                                                CharSequence negativeButtonTxt, DialogInterface.OnClickListener negativeButtonListener,
                                                                Boolean cancel, Boolean cancelSidePositive) {
        // Only the neutral pair is nulled, giving up to two buttons, positive on the left and
        // negative on the right, with cancel behaviour chosen by the caller.
        return createDialog(context, title, message, customView,
                positiveStr, positiveListener, null, null,
                negativeButtonTxt, negativeButtonListener,
                cancel, cancelSidePositive);
    }

    /**
     * 创建一个双按钮对话框(可取消，点击外部可关闭)
     *
     * @param context           非空
     * @param title             可为null
     * @param message           可为null
     * @param positiveStr       可为null
     * @param positiveListener  为null时不显示该按钮
     * @param nagetiveButtonTxt       可为null
     * @param nagetiveListener  为null时不显示该按钮
     * @param customView        自定义内容view，可为null
     * @return	双按钮对话框
     */
    public static GenericDialog createTwoButtonDialog(Context context, CharSequence title,
                                                      CharSequence message, View customView,
                                                      CharSequence positiveStr, DialogInterface.OnClickListener positiveListener,
                                                      CharSequence nagetiveButtonTxt, DialogInterface.OnClickListener nagetiveListener) {
        // Same as createTwoButtonDialogCancelable with both cancel flags fixed to true, so back
        // press and a touch outside both dismiss the dialog.
        return createDialog(context, title, message, customView,
                positiveStr, positiveListener,
                null, null,
                nagetiveButtonTxt, nagetiveListener,
                true, true);
    }

    /**
     * Order matters: setContentView must inflate the layout before initViews looks views up, and
     * initViews must fill the button fields before setClickListeners calls methods on them.
     */
    public GenericDialog(Context context) {
        super(context, R.style.Base_Theme_AppCompat_Dialog);
        setContentView(R.layout.common_dialog_generic);
        initViews();
        setClickListeners();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Returns true when at least one of the three text/listener pairs is complete and sets
     * bottomLayout VISIBLE or GONE to match, without touching individual buttons; for example,
     * three texts with only the neutral listener non-null returns true.
     */
    public boolean updateButtonsVisibility(CharSequence positiveButtonTxt, DialogInterface.OnClickListener positiveButtonListener,
                                           CharSequence neutralButtonTxt, DialogInterface.OnClickListener neutralButtonListener,
                                           CharSequence negativeButtonTxt, DialogInterface.OnClickListener negativeButtonListener) {
        if ((positiveButtonTxt != null && positiveButtonListener != null) ||
                (neutralButtonTxt != null && neutralButtonListener != null) ||
                (negativeButtonTxt != null && negativeButtonListener != null)) {
            bottomLayout.setVisibility(View.VISIBLE);
            return true;
        } else {
            bottomLayout.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * Set the click event listener, perform a callback on the listener
     */
    public final void setClickListeners() {
        // The dialog itself receives all three clicks and tells them apart by view id in onClick.
        positiveButton.setOnClickListener(this);
        neutralButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The int passed to each listener is the fixed position 0, 1 or 2 rather than the
        // DialogInterface BUTTON_ constants, so callers must compare against these numbers.
        // Nothing here dismisses the dialog; a listener that wants it closed must do that itself.
        int id = v.getId();
        if (id == R.id.dialog_generic_btn_button1) {
            if (positiveListener == null) {
                return;
            }
            positiveListener.onClick(this, 0);

        } else if (id == R.id.dialog_generic_btn_button2) {
            if (neutralListener == null) {
                return;
            }
            neutralListener.onClick(this, 1);

        } else if (id == R.id.dialog_generic_btn_button3) {
            if (negativeListener == null) {
                return;
            }
            negativeListener.onClick(this, 2);

        }

    }

    /**
     * 设置描述内容
     *
     * @param message
     */
    public void setMessage(CharSequence message) {
        // A null message hides the entire content area, including any custom view placed in it.
        if (message != null) {
            contentLayout.setVisibility(View.VISIBLE);
            messageText.setText(message);
        } else {
            contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置前景按钮
     *
     * @param btnTxt
     * @param listener
     */
    public void setPositiveButton(CharSequence btnTxt, DialogInterface.OnClickListener listener) {
        // No divider is toggled for this button. An incomplete pair only hides the button;
        // bottomLayout and any listener stored earlier are left as they were.
        if (btnTxt != null && listener != null) {
            bottomLayout.setVisibility(View.VISIBLE);
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(btnTxt);
            positiveListener = listener;
        } else {
            positiveButton.setVisibility(View.GONE);
        }
    }

    /**
     * 设置中间按钮
     *
     * @param btnTxt
     * @param listener
     */
    public void setNeutralButton(CharSequence btnTxt, DialogInterface.OnClickListener listener) {
        // Showing this button also makes leftDivider visible.
        if (btnTxt != null && listener != null) {
            bottomLayout.setVisibility(View.VISIBLE);
            leftDivider.setVisibility(View.VISIBLE);
            neutralButton.setVisibility(View.VISIBLE);
            neutralButton.setText(btnTxt);
            neutralListener = listener;
        } else {
            neutralButton.setVisibility(View.GONE);
        }
    }

    /**
     * 设置后景按钮
     *
     * @param btnTxt
     * @param listener
     */
    public void setNegativeButton(CharSequence btnTxt, DialogInterface.OnClickListener listener) {
        // Showing this button also makes rightDivider visible.
        if (btnTxt != null && listener != null) {
            bottomLayout.setVisibility(View.VISIBLE);
            rightDivider.setVisibility(View.VISIBLE);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(btnTxt);

            negativeListener = listener;
        } else {
            negativeButton.setVisibility(View.GONE);
        }
    }

    /**
     * 设置标题
     */
    @Override
    public void setTitle(CharSequence title) {
        // Overrides Dialog.setTitle so the text goes into the layout's title row instead of the
        // window title.
        if (title != null) {
            titleLayout.setVisibility(View.VISIBLE);
            titleText.setText(title);
        } else {
            titleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化控件
     */
    public final void initViews() {
        // findViewById on a Dialog searches the content view set in the constructor, so this must
        // run after setContentView or every field would be null.
        rootLayout = this.findViewById(R.id.dialog_generic_layout_root);
        titleLayout = this.findViewById(R.id.dialog_generic_layout_title);
        titleText = this.findViewById(R.id.dialog_generic_htv_title);
        contentLayout = this.findViewById(R.id.dialog_generic_layout_content);
        messageText = this.findViewById(R.id.dialog_generic_htv_message);
        bottomLayout = this.findViewById(R.id.dialog_generic_layout_bottom);
        positiveButton = this.findViewById(R.id.dialog_generic_btn_button1);
        neutralButton = this.findViewById(R.id.dialog_generic_btn_button2);
        negativeButton = this.findViewById(R.id.dialog_generic_btn_button3);
        leftDivider = this.findViewById(R.id.left_dividing_line);
        rightDivider = this.findViewById(R.id.right_dividing_line);
        // Forces the root visible whatever visibility the layout gives it.
        rootLayout.setVisibility(View.VISIBLE);

    }
}
