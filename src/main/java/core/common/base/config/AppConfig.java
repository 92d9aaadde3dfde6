/*
 * Holds application-wide settings and runtime state in a single shared instance. getInstance
 * creates the instance on first use. Only setCurBook saves anything, writing the current book to
 * SharedPreferences.
 */
package core.common.base.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.brineria.phonepic.application.MyApplication;

/**
 * 存储app的配置信息
 */
public class AppConfig {

    /**
     * Created lazily by getInstance. The public constructor still allows separate instances that
     * do not share this state.
     */
    public static AppConfig self;

    public int state;
    public String name;
    public Bitmap bitmap;
    public Bitmap thumbnail;
    public int type;
    public String path;
    public long timestamp;
    public String title;
    public String text;
    public String description;
    public int index;
    public String key;
    public int userId = 0; //用户ID
    public int scale = 100;
    public int position = 0;
    public int curBook = 0; //当前书籍
    public boolean loaded = false;
    public boolean changed = false;
    public boolean nightMode = false;
    public boolean autoLogin = false;
    public boolean hideWeChat = false;
    public int updateType = 0; //更新：0无，>0提示，2强制
    public String apkFileName = "";
    public String updateNote = ""; //更新说明
    public int resVersion = 0;
    public int dataVersion = 0;
    public String wxOrderNo; //微信支付订单号
    public String aliOrderNo; //支付宝订单号
    public Bitmap wxQrBitmap;
    public Bitmap aliQrBitmap;
    public long lastSyncTime;
    public String sessionKey;

    /**
     * The first call creates the instance, and later calls return the same object.
     */
    public static AppConfig getInstance() {
        if (self == null) {
            self = new AppConfig();
        }

        return self;
    }

    @Override
    public void finalize() {
    }

    public AppConfig() {
    }

    /**
     * Nothing is written when the value is unchanged. For example, if curBook is 3, calling
     * setCurBook(3) skips the disk write.
     */
    public void setCurBook(int nBook) {
        if (curBook != nBook) {
            curBook = nBook;

            // The preferences file name and the "CurBook" key must match wherever this value is
            // read back at startup.
            SharedPreferences pref = MyApplication.getContext().getSharedPreferences("5mice",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();

            editor.putInt("CurBook", curBook);
            // commit writes synchronously on the calling thread before returning.
            editor.commit();
        }

    }
}
