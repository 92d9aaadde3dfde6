/*
 * Measures text width in pixels and tests whether text is blank. Width uses a new Paint set only
 * to the view's size and horizontal scale, so the view's typeface is not applied.
 */
package app.reader.mainAttrIds.utils;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

public class TextMeasureUtils {
    public static float measureTextWidth(String text, TextView view) {
        // A null view or a null or empty text gives 0 without measuring.
        if (view == null || TextUtils.isEmpty(text)) {
            return 0;
        }

        float textSize = view.getTextSize();
        float scaleX = view.getTextScaleX();

        // For example, a raw width of 100 at scale 1.5 gives 150.
        return TextMeasureUtils.measureText(text, textSize) * scaleX;
    }


    public static boolean isNotBlank(CharSequence sequence) {
        return !isBlank(sequence);
    }


    /**
     * null、空串、"null" 或只含空白字符时返回 true
     */
    public static boolean isBlank(CharSequence sequence) {
        if (sequence != null) {
            int length = sequence.length();
            // The literal "null" counts as blank only when it equals the sequence, which a String
            // does and a StringBuilder does not.
            if (length != 0 && !sequence.equals("null")) {
                for (int i = 0; i < length; i++) {
                    if (!Character.isWhitespace(sequence.charAt(i))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }


    /**
     * 计算text指定textSize大小下的长度，返回像素值
     */
    public static float measureText(String text, float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        return paint.measureText(text);
    }
}
