package com.brineria.phonepic.application;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.xutils.x;

import com.brineria.phonepic.R;

import app.reader.mainAttrIds.StringHolder;
import core.common.base.config.AppConfig;
import videocache.HttpProxyCacheServer;

/**
 * The application: xUtils, the shared config, the device id, the media folder, the video proxy
 * and the list of open activities.
 */
public class MyApplication extends BaseApplication {

    public static MyApplication instance;
    public static AppConfig appConfig;
    /** Folder of the downloaded media, ending in "/"; files are named "<curBook>_<name>". */
    public static String audioDir;

    private static HttpProxyCacheServer proxy;

    public String deviceId;
    public int screenHeight;
    public boolean isLoginSuccess;

    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        SharedPreferences pref = getSharedPreferences("5mice", Context.MODE_PRIVATE);
        deviceId = pref.getString("DeviceID", "");
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            pref.edit().putString("DeviceID", deviceId).commit();
        }
        appConfig = AppConfig.getInstance();
        appConfig.curBook = pref.getInt("CurBook", 0);
        StringHolder.wechatAppId = getString(R.string.wechat_app_id);

        File media = new File(getFilesDir(), "media");
        media.mkdirs();
        audioDir = media.getAbsolutePath() + "/";
        proxy = new HttpProxyCacheServer(this);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
                activities.add(activity);
            }
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
            public void onActivityStarted(Activity activity) {
            }
            public void onActivityResumed(Activity activity) {
            }
            public void onActivityPaused(Activity activity) {
            }
            public void onActivityStopped(Activity activity) {
            }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }
        });
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static MyApplication getApp() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static HttpProxyCacheServer getProxy() {
        return proxy;
    }

    public void finishAllActivities() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /** Ends the session: the user is forgotten and every screen is closed. */
    public void logout() {
        appConfig.userId = 0;
        isLoginSuccess = false;
        finishAllActivities();
    }

    public void exit() {
        finishAllActivities();
    }
}
