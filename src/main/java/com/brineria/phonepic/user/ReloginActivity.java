package com.brineria.phonepic.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brineria.phonepic.BaseActivity;
import com.brineria.phonepic.R;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;

import org.json.JSONArray;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import app.common.ui.widget.ToastUtil;
import app.core.base.net.ApiClient;
import app.core.mainAttrIds.pay.PaidRecordDialog;
import app.core.mainAttrIds.pay.WechatLoginDialog;

/**
 * 重新登录：微信扫码授权后，按授权码查询付费记录，选择一条记录后以该用户重新登录。
 */
@ContentView(R.layout.activity_user_xieyi)
public class ReloginActivity extends BaseActivity {

    @ViewInject(R.id.back_ll)
    private LinearLayout back_ll;
    @ViewInject(R.id.title_tv)
    private TextView title_tv;
    @ViewInject(R.id.tvView)
    private TextView tvView;

    public WechatLoginDialog loginDialog;
    public PaidRecordDialog recordDialog;

    public final WechatLoginDialog.LoginCallback loginCallback = new WechatLoginDialog.LoginCallback() {
        @Override
        public void onLoginResult(OAuthErrCode errCode, String authCode) {
            if (errCode == OAuthErrCode.WechatAuth_Err_OK && !TextUtils.isEmpty(authCode)) {
                ApiClient.getInstance(loginHandler).findWxPay(authCode);
            } else {
                tvView.setText("微信登录失败：" + errCode);
                ToastUtil.showShortToast("微信登录失败，请稍后重试。");
            }
        }
    };

    public Handler loginHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            JSONArray data = (JSONArray) msg.obj;
            if (msg.what == 123 && data != null) {
                loginDialog = new WechatLoginDialog(ReloginActivity.this, data.optString(0, ""),
                        data.optString(1, ""), data.optString(2, ""), loginCallback);
                loginDialog.show2();
            } else if (msg.what == 122) {
                recordDialog = new PaidRecordDialog(ReloginActivity.this, data);
                recordDialog.show();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        back_ll.setVisibility(View.VISIBLE);
        title_tv.setText("重新登录");
        tvView.setText("请使用微信扫码登录，查找您的付费记录。");
    }

    @Override
    public void setListener() {
        super.setListener();
        back_ll.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        ApiClient.getInstance(loginHandler).getWxQrCode();
    }
}
