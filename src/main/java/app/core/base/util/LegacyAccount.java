package app.core.base.util;

import android.content.Context;

/**
 * The account of an earlier version of the app, as it left it in its preferences: user "0" and
 * book "" when there is none.
 */
public class LegacyAccount {

    public static String getUserId(Context context) {
        return String.valueOf(context.getSharedPreferences("5mice", Context.MODE_PRIVATE).getInt("OldUserID", 0));
    }

    public static String getBookId(Context context) {
        return context.getSharedPreferences("5mice", Context.MODE_PRIVATE).getString("OldBookID", "");
    }
}
