/*
 * Main menu screen: on creation it may show one banner picked from ad data kept in shared
 * preferences, and may ask the server for a newer version. The format of that ad data, the unit
 * request and the version check all depend on myuser.nightMode. Two of the five tiles record a
 * choice in comme, then request a unit list through ApiClient. The reply comes back on
 * unitsHandler, which builds a list of Payload units, saves it as JSON in shared preferences, and
 * opens one of two screens chosen by comme. The other three tiles open their screens directly.
 */
package com.brineria.phonepic;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brineria.phonepic.application.MyApplication;
import com.brineria.phonepic.phonetic.PhoneticMainActivity;
import com.brineria.phonepic.pindu.PinduListActivity;
import com.brineria.phonepic.rkl.RklListActivity;
import com.brineria.phonepic.user.UserCenterActivity;
import com.brineria.phonepic.zimu.ZimuMainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import app.util.json.JsonUtil;
import core.ui.bar.StatusBarHelper;
import common.core.base.utils.AppVersion;
import app.reader.mainAttrIds.utils.SharedPrefsUtils;
import app.common.ui.widget.GenericDialog;
import app.common.ui.widget.ToastUtil;
import core.common.base.config.AppConfig;
import app.core.mainAttrIds.pay.ApiResponse;
import app.core.mainAttrIds.pay.LoginRequest;
import app.core.base.net.ApiClient;
import app.core.mainAttrIds.order.Payload;

@ContentView(R.layout.activity_main)
public class MainActivity extends BaseActivity {

    @ViewInject(R.id.yingwen_ll)
    private LinearLayout yingwen_ll;
    @ViewInject(R.id.ziranpingdu_ll)
    private LinearLayout ziranpingdu_ll;
    @ViewInject(R.id.raokouling_ll)
    private LinearLayout raokouling_ll;
    @ViewInject(R.id.yinbiao_ll)
    private LinearLayout yinbiao_ll;
    @ViewInject(R.id.grzx_ll)
    private LinearLayout grzx_ll;
    @ViewInject(R.id.ad_iv)
    private ImageView ad_iv;

    /**
     * Set to "1" or "2" by the two unit tiles before their request and read when unitsHandler gets
     * the reply. Any value other than "1" opens PinduListActivity, so it must be set before the
     * request is sent.
     */
    private String comme = "1";

    /**
     * Read once when the activity is built; its nightMode flag picks the ad format, the unit
     * request and whether the version check runs.
     */
    private final AppConfig myuser = MyApplication.appConfig;


    @Override
    public void initImmersionBar() {
        StatusBarHelper    immersionBar = StatusBarHelper.with(this);
        immersionBar.titleBar(R.id.toolbar);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    //---处理返回键
    @Override
    public void onBackPressed() {
        // Because firstTime starts at 0, the first press always shows the toast. Example: a press
        // at time t shows the toast and stores t; a press at t+800 ms exits the app, while a press
        // at t+1500 ms shows the toast again and stores the new time.
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 1000) {  //如果两次按键时间间隔大于1秒，则不退出
            ToastUtil.showShortToast("再按一次退出" + getString(R.string.app_name));
            firstTime = secondTime;//更新firstTime
        } else {//两次按键小于1秒时，退出应用
            MyApplication.getInstance().exit();
        }
    }

    //---处理返回键
    private long firstTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FIT_XY stretches the banner to fill ad_iv, and the launcher icon appears if loading
        // fails.
        ImageOptions options = new ImageOptions.Builder()
                .setImageScaleType(ImageView.ScaleType.FIT_XY)
                .setFailureDrawableId(R.mipmap.ic_launcher).build();

        String appads = SharedPrefsUtils.getAppAds(MainActivity.this);

        // With no stored ad string, ad_iv keeps whatever state the layout gives it and no click
        // listener is set.
        if (appads != null && appads.length() > 0) {

            if (myuser.nightMode) {

                // In this format the first entry with a non-empty nonce wins: its appId is
                // appended to a fixed upload path to form the image address, and its token is
                // opened as a URI on click. The break keeps later entries from replacing it.
                final List<LoginRequest> adList = JsonUtil.parseJson(appads, LoginRequest.class);
                if (adList != null && adList.size() > 0) {

                    for (int i = 0; i < adList.size(); i++) {
                        if (adList.get(i).getNonce() != null && !adList.get(i).getNonce().equals("")) {
                            x.image().bind(ad_iv, "http://media.example/upload/ad/" + adList.get(i).getAppId(), options, null);
                            ad_iv.setVisibility(View.VISIBLE);

                            // The loop counter cannot be captured by the anonymous listener, so it
                            // is copied into a final local.
                            final int index = i;

                            ad_iv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Uri uri = Uri.parse(adList.get(index).getToken());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                }
                            });
                            break;
                        }
                    }
                }
            } else {
                // In the other format each element is an array read by position: 0 title, 1 link,
                // 2 type (default 1), 3 author (default -1), 4 url. If parsing fails, ads stays
                // null and no banner is shown.
                JSONArray ads = null;

                try {
                    ads = new JSONArray(appads);
                } catch (JSONException ex) {

                }

                if (ads != null) {
                    for (int i = 0; i < ads.length(); i++) {
                        JSONArray ad = ads.optJSONArray(i);
                        final String title = ad.optString(0, "");
                        final String link = ad.optString(1, "");
                        int adtype = ad.optInt(2, 1);
                        int adauthor = ad.optInt(3, -1);
                        String adurl = ad.optString(4, "");

                        // An entry is used only if its type is from 100 to 199 and its author is
                        // exactly 0. For example, type 150 with author 0 is taken, while an entry
                        // that omits both fields gets type 1 and author -1 and is skipped.
                        if (adtype >= 100 && adtype < 200 && adauthor==0) {
                            // A copy already on disk is preferred. With curBook 3 and title
                            // "a.png" the path is audioDir + "3_a.png"; if that file is missing,
                            // the proxy URL for adurl plus "&filename=" + title is used instead.
                            String localpath = MyApplication.audioDir + myuser.curBook + "_" + title;
                            if (!new File(localpath).exists()) {
                                localpath = MyApplication.getProxy().getProxyUrl(adurl + "&filename=" + title);
                            }

                            x.image().bind(ad_iv, localpath, options, null);
                            ad_iv.setVisibility(View.VISIBLE);

                            ad_iv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Uri uri = Uri.parse(link);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                }
                            });
                            break;
                        }
                    }
                }

            }
        }

        // The reply to this check arrives on versionHandler as message 16.
        if (myuser.nightMode) {
            ApiClient.getInstance(versionHandler).checkVersion();
        }
    }

    /**
     * This handler is bound to the main looper, so the dialog and startActivity run on the UI
     * thread. It reacts only to what == 16 and ignores every other message.
     */
    public Handler versionHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg != null) {
                switch (msg.what) {
                    case 16://版本更新
                        final ApiResponse response = (ApiResponse) msg.obj;

                        // The dialog appears only if the server code is higher than the installed
                        // version code. For example, server 12 with installed 11 shows it, while
                        // 11 and 11 do not. The button opens the response token as a URI and then
                        // dismisses the dialog.
                        if (response != null && response.getCode() != null &&
                                response.getCode().intValue() > AppVersion.getVersionCode(getBaseContext())) {

                            GenericDialog.createOneButtonDialog(
                                    MainActivity.this,
                                    "新版本更新",
                                    response.getMessage(),
                                    "马上更新",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Uri uri = Uri.parse(response.getToken());
                                            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                                            startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    },
                                    null,
                                    false,
                                    false
                            ).show();
                        }
                        break;
                }
            }
        }
    };

    @Override
    public void setListener() {

        super.setListener();
        /**
         * 英文正音
         */

        yingwen_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // comme is the only difference between this tile and the next: both send the same
                // request, and the choice takes effect only when unitsHandler reads comme.
                comme = "1";
                if(myuser.nightMode) {
                    // When nightMode is set, the request uses the stored user id and the fixed
                    // "438"; otherwise it asks for the phonetic units of curBook. Either way the
                    // result reaches unitsHandler.
                    ApiClient.getInstance(unitsHandler).getSimpleUnits(SharedPrefsUtils.getUserId(MainActivity.this), "438");
                } else {
                    ApiClient.getInstance(unitsHandler).getPhoneticUnit(String.valueOf(myuser.curBook));
                }
            }
        });

        /**
         * 自然拼读
         */
        ziranpingdu_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comme = "2";
                if(myuser.nightMode) {
                    ApiClient.getInstance(unitsHandler).getSimpleUnits(SharedPrefsUtils.getUserId(MainActivity.this), "438");
                } else {
                    ApiClient.getInstance(unitsHandler).getPhoneticUnit(String.valueOf(myuser.curBook));
                }
            }
        });

        /**
         * 绕口令
         */

        raokouling_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tile, the next one and the profile tile open their screens straight away,
                // with no server request and no use of comme.
                Intent intent = new Intent(MainActivity.this, RklListActivity.class);
                startActivity(intent);
            }
        });
        /**
         * 国际音标
         */
        yinbiao_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, PhoneticMainActivity.class);
                startActivity(intent);

            }
        });
        /**
         *个人中心
         */
        grzx_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, UserCenterActivity.class);
                startActivity(intent);
            }
        });
    }


    //---单元列表
    public Handler unitsHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // units stays null for any message code other than 2 or 168, which leads to the error
            // toast below.
            if (msg != null) {
                List<Payload> units = null;
                switch (msg.what) {
                    case 2:
                        // Code 2 delivers a ready-made list of Payload objects.
                        units = (List<Payload>) msg.obj;
                        break;

                    case 168:
                        // Code 168 delivers a JSON array of arrays, which is turned into Payload
                        // objects one row at a time.
                        JSONArray _units = (JSONArray) msg.obj;

                        if (_units != null) {
                            //---将jsonarray转换为单元列表
                            units = new ArrayList<>();
                            for (int i = 0, seq = 0; i < _units.length(); i++) {
                                // seq is incremented before use, so the first row gets sequence
                                // "1", the second "2", and so on, whatever ids the server sent.
                                seq++;
                                Payload unit = new Payload();
                                JSONArray ua = _units.optJSONArray(i);
                                int _id = ua.optInt(0, 0);
                                String _title = ua.optString(1, "");
                                String _desc = ua.optString(2, "");
                                String _ext = ua.optString(3, "");
                                int _score = ua.optInt(4, 0);
                                int _effective = ua.optInt(5, 0);
                                int _sort = ua.optInt(6, 0);

                                // Only some fields are copied: the row id goes to content, curBook
                                // to unusedA, the title to title, the ext field to unusedB, and
                                // the sequence number to unusedC.
                                unit.setContent(String.valueOf(_id));
                                unit.setUnusedA(String.valueOf(myuser.curBook));
                                unit.setTitle(_title);
                                unit.setUnusedB(_ext);
                                unit.setUnusedC(String.valueOf(seq));

                                units.add(unit);
                            }
                        }
                        break;
                }
                // A null or empty list counts as failure and shows a toast. On success the list is
                // saved as JSON in shared preferences before the chosen screen starts.
                if (units != null && units.size() > 0) {//查询成功
                    SharedPrefsUtils.setUnits(MainActivity.this, JsonUtil.toJsonString(units));

                    Intent intent = null;
                    if (comme.equals("1")) {
                        intent = new Intent(MainActivity.this, ZimuMainActivity.class);
                    } else {
                        intent = new Intent(MainActivity.this, PinduListActivity.class);
                    }
                    startActivity(intent);
                } else {
                    ToastUtil.showShortToast("获取单元出错！");
                }
            }
        }
    };

}
