/*
 * Shows a toast with a custom inflated layout, centred and shifted down by a quarter of the screen
 * height held by the application instance. showShortToast and showLongToast use the application
 * context and go through showToastSafely. showToastSafely shows the toast directly on the main
 * thread and otherwise posts the work to a main-thread Handler. showToast and displayToast do no
 * thread check themselves.
 */
package app.common.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brineria.phonepic.R;
import com.brineria.phonepic.application.MyApplication;

/**
 * Toast tool class
 */
public class ToastUtil {
    public static void showToast(Context context, String content, int duration) {
        displayToast(context, content, duration);
    }
    public static void showShortToast(String content) {
        showToastSafely(MyApplication.getInstance(), content, Toast.LENGTH_SHORT);
    }
    public static void showLongToast(String content) {
        showToastSafely(MyApplication.getInstance(), content, Toast.LENGTH_LONG);
    }
    public static void displayToast(Context context, String content, int duration) {
        // A null context makes this do nothing.
        if (context != null) {
            View layout = LayoutInflater.from(context).inflate(R.layout.toast_common_layout, null);
            TextView text = layout.findViewById(R.id.toast_content);
            text.setText(content);
            Toast toast = new Toast(context);
            // With Gravity.CENTER a positive y offset moves the toast below centre; on a 1920
            // pixel tall screen it sits 480 pixels down.
            int lx = MyApplication.getInstance().screenHeight / 4;
            toast.setGravity(Gravity.CENTER, 0, lx);
            toast.setDuration(duration);
            toast.setView(layout);
            toast.show();
        }
    }
    // 支持runnable里面调用
    public static void showToastSafely(Context context, String content, int duration) {
        if (context == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            displayToast(context, content, duration);
        } else {
            // A new Handler bound to the main looper is made on each call; the posted runnable
            // reaches displayToast through showToast on the main thread.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(context, content, duration);
                }
            });
        }
    }
}
