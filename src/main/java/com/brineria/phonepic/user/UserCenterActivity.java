/*
 * Shows a user-center screen: a profile header and a menu list built from the stored user JSON and
 * the shared AppConfig flags, plus a second list of share entries. initData fills the menu with
 * WechatUserInfo objects whose fields are reused: openId holds the label, nickname the subtitle,
 * accessToken an activity class name and unionId a URL. MenuAdapter reads those fields to pick an
 * icon and a click action. With nightMode set, a config request answers on appsHandler, which
 * appends server entries to the menu and then requests shares on appShareHandler; otherwise one
 * local share entry is shown with a QR image generated once into the files directory. The logout
 * and account-removal buttons each confirm with a dialog before calling MyApplication.logout.
 */
package com.brineria.phonepic.user;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brineria.phonepic.BaseActivity;
import com.brineria.phonepic.R;
import com.brineria.phonepic.application.MyApplication;
import com.brineria.phonepic.view.ListViewForScrollView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import app.util.json.JsonUtil;
import core.ui.bar.StatusBarHelper;
import app.reader.mainAttrIds.utils.AppUtils;
import app.reader.mainAttrIds.utils.SharedPrefsUtils;
import app.reader.mainAttrIds.StringHolder;
import app.common.ui.widget.GenericDialog;
import core.common.base.adapter.ListBaseAdapter;
import core.common.base.config.AppConfig;
import app.core.mainAttrIds.pay.WechatUserInfo;
import app.core.mainAttrIds.pay.PayDetail;
import app.core.mainAttrIds.pay.PayExtra;
import app.core.base.net.ApiClient;
import app.core.mainAttrIds.order.OrderTag;
import lib.qrcode.util.QrCodeUtil;

@ContentView(R.layout.activity_user_center)
public class UserCenterActivity extends BaseActivity {

    @ViewInject(R.id.back_ll)
    private LinearLayout back_ll;

    @ViewInject(R.id.listview)
    public ListViewForScrollView listview;

    @ViewInject(R.id.listview2)
    public ListViewForScrollView listview2;

    @ViewInject(R.id.title_tv)
    public TextView title_tv;

    @ViewInject(R.id.logo_iv)
    private ImageView logo_iv;

    @ViewInject(R.id.name_tv)
    private TextView name_tv;

    @ViewInject(R.id.logout_bt)
    private Button logout_bt;

    @ViewInject(R.id.useroff_bt)
    private Button useroff_bt;

    @ViewInject(R.id.version_tv)
    private TextView version_tv;

    /**
     * Rounded-corner options for the avatar in initData; built in onCreate and null before that.
     */
    private ImageOptions imageOptions;

    /**
     * Options for the share-list icons loaded by URL in ShareAdapter; also built in onCreate.
     */
    private ImageOptions imageOptions2;

    /**
     * Taken from MyApplication.appConfig once, when the activity is constructed. Writes such as
     * sessionKey go to that shared object.
     */
    private final AppConfig myuser = MyApplication.appConfig;

    /**
     * Menu rows in display order, shared with listViewAdapter as its backing list. Created only in
     * initData when a stored user exists, and appsHandler appends server entries to this same
     * list.
     */
    private ArrayList<WechatUserInfo> UserCenterItems;

    public WechatUserInfo m_useritemservice;

    /**
     * Set in initData once the list exists; appsHandler calls notifyDataSetChanged on it after
     * appending.
     */
    private MenuAdapter listViewAdapter;


    /**
     * Runs on the main thread, so the list and adapter can be touched directly. Code 17 carries a
     * PayExtra whose extra text is a JSON list of menu entries; code -17 skips the entries and
     * only requests the share list.
     */
    public Handler appsHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                switch (msg.what) {
                    case 17:
                        PayExtra appsResult = (PayExtra) msg.obj;
                        if (appsResult != null) {
                            // Every backslash is stripped before the extra is parsed as a JSON
                            // list of WechatUserInfo, so escaped text such as [{\"a\":1}] becomes
                            // [{"a":1}]. Backslashes inside values are removed too.
                            appsResult.setExtra(appsResult.getExtra().replaceAll("\\\\", ""));
                            // The parsed entries land after the fixed menu rows and get the
                            // default icon in MenuAdapter unless their label matches one of the
                            // fixed labels.
                            ArrayList<WechatUserInfo> arrayList = JsonUtil.parseJson(appsResult.getExtra(), WechatUserInfo.class);
                            UserCenterItems.addAll(arrayList);
                            listViewAdapter.notifyDataSetChanged();
                        }
                        // falls through: the share list is fetched after the ads as well
                    case -17:
                        // The reply to this request arrives on appShareHandler, so the share list
                        // always loads after the config step, whether it succeeded or not.
                        ApiClient.getInstance(appShareHandler).getAppShare();
                        break;
                }
            }
        }
    };
    /**
     * Code 32 carries a list of OrderTag share entries. A null or empty list leaves listview2
     * unchanged and stores nothing.
     */
    public Handler appShareHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                switch (msg.what) {
                    case 32:
                        ArrayList<OrderTag> arrayList = (ArrayList<OrderTag>) msg.obj;
                        if (arrayList != null && arrayList.size() > 0) {
                            // The list is stored in preferences as a JSON string before it is
                            // shown, so the stored copy matches what is displayed.
                            SharedPrefsUtils.setAppShares(UserCenterActivity.this, JsonUtil.toJsonString(arrayList));
                            ShareAdapter ListViewAdapter = new ShareAdapter(UserCenterActivity.this, arrayList);
                            listview2.setAdapter(ListViewAdapter);
                        }
                        break;
                }
            }
        }
    };

    @Override
    public void initData() {
        super.initData();
        String sss = SharedPrefsUtils.getUser(this);
        // SharedPrefsUtils.getUser must not return null, because equals is called on it. With an empty
        // stored user nothing below runs: no menu, no adapter and no ad or share request.
        if (!sss.equals("")) {
            // In nightMode the memo field is bound as the avatar image URL and note is shown as
            // the name. Otherwise the launcher icon is used and the name is built from title and
            // subtitle; for example, title "12" and subtitle "3" give "E12-B3".
            PayDetail user = JsonUtil.fromJson(sss, PayDetail.class);
            if (myuser.nightMode) {
                x.image().bind(logo_iv, user.getMemo(), imageOptions, null);
                name_tv.setText(user.getNote());
            } else {
                logo_iv.setImageResource(R.mipmap.ic_launcher);
                name_tv.setText("E" + user.getTitle() + "-B" + user.getSubtitle());
            }

            UserCenterItems = new ArrayList<>();

            // The three entries below appear only when autoLogin is false. Each names a target
            // activity in accessToken, so a click on them opens that class.
            if (!myuser.autoLogin) {
                WechatUserInfo item1 = new WechatUserInfo();
                item1.setOpenId("APP激活");
                item1.setNickname("");
                item1.setAccessToken("com.brineria.phonepic.alipay.PayByQrcodeActivity");

                UserCenterItems.add(item1);

                WechatUserInfo itemOrder = new WechatUserInfo();
                itemOrder.setOpenId("我的订单");
                itemOrder.setNickname("");
                itemOrder.setAccessToken("com.brineria.phonepic.user.UserOrderActivity");

                UserCenterItems.add(itemOrder);

                WechatUserInfo item = new WechatUserInfo();
                item.setOpenId("重新登录");
                item.setNickname("");
                item.setAccessToken("com.brineria.phonepic.user.ReloginActivity");

                UserCenterItems.add(item);
            }

            // The entries from here to the cache entry are added in every case and keep this order
            // on screen.
            WechatUserInfo item2 = new WechatUserInfo();
            item2.setOpenId("用户服务协议");
            item2.setNickname("");
            item2.setAccessToken("com.brineria.phonepic.user.UserXieyiActivity");

            UserCenterItems.add(item2);

            WechatUserInfo item3 = new WechatUserInfo();
            item3.setOpenId("用户隐私政策");
            item3.setNickname("");
            item3.setAccessToken("com.brineria.phonepic.user.UserYinsiActivity");

            UserCenterItems.add(item3);

            WechatUserInfo item4 = new WechatUserInfo();
            item4.setOpenId("联系我们");
            item4.setNickname("");
            item4.setAccessToken("com.brineria.phonepic.user.ContactUsActivity");

            UserCenterItems.add(item4);

            WechatUserInfo item42 = new WechatUserInfo();
            item42.setOpenId("清除缓存");
            item42.setNickname("");
            item42.setAccessToken("com.brineria.phonepic.set.ClearActivity");

            UserCenterItems.add(item42);

            if (!myuser.autoLogin) {
                WechatUserInfo item44 = new WechatUserInfo();
                item44.setOpenId("下载更新");
                item44.setNickname("");
                // A fresh 6-character nonce and the current time in seconds go into the signed
                // parameter map, so the URL differs on each initData call.
                String nonceStr = AppUtils.randomString(6);
                Map<String, String> extraParamMap = new HashMap<>();
                extraParamMap.put("innerversion", "10400900");
                extraParamMap.put("appid", "com.brineria.phonepic");
                extraParamMap.put("userid", String.valueOf(myuser.userId));
                extraParamMap.put("appversion", String.valueOf(104009));
                extraParamMap.put("api", String.valueOf(3));
                // Milliseconds are divided down to seconds before the int cast, which keeps the
                // value within int range.
                extraParamMap.put("time", String.valueOf((int) (System.currentTimeMillis() / 1000)));
                extraParamMap.put("funcid", String.valueOf(99));
                extraParamMap.put("nonce", nonceStr);
                String sign = "";
                try {
                    // If signing throws, sign stays empty and the URL is the base path alone.
                    sign = AppUtils.sign(extraParamMap, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This entry sets no accessToken, so a click falls through to the unionId branch
                // and opens the URL in a viewer.
                item44.setUnionId("https://app.vendor.example/v3/Ufiles/downloadmax" + sign);

                UserCenterItems.add(item44);
            }

            if (!myuser.autoLogin) {
                // This entry sets neither accessToken nor unionId, so in MenuAdapter's click
                // handler it reaches the branch that matches its label and starts the WeChat
                // share.
                WechatUserInfo item5 = new WechatUserInfo();
                item5.setOpenId("推荐给朋友");
                item5.setNickname("");

                UserCenterItems.add(item5);
            }

            listViewAdapter = new MenuAdapter(this, UserCenterItems);
            listview.setAdapter(listViewAdapter);

            // With nightMode the share list comes from the server through appsHandler and then
            // appShareHandler. Without it, and only when autoLogin is false, a single local share
            // entry is built here.
            if (myuser.nightMode) {
                ApiClient.getInstance(appsHandler).getAppConfig();
            } else {
                if(!myuser.autoLogin) {
                    ArrayList<OrderTag> arrayList = new ArrayList<>();
                    OrderTag tag = new OrderTag();
                    tag.setTagName(getString(R.string.app_name) + "App");
                    // The tagId stays empty because, outside nightMode, ShareAdapter ignores it
                    // and draws the QR file instead.
                    tag.setTagId("");

                    String filePath;
                    try {
                        // The same path is read back in ShareAdapter.getView, so the two must stay
                        // identical.
                        filePath = MyApplication.getInstance().getFilesDir() + "/img_appqcode.jpg";
                        File file = new File(filePath);
                        // The image is generated only when the file is missing; an existing file
                        // is reused as it is.
                        if (!file.exists()) {
                            if (file.createNewFile()) {
                                String baseurl = "https://app.vendor.example/Ufiles/wxlink?appid=com.brineria.phonepic&source=com.brineria.phonepic";
                                Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                                // The QR code is 300 pixels, drawn in black with the launcher icon
                                // as its logo.
                                Bitmap bitmap2 = QrCodeUtil.createQrCode(baseurl, 300, Color.BLACK, logo);

                                try (OutputStream outputStream = new FileOutputStream(file)) {

                                    bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

                                    outputStream.flush();
                                } catch (IOException e) {
                                    // An empty file would never be written again: drop it
                                    file.delete();
                                    throw e;
                                }
                            }
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The tag is added even when generating the image failed, so the row still
                    // shows its title.
                    arrayList.add(tag);
                    ShareAdapter ListViewAdapter = new ShareAdapter(UserCenterActivity.this, arrayList);
                    listview2.setAdapter(ListViewAdapter);
                }
            }
        }
    }

    @Override
    public void initImmersionBar() {
        // Pads the toolbar for the status bar and uses dark status-bar text.
        StatusBarHelper mImmersionBar = StatusBarHelper.with(this);
        mImmersionBar.titleBar(R.id.toolbar);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        back_ll.setVisibility(View.VISIBLE);
        title_tv.setText("个人中心");

        // The 20 dp radius is converted to pixels for the device density. A failed load falls back
        // to the launcher icon.
        imageOptions = new ImageOptions.Builder()
                .setRadius(DensityUtil.dip2px(20))
                .setImageScaleType(ImageView.ScaleType.FIT_XY)
                .setFailureDrawableId(R.mipmap.ic_launcher)
                .build();

        imageOptions2 = new ImageOptions.Builder()
                .setImageScaleType(ImageView.ScaleType.FIT_XY)
                .setFailureDrawableId(R.mipmap.ic_launcher)
                .build();

        // The package name and version shown are fixed strings here, not read from the installed
        // package.
        String tip = String.format(Locale.getDefault(), "版本：%s  V%s",
                "com.brineria.phonepic", "1.4.9");
        version_tv.setText(tip);
    }

    @Override
    public void setListener() {
        super.setListener();

        back_ll.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        logout_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the confirm button logs out; the cancel button just closes the dialog.
                GenericDialog.createTwoButtonDialog(UserCenterActivity.this, "退出App", "确定要退出吗", null,
                        "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                MyApplication.getInstance().logout();
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });

        useroff_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GenericDialog.createTwoButtonDialog(UserCenterActivity.this, "注销账号", "将删除用户所有信息及学习激活记录等，并退出应用，确定要注销账号吗", null,
                        "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Stored preferences, including the saved user, are cleared at
                                // once. Logout then runs 1000 ms later on a Handler bound to the
                                // current thread's looper.
                                SharedPrefsUtils.clear(MyApplication.getInstance());
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        MyApplication.getInstance().logout();
                                    }
                                }, 1000);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
    }

    /**
     * Row holder shared by both adapters. ShareAdapter fills only title and icon and leaves
     * subtitle untouched.
     */
    public static class ViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView subtitle;

        public ViewHolder(TextView tv, TextView tv2, ImageView iv) {
            this.title = tv;
            this.subtitle = tv2;
            this.icon = iv;
        }
    }

    /**
     * Adapter over OrderTag share entries for listview2; row ids are simply positions.
     */
    public class ShareAdapter extends ListBaseAdapter<OrderTag> {
        public ShareAdapter(Context context, ArrayList<OrderTag> items) {
            super(context, items);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            UserCenterActivity.ViewHolder viewHolder;

            // A new row is inflated only when there is no recycled view. A recycled row brings its
            // holder back through the view tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.userceter_list_item2, parent, false);

                TextView tv1 = convertView.findViewById(R.id.tv);
                TextView tv2 = convertView.findViewById(R.id.tv2);
                ImageView iv = convertView.findViewById(R.id.icon_iv);

                viewHolder = new UserCenterActivity.ViewHolder(tv1, tv2, iv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (UserCenterActivity.ViewHolder) convertView.getTag();
            }

            OrderTag item = items.get(position);
            viewHolder.title.setText(item.getTagName());

            // In nightMode, tagId is used as the image URL. Otherwise every row decodes the same
            // QR file from disk on each getView call.
            if (myuser.nightMode) {
                x.image().bind(viewHolder.icon, item.getTagId(), imageOptions2, null);
            } else {
                String filePath = MyApplication.getInstance().getFilesDir() + "/img_appqcode.jpg";
                Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                viewHolder.icon.setImageBitmap(bitmap);
            }
            return convertView;
        }
    }

    /**
     * Adapter over the menu entries. It picks each row's icon by its label text and sets the click
     * action from the entry's fields.
     */
    public class MenuAdapter extends ListBaseAdapter<WechatUserInfo> {
        public MenuAdapter(Context context, ArrayList<WechatUserInfo> items) {
            super(context, items);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            UserCenterActivity.ViewHolder viewHolder;

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.userceter_list_item, parent, false);

                TextView tv1 = convertView.findViewById(R.id.tv);
                TextView tv2 = convertView.findViewById(R.id.tv2);
                ImageView iv = convertView.findViewById(R.id.icon_iv);

                viewHolder = new UserCenterActivity.ViewHolder(tv1, tv2, iv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (UserCenterActivity.ViewHolder) convertView.getTag();
            }

            final WechatUserInfo menuItem = items.get(position);
            viewHolder.title.setText(menuItem.getOpenId());
            viewHolder.subtitle.setText(menuItem.getNickname());
            // Labels are compared with equals, so a label that differs from these strings, such as
            // a server entry, gets the default icon.
            if (menuItem.getOpenId().equals("APP激活")) {
                viewHolder.icon.setImageResource(R.mipmap.user_active);
            } else if (menuItem.getOpenId().equals("我的订单")) {
                viewHolder.icon.setImageResource(R.mipmap.user_order);
            } else if (menuItem.getOpenId().equals("重新登录")) {
                viewHolder.icon.setImageResource(R.mipmap.user_rl);
            } else if (menuItem.getOpenId().equals("用户服务协议")) {
                viewHolder.icon.setImageResource(R.mipmap.user_license);
            } else if (menuItem.getOpenId().equals("用户隐私政策")) {
                viewHolder.icon.setImageResource(R.mipmap.user_policy);
            } else if (menuItem.getOpenId().equals("联系我们")) {
                viewHolder.icon.setImageResource(R.mipmap.user_us);
            } else if (menuItem.getOpenId().equals("清除缓存")) {
                viewHolder.icon.setImageResource(R.mipmap.user_clear);
            } else if (menuItem.getOpenId().equals("下载更新")) {
                viewHolder.icon.setImageResource(R.mipmap.user_update);
            } else if (menuItem.getOpenId().equals("推荐给朋友")) {
                viewHolder.icon.setImageResource(R.mipmap.user_recommend);
            } else {
                viewHolder.icon.setImageResource(R.mipmap.user_app);
            }

            // The listener is set again on every getView call, so a recycled row always acts on
            // the item at its current position.
            convertView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // Actions are checked in a fixed order: a non-empty accessToken wins, then
                        // a non-empty unionId, then the share label. An entry with none of these
                        // does nothing on click.
                        if ((menuItem.getAccessToken() != null) && (!menuItem.getAccessToken().equals(""))) {
                            // The class name is resolved at run time. A name that does not resolve
                            // throws ClassNotFoundException, which is caught below and only
                            // printed.
                            Class thisClass = Class.forName(menuItem.getAccessToken());
                            Intent intent = new Intent(UserCenterActivity.this, thisClass);
                            startActivity(intent);
                        } else if ((menuItem.getUnionId() != null) && (!menuItem.getUnionId().equals(""))) {
                            // Opens the URL through an ACTION_VIEW intent.
                            Uri uri = Uri.parse(menuItem.getUnionId());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } else if (menuItem.getOpenId().equals("推荐给朋友")) {
                            // The WeChat API object is created and registered with the app id on
                            // every click.
                            IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getInstance(), StringHolder.wechatAppId, true);
                            api.registerApp(StringHolder.wechatAppId);

                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = "https://mp.weixin.qq.com/s/Am21Rq6c4a-j501cY2B56A";
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            msg.title = "推荐下载 ";
                            msg.description = "推荐下载" + getString(R.string.app_name) + "App";

                            // The launcher icon is scaled to 96 by 96 pixels for the message
                            // thumbnail. compressToPng recycles it afterward.
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(UserCenterActivity.this.getResources(), R.mipmap.ic_launcher), 96, 96, true);
                            msg.thumbData = compressToPng(thumbBmp, true);

                            StringBuilder builder = new StringBuilder();
                            builder.append("Share");
                            builder.append(AppUtils.randomString(8));
                            // Writes "Share" plus 8 random characters into the shared config as
                            // its sessionKey, replacing whatever value was there.
                            myuser.sessionKey = builder.toString();

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // The transaction id is "webpage" followed by the current millisecond
                            // count, so repeated shares get distinct ids.
                            req.transaction = appendTimestamp("webpage");
                            // Sends the message to a chat session, not to other WeChat scenes.
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            req.message = msg;
                            api.sendReq(req);
                        }
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });

            return convertView;
        }

        /**
         * Appends System.currentTimeMillis to the prefix. A null prefix yields only the
         * millisecond count, with no "null" text.
         */
        public final String appendTimestamp(String prefix) {
            return prefix == null ? String.valueOf(System.currentTimeMillis()) :
                    prefix + System.currentTimeMillis();
        }

        /**
         * Encodes the bitmap as PNG into memory and returns the bytes. When recycle is true the
         * bitmap is recycled after encoding, so the caller must not draw it again. The 100 quality
         * value has no effect, because Android ignores quality for lossless PNG.
         */
        public final byte[] compressToPng(Bitmap bitmap, boolean recycle) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            if (recycle) {
                bitmap.recycle();
            }

            byte[] array = output.toByteArray();
            try {
                // Closing a ByteArrayOutputStream has no effect; the bytes were already copied out
                // by toByteArray.
                output.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return array;
        }
    }
}
