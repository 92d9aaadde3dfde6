/*
 * Resolves an absolute cache directory path, preferring the app's external cache and falling back
 * to the internal cache when external storage cannot be used or yields null.
 */
package app.reader.mainAttrIds.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CacheUtils {

    public static String getCacheDirPath(Context context) {
        File cacheDir;

        // 判断是否有SD卡并且可以被使用
        // 外部存储空间是否可用
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cacheDir = context.getExternalCacheDir();
        } else {
            cacheDir = context.getCacheDir();
        }
        // 外部缓存目录不可用时返回null，改用内部缓存目录
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }

        return cacheDir.getAbsolutePath();
    }

}
