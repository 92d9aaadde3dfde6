/*
 * Contact screen that builds a short list of entries (about us, a WeChat official account or a
 * contact email, and a service code) plus a collapsible report text, and fetches their data
 * through ApiClient. Each request hands its result to ServiceCodeHandler, which switches on
 * msg.what. Depending on the code, it copies a service code to the clipboard, fills in the WeChat
 * account and its cached QR image, or shows report HTML, then refreshes the list. The list uses
 * WechatUserInfo as a plain row model: openId holds the label, refreshToken the detail text,
 * accessToken an activity class name and unionId a URI to open. The WeChat row opens a
 * customer-service chat only after the account response has filled in the company ID and service
 * URL.
 */
package com.brineria.phonepic.user;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brineria.phonepic.BaseActivity;
import com.brineria.phonepic.R;
import com.brineria.phonepic.application.MyApplication;
import com.brineria.phonepic.view.ListViewForScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import core.common.base.adapter.ListBaseAdapter;
import app.core.base.net.ApiClient;
import app.core.mainAttrIds.pay.WechatUserInfo;
import app.common.ui.widget.ToastUtil;
import core.ui.bar.StatusBarHelper;
import lib.qrcode.util.QrCodeUtil;

@ContentView(R.layout.activity_contact_us)
@SuppressLint("NonConstantResourceId")
public class ContactUsActivity extends BaseActivity {

    @ViewInject(R.id.llWX)
    public LinearLayout llWX;

    @ViewInject(R.id.tv2)
    public TextView tv2;
    @ViewInject(R.id.qc_iv)
    public ImageView qc_iv;

    @ViewInject(R.id.back_ll)
    public LinearLayout back_ll;

    @ViewInject(R.id.llReport)
    public LinearLayout llReport;
    @ViewInject(R.id.tvReport)
    public TextView tvReport;
    @ViewInject(R.id.ivReportArrow)
    public ImageView ivReportArrow;

    private UserCenterAdapter listViewAdapter;
    @ViewInject(R.id.listview)
    public ListViewForScrollView listview;
    /**
     * Kept as fields so the handler can update these rows in place and then call
     * notifyDataSetChanged.
     */
    public WechatUserInfo m_useritemservice;
    public WechatUserInfo m_useritemwx;

    /**
     * Both are set only by the account response in ServiceCodeHandler; goWX refuses to open the
     * chat while either is empty.
     */
    private String wx_company_ID;
    private String wx_service_URL;

    //初始化沉浸式
    @Override
    public void initImmersionBar() {
        StatusBarHelper statusBar = StatusBarHelper.with(this);
        statusBar.titleBar(R.id.toolbar);
        statusBar.statusBarDarkFont(true);
        statusBar.init();

    }





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rows are added in order: about-us, then the WeChat or email row, then the service-code
        // row; each detail text starts as an empty string rather than null, so the detail view
        // stays visible.
        ArrayList<WechatUserInfo> UsercenterList = new ArrayList<>();
        WechatUserInfo useritem3 = new WechatUserInfo();
        useritem3.setOpenId("关于我们");
        useritem3.setRefreshToken("");
        // The row click passes the class name stored here to Class.forName to start the about
        // page.
        useritem3.setAccessToken(AboutUsActivity.class.getName());
        UsercenterList.add(useritem3);
        // With hideWeChat set, the WeChat block is hidden, the second row shows the contact email
        // and no QR request is sent, so the QR image and account fields are never filled.
        if (MyApplication.appConfig.hideWeChat) {
            llWX.setVisibility(View.GONE);
            m_useritemwx = new WechatUserInfo();
            m_useritemwx.setOpenId(getString(R.string.contact_email));
            m_useritemwx.setRefreshToken("");
            UsercenterList.add(m_useritemwx);
        } else {
            llWX.setVisibility(View.VISIBLE);
            m_useritemwx = new WechatUserInfo();
            m_useritemwx.setOpenId("客服微信公众号：");
            m_useritemwx.setRefreshToken("");
            UsercenterList.add(m_useritemwx);
            // The response arrives later through the handler; until then the row shows only the
            // prefix label.
            ApiClient.getInstance(ServiceCodeHandler).getQrCode();
        }
        m_useritemservice = new WechatUserInfo();
        m_useritemservice.setOpenId("点击并复制服务码");
        m_useritemservice.setRefreshToken("");
        UsercenterList.add(m_useritemservice);

        listViewAdapter = new UserCenterAdapter(this, UsercenterList);
        listview.setAdapter(listViewAdapter);

    }

    @Override
    public void setListener() {
        super.setListener();

        back_ll.setOnClickListener((v) -> {
            finish();
        });
        llWX.setOnClickListener((v) -> goWX());

        // The report text starts collapsed; expanding always refetches the HTML and lets the
        // handler make it visible, while collapsing just hides it and turns the arrow back down.
        tvReport.setVisibility(View.GONE);
        llReport.setOnClickListener((v) -> {
            if (tvReport.getVisibility() == View.VISIBLE) {
                tvReport.setVisibility(View.GONE);
                ivReportArrow.setImageResource(R.drawable.ic_arrow_down);
            } else {
                ApiClient.getInstance(ServiceCodeHandler).getHtml(getString(R.string.file_report));
            }
        });
    }




    /**
     * Bound to the main looper so each case may touch views and the adapter directly.
     */
    public Handler ServiceCodeHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                switch (msg.what) {
                    case 126:{

                        // Expects a JSONArray whose first element is the code; the code becomes
                        // the service row's detail text and is copied to the clipboard.
                        JSONArray arr = (JSONArray) msg.obj;
                        if (arr != null) {
                            String sCode = arr.optString(0);
                            m_useritemservice.setRefreshToken(sCode);
                            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            ClipData cData = ClipData.newPlainText("ServiceCode", sCode);
                            cmb.setPrimaryClip(cData);
                            ToastUtil.showShortToast("客服码已复制到剪贴板。");
                            listViewAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showShortToast("解析服务码失败。");
                        }
                        break;
                    }
                    case 155:{
                        JSONArray arr = (JSONArray) msg.obj;
                        if (arr != null) {
                            // Array positions are 0 account number, 1 cache file name, 2 text
                            // encoded into the QR code, 3 company ID and 4 service URL; missing
                            // positions fall back to empty strings.
                            String wxNumber = arr.optString(0, "");
                            String saveName = arr.optString(1, "");
                            String wxUrl = arr.optString(2, "");
                            wx_company_ID = arr.optString(3, "");
                            wx_service_URL = arr.optString(4, "");
                            // Nothing on screen changes unless both the file name and the QR text
                            // are present, although the company ID and service URL are already
                            // stored above.
                            if (!(TextUtils.isEmpty(saveName) || TextUtils.isEmpty(wxUrl))) {
                                tv2.setText(wxNumber);
                                wxNumber = "客服微信公众号：" + wxNumber;
                                m_useritemwx.setOpenId(wxNumber);
                                listViewAdapter.notifyDataSetChanged();

                                //缓存二维码文件名
                                String saveImagePath = MyApplication.getInstance().getFilesDir() + "/" + saveName;
                                File saveFile = new File(saveImagePath);
                                // The canonical path must lie under the files directory; a name
                                // such as ../x resolves outside it, so the case stops without
                                // caching or showing a QR image.
                                if (!isInsideDir(MyApplication.getInstance().getFilesDir(), saveFile)) {
                                    break;
                                }
                                // An existing file of that name is shown as is, without checking
                                // it against the current QR text.
                                if (!saveFile.exists()) {
                                    try {
                                        if (saveFile.createNewFile()) {
                                            // Creates a 240-pixel black QR code with the launcher
                                            // icon, saves it as JPEG at quality 100 and shows it.
                                            Bitmap mBitmap = QrCodeUtil.createQrCode(wxUrl, 240, Color.BLACK, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                                            try (FileOutputStream out = new FileOutputStream(saveFile)) {
                                                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                                out.flush();
                                            }
                                            qc_iv.setImageBitmap(mBitmap);
                                        }
                                    } catch (IOException e) {
                                        // An empty file would never be written again: drop it
                                        saveFile.delete();
                                        e.printStackTrace();
                                    }
                                } else {
                                    qc_iv.setImageBitmap(BitmapFactory.decodeFile(saveImagePath));
                                }
                            }
                        }
                        break;
                    }
                    // Shows the HTML from the first array element in the report text and turns the
                    // arrow up.
                    case 96:{
                        JSONArray arr = (JSONArray) msg.obj;
                        if (arr != null) {
                            String fileReportPhone = arr.optString(0, "");
                            tvReport.setText(Html.fromHtml(fileReportPhone));
                            tvReport.setVisibility(View.VISIBLE);
                            ivReportArrow.setImageResource(R.drawable.ic_arrow_up);
                        }
                        break;
                    }
                    // Any other message code shows a failure toast.
                    default:{
                        ToastUtil.showShortToast("获取服务码失败失败。");
                        break;
                    }
                }
            }
        }
    };


    /**
     * Adapter for the contact rows; the icon, label styling and click action are chosen from the
     * row's openId and other WechatUserInfo fields.
     */
    public class UserCenterAdapter extends ListBaseAdapter<WechatUserInfo> {

        public UserCenterAdapter(Context context, ArrayList<WechatUserInfo> modelItems) {
            super(context, modelItems);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int arg0, View arg1, ViewGroup arg2) {
            // Rows are recycled: a new row inflates the layout and stores an ItemViewHolder in its
            // tag, while a reused row reads the holder back.
            ItemViewHolder holder = null;
            if (arg1 == null) {
                arg1 = inflater.inflate(R.layout.userceter_list_item, arg2, false);
                TextView nameText;
                TextView titleText;
                TextView detailText;
                ImageView iconView;

                nameText = arg1.findViewById(R.id.tv);
                titleText = arg1.findViewById(R.id.tv2);
                detailText = arg1.findViewById(R.id.tv3);
                iconView = arg1.findViewById(R.id.icon_iv);
                holder = new ItemViewHolder(nameText, titleText,detailText,iconView);
                arg1.setTag(holder);
            } else {
                holder = (ItemViewHolder) arg1.getTag();
            }
            final WechatUserInfo item = items.get(arg0);

            holder.titleText.setText(item.getNickname());
            // A null detail hides the detail view; an empty string keeps it visible but blank.
            if(item.getRefreshToken()!=null) {
                holder.detailText.setText(item.getRefreshToken());
                holder.detailText.setVisibility(View.VISIBLE);
            } else  holder.detailText.setVisibility(View.GONE);

            String wxfwgzhUserName = item.getOpenId();
            if (item.getOpenId().equals("关于我们"))
            {
                holder.nameText.setText(wxfwgzhUserName);
                holder.iconView.setImageResource(R.mipmap.user_us);
            } else if (item.getOpenId().contains("客服微信公众号")) {
                Spannable WXAccout = new SpannableString(wxfwgzhUserName);

                // The prefix 客服微信公众号： is 8 characters long, so spans starting at index 8 enlarge,
                // bold and colour only the account number appended after it.
                WXAccout.setSpan(new RelativeSizeSpan(1.1f),  8,  wxfwgzhUserName.length(),  Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                WXAccout.setSpan(new StyleSpan(Typeface.BOLD), 8,  wxfwgzhUserName.length(),  Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                WXAccout.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 8,  wxfwgzhUserName.length(),  Spannable.SPAN_INCLUSIVE_INCLUSIVE );
                holder.nameText.setText(WXAccout);
                holder.iconView.setImageResource(R.mipmap.user_lx);
            } else if (item.getOpenId().equals("点击并复制服务码")) {
                holder.nameText.setText(wxfwgzhUserName);
                holder.iconView.setImageResource(R.mipmap.user_service);
            } else {
                holder.nameText.setText(wxfwgzhUserName);
                holder.iconView.setImageResource(R.mipmap.user_app);
            };

            arg1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        // The first non-empty action wins: an activity class name, then a URI
                        // opened with ACTION_VIEW, then the service-code request for that row; any
                        // other row does nothing.
                        if (item.getAccessToken() != null && !item.getAccessToken().equals("")) {
                            Class<?> clazz = Class.forName(item.getAccessToken());
                            startActivity(new Intent(ContactUsActivity.this, clazz));
                        } else if (item.getUnionId() != null && !item.getUnionId().equals("")) {
                            Uri uri = Uri.parse(item.getUnionId());
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(it);
                        } else if (item.getOpenId().equals("点击并复制服务码")) {
                            ApiClient.getInstance(ServiceCodeHandler).getServiceCode();
                        }
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });

            return arg1;
        }
    }

    /**
     * Holds a row's four child views so recycled rows skip findViewById.
     */
    public static class ItemViewHolder {
        public TextView nameText;
        public TextView titleText;
        public TextView detailText;
        public ImageView iconView;

        public ItemViewHolder(TextView nameText, TextView titleText, TextView detailText, ImageView iconView ) {
            this.nameText = nameText;
            this.titleText = titleText;
            this.detailText=detailText;
            this.iconView = iconView;
        }
    }

    /**
     * Appending the separator keeps a sibling such as files2 from matching the prefix files; any
     * IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private void goWX() {
        String html = "";
        if (TextUtils.isEmpty(wx_service_URL) || TextUtils.isEmpty(wx_company_ID)) {
            html = "微信客服信息有误，请退出App后重试。";
            ToastUtil.showLongToast(html);
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(this, app.reader.mainAttrIds.StringHolder.wechatAppId);
        int wxSdkVersion = api.getWXAppSupportAPI();
        // The installed WeChat's reported API level must reach this threshold before the chat
        // request is sent; otherwise a toast tells the user to scan or search for the account
        // instead.
        if (wxSdkVersion >= 0x2800073A) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            //企业ID
            req.corpId = wx_company_ID;
            //客服URL
            req.url = wx_service_URL;
            api.sendReq(req);
        } else {
            html = "当前微信版本不支持微信客服，请扫码或搜索关注微信公众号。";
            ToastUtil.showLongToast(html);
        }
    }
}
