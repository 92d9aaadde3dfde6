package com.brineria.phonepic.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Sharing an app of the market.
 */
public class ShareUtils {

    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Shares the app's store link and its details through the system's share sheet. */
    public static void share(Activity activity, String id, int category, int sdkVersion, int rating,
                             int minSdk, int versionCode) {
        String text = "https://app.vendor.example/Ufiles/wxlink?appid=" + id + "&source=" + id
                + "\n分类 " + category + "，评分 " + rating + "，版本 " + versionCode
                + "，需 Android API " + minSdk + "（目标 " + sdkVersion + "）";
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }
}
