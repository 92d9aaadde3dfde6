package app.core.base.dialog;

import app.common.ui.widget.ToastUtil;

/**
 * Tells the user that the app can't go on, as when a signed request has no user id.
 */
public class AppLocker {

    public static void show(String message) {
        ToastUtil.showLongToast(message);
    }
}
