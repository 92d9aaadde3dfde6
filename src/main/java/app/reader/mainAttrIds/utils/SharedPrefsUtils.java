/*
 * Static accessors over one preferences file, each method reopening it by name through the given
 * context and keeping no state of its own. Each value lives under a fixed key, so a getter sees a
 * setter's value only when both name the same key. Keys are typed: reading an int key with a
 * string getter, or the reverse, fails at runtime.
 */
package app.reader.mainAttrIds.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * Every key lives in the "5mice" file, private to the app. Setters use commit,
 * which writes to disk on the calling thread before returning. Getters return "" or 0 when a key
 * was never stored.
 */
public class SharedPrefsUtils {

    /**
     * Stores under "aliuserid", replacing any earlier value.
     */
    public static void setAliUserId(Context context, String value) {
        SharedPreferences prefs = context.getSharedPreferences("5mice", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString("aliuserid", value);
        editor.commit();
    }

    /**
     * The key is "unid", not a spelled-out name.
     */
    public static void setUnionId(Context context, String value) {
        SharedPreferences prefs = context.getSharedPreferences("5mice", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString("unid", value);
        editor.commit();
    }

    /**
     * Removes every key in the file, not just those written by this class. It uses apply, so
     * memory is cleared at once but the disk write is asynchronous. Later getters then return
     * their defaults, for example getXieyi returns 0.
     */
    public static void clear(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("5mice", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    public static void setAppShares(Context context, String value) {
        SharedPreferences prefs = context.getSharedPreferences("5mice", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString("app_shares", value);
        editor.commit();
    }

    public static void setBook(Context context, String value) {
        SharedPreferences prefs = context.getSharedPreferences("5mice", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString("book", value);
        editor.commit();
    }

    public static void setOutTradeNo(Context context, String value) {
        SharedPreferences prefs = context.getSharedPreferences("5mice", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString("out_trade_no", value);
        editor.commit();
    }

    /**
     * Reads the key written by setBookId, which is separate from "book" and "book_status".
     */
    public static String getBookId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("5mice", Context.MODE_PRIVATE);
        return prefs.getString("book_id", "");
    }

    /**
     * Default 0 cannot be told apart from a stored 0.
     */
    public static int getShouldGoLogin(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("5mice", Context.MODE_PRIVATE);
        return prefs.getInt("should_go_login", 0);
    }

    public static String getBookStatus(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("5mice", Context.MODE_PRIVATE);
        return prefs.getString("book_status", "");
    }

    public static void setOpenId(Context context, String value) {
        SharedPreferences prefs = context.getSharedPreferences("5mice", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString("openid", value);
        editor.commit();
    }

    /**
     * Stored as an int; getXieyi reads the same key with default 0.
     */
    public static void setXieyi(Context context, int value) {
        SharedPreferences prefs = context.getSharedPreferences("5mice", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putInt("xieyi", value);
        editor.commit();
    }

    public static int getXieyi(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("5mice", Context.MODE_PRIVATE);
        return prefs.getInt("xieyi", 0);
    }

    /**
     * Writes the int key read by getShouldGoLogin.
     */
    public static void setShouldGoLogin(Context context, int value) {
        SharedPreferences prefs = context.getSharedPreferences("5mice", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putInt("should_go_login", value);
        editor.commit();
    }

    /**
     * Reads the key written by setBook, which is distinct from "book_id".
     */
    public static String getBook(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("5mice", Context.MODE_PRIVATE);
        return prefs.getString("book", "");
    }

    /**
     * Reads "user", which is a different key from "user_id".
     */
    public static String getUser(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("5mice", Context.MODE_PRIVATE);
        return prefs.getString("user", "");
    }


    /**
     * Returns the value last committed by setOutTradeNo, or "" if it was never set or was cleared.
     */
    public static String getOutTradeNo(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("5mice", Context.MODE_PRIVATE);
        return prefs.getString("out_trade_no", "");
    }

    public static String getUnits(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("5mice", Context.MODE_PRIVATE);

        return prefs.getString("units", "");
    }

    /**
     * Replaces any earlier value; getUnits returns "" if it was never set.
     */
    public static void setUnits(Context context, String value) {
        SharedPreferences prefs = context.getSharedPreferences("5mice", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString("units", value);
        editor.commit();
    }



    /**
     * Pairs with getUserId; setUser writes a separate "user" key.
     */
    public static void setUserId(Context context, String value) {
        SharedPreferences prefs = context.getSharedPreferences("5mice", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString("user_id", value);
        editor.commit();
    }
        /**
         * Pairs with getAppAds under "app_ads".
         */
        public static void setAppAds(Context context, String value) {
            SharedPreferences prefs = context.getSharedPreferences("5mice", Context.MODE_PRIVATE);
            Editor editor = prefs.edit();
            editor.putString("app_ads", value);
            editor.commit();
        }

    public static void setBookId(Context context, String value) {
        SharedPreferences prefs = context.getSharedPreferences("5mice", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString("book_id", value);
        editor.commit();
    }



    public static String getUserId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("5mice", Context.MODE_PRIVATE);
        return prefs.getString("user_id", "");
    }

    public static void setUser(Context context, String value) {
        SharedPreferences prefs = context.getSharedPreferences("5mice", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString("user", value);
        editor.commit();
    }

    /**
     * Read back by getBookStatus; the value is an opaque string with no checks.
     */
    public static void setBookStatus(Context context, String value) {
        SharedPreferences prefs = context.getSharedPreferences("5mice", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString("book_status", value);
        editor.commit();
    }

    public static String getAppAds(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("5mice", Context.MODE_PRIVATE);

        return prefs.getString("app_ads", "");
    }

}
