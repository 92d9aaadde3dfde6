package core.common.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Bitmap loading and QR logo drawing.
 */
public class BitmapUtils {

    /** The resource decoded and scaled to width x height. */
    public static Bitmap loadScaledBitmap(Context context, int resId, int width, int height, boolean filter) {
        Bitmap source = BitmapFactory.decodeResource(context.getResources(), resId);
        if (source == null) {
            return null;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, filter);
        if (scaled != source) {
            source.recycle();
        }
        return scaled;
    }

    /** A new bitmap: the QR code with the logo over its middle, ratio of its width wide. */
    public static Bitmap addLogo(Bitmap qr, Bitmap logo, float ratio) {
        if (qr == null) {
            return null;
        }
        Bitmap result = qr.copy(Bitmap.Config.ARGB_8888, true);
        if (logo != null) {
            int side = (int) (result.getWidth() * ratio);
            int left = (result.getWidth() - side) / 2;
            int top = (result.getHeight() - side) / 2;
            new Canvas(result).drawBitmap(logo, null, new Rect(left, top, left + side, top + side), null);
        }
        return result;
    }
}
