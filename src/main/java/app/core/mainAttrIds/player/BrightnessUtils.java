/*
 * Reads and writes the system screen brightness, and applies the written value to one activity's
 * window as well.
 */
package app.core.mainAttrIds.player;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

public class BrightnessUtils {
    public static int getBrightness(Activity activity) {
        // Returns -1 when the system has no brightness value stored.
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
    }

    public static void setBrightness(Activity activity, int brightness) {
        // If putInt throws, for example when the app lacks permission to write system settings,
        // the exception is swallowed and the window is left unchanged.
        try {
            Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
            WindowManager.LayoutParams layout = activity.getWindow().getAttributes();
            // Map the 0..255 system value to the window's 0..1 range, never fully dark
            float br = brightness <= 0 ? 1 : brightness;
            // br is a float, so this is a float division rather than an integer one: 128 gives
            // about 0.502, and 0 becomes 1 and gives about 0.0039.
            layout.screenBrightness = br / 255;
            activity.getWindow().setAttributes(layout);
        } catch (Exception ignore) {
        }
    }
}
