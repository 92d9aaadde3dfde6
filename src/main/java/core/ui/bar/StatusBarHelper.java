/*
 * Sets up an activity's window so its content draws under a transparent status bar, then moves
 * chosen views clear of the bar by its height. A caller gets a builder from with(), sets options
 * through the chained setters, and calls init() last. init() reads the fields and looks the views
 * up by id, so it must run after the content view is set, or the lookups find nothing and those
 * views are skipped.
 */
package core.ui.bar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Draws the screen under a transparent status bar and keeps the title bar clear of it.
 */
public class StatusBarHelper {

    private final Activity activity;
    /**
     * Zero means no title bar, and init() then skips the lookup entirely.
     */
    private int titleBarId;
    /**
     * Zero means no status bar view, as with titleBarId.
     */
    private int statusBarViewId;
    private boolean darkFont;
    private boolean keyboardEnable;

    private StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarHelper with(Activity activity) {
        return new StatusBarHelper(activity);
    }

    /** The view to push down by the status bar's height. */
    public StatusBarHelper titleBar(int viewId) {
        titleBarId = viewId;
        return this;
    }

    /** The view to size to the status bar's height. */
    public StatusBarHelper statusBarView(int viewId) {
        statusBarViewId = viewId;
        return this;
    }

    public StatusBarHelper statusBarDarkFont(boolean dark) {
        darkFont = dark;
        return this;
    }

    /** Resizes the screen for the soft keyboard. */
    public StatusBarHelper keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    /**
     * Padding and fixed height are added to, not set, so each call moves the title bar down by one
     * more status bar height.
     */
    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps the
        // insets fixed as system bars come and go. LIGHT_STATUS_BAR turns the bar's icons dark for
        // light backgrounds.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        int height = statusBarHeight();
        View titleBar = titleBarId == 0 ? null : activity.findViewById(titleBarId);
        if (titleBar != null) {
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + height,
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
            // Only a fixed positive height grows, since MATCH_PARENT (-1) and WRAP_CONTENT (-2)
            // are negative. For example, a 48px bar with a 24px status bar becomes 72px tall with
            // 24px more top padding.
            if (titleBar.getLayoutParams() != null && titleBar.getLayoutParams().height > 0) {
                titleBar.getLayoutParams().height += height;
            }
        }
        View statusBarView = statusBarViewId == 0 ? null : activity.findViewById(statusBarViewId);
        if (statusBarView != null && statusBarView.getLayoutParams() != null) {
            statusBarView.getLayoutParams().height = height;
        }
    }

    private int statusBarHeight() {
        // getIdentifier returns 0 when the platform dimension is absent; the height is then 0 and
        // no view moves.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
