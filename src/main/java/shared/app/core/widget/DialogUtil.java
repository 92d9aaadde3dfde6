/*
 * Shows a GenericDialog built from a message, a title and up to three button labels. Each click
 * and each cancel goes to one listener together with the caller's param. Labels past the third are
 * ignored. A click dismisses the dialog before the listener runs and reports the button's index in
 * the caller's array, not its slot.
 */
package shared.app.core.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import app.common.ui.widget.GenericDialog;

/**
 * A message dialog with up to three buttons that reports the button pressed, or its cancel.
 */
public class DialogUtil {

    public interface OnDialogListener {
        void onButtonClicked(Dialog dialog, int index, Object param);

        void onCancelDialog(Dialog dialog, Object param);
    }

    public static Dialog showDialog(Activity activity, String message, String title, String[] buttons,
                                    final OnDialogListener listener, boolean cancelable,
                                    boolean cancelOutside, final Object param) {
        DialogInterface.OnClickListener[] clicks = new DialogInterface.OnClickListener[3];
        String[] texts = new String[3];
        // Slots left unfilled stay null in both arrays and are passed on as null.
        for (int i = 0; i < buttons.length && i < 3; i++) {
            // Captured per pass, so each button reports its own index; with two buttons, the
            // second still reports 1 even though it sits in slot 2.
            final int index = i;
            // GenericDialog's slots run left, middle, right: two buttons take left and right.
            int slot = buttons.length == 2 && i == 1 ? 2 : i;
            texts[slot] = buttons[i];
            clicks[slot] = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    listener.onButtonClicked((Dialog) dialog, index, param);
                }
            };
        }
        final GenericDialog dialog = GenericDialog.createDialog(activity, title, message, null,
                texts[0], clicks[0], texts[1], clicks[1], texts[2], clicks[2], cancelable, cancelOutside);
        // The cancel hands the listener the GenericDialog captured above, with the same param as a
        // click.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                listener.onCancelDialog(dialog, param);
            }
        });
        dialog.show();
        return dialog;
    }
}
