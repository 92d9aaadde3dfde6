/*
 * Shows two payment QR codes, one for WeChat and one for Alipay, and lets the user ask the server
 * whether either one was paid. On create it reuses the cached codes in the shared AppConfig when
 * they still match the current user and book and are under 90 minutes old. Otherwise it requests
 * the WeChat code, and payHandler2 then starts the Alipay request, so the two calls run one after
 * the other with the same price. The two buttons wait two seconds and then query their order id.
 * The result handlers mark the book active and return the user to the login screen, in some cases
 * through a store-rating dialog first.
 */
package com.brineria.phonepic.alipay;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brineria.phonepic.BaseActivity;
import com.brineria.phonepic.LoginActivity;
import com.brineria.phonepic.R;
import com.brineria.phonepic.application.MyApplication;

import org.json.JSONArray;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import app.core.mainAttrIds.order.OrderRecord;
import core.common.base.config.AppConfig;
import app.core.base.net.ApiClient;
import app.reader.mainAttrIds.utils.AppUtils;
import app.reader.mainAttrIds.utils.SharedPrefsUtils;
import shared.app.core.widget.DialogUtil;
import app.common.ui.widget.ToastUtil;
import app.util.json.JsonUtil;
import lib.qrcode.util.QrCodeUtil;
import core.ui.bar.StatusBarHelper;

/**
 * 二维码支付（微信、支付宝）
 */
@ContentView(R.layout.activity_pay_by_qcode)
public class PayByQrcodeActivity extends BaseActivity {
	@ViewInject(R.id.iv)
	private ImageView iv;
	@ViewInject(R.id.iv2)
	private ImageView iv2;
	@ViewInject(R.id.bt1)
	private Button bt1;
	@ViewInject(R.id.bt2)
	private Button bt2;
	@ViewInject(R.id.back_ll)
	public LinearLayout back_ll;
	/**
	 * Holds the wait dialog from the latest query tap. The delayed runnable dismisses it just
	 * before the query is sent.
	 */
	private Dialog dialog2;
	@ViewInject(R.id.title_tv)
	private TextView title_tv;
	/**
	 * Set in onCreate from the stored OrderRecord's update time and sent as the price with both QR
	 * code requests. It stays null when cached codes are reused.
	 */
	private String m_saleprice;

	 /**
	  * Order ids, QR bitmaps and lastSyncTime written to this application-wide config outlive this
	  * activity and feed the cache check in onCreate.
	  */
	 private final AppConfig myuser = MyApplication.appConfig;

	/**
	 * After millis100 milliseconds (1000 waits one second), clears the stored ads value, calls
	 * finishAllActivities and starts LoginActivity.
	 */
	private void gotoLoginActivity(int millis100) {
		// A Handler made with no arguments binds to the calling thread's looper, so this method
		// must be called on a thread that has one.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				SharedPrefsUtils.setAppAds(PayByQrcodeActivity.this,"");
				MyApplication.getInstance().finishAllActivities();
				Intent intent = new Intent(getApplicationContext(),
						LoginActivity.class);
				startActivity(intent);
			}
		}, millis100); // 延时
	}

	@Override
	public void initImmersionBar() {
		StatusBarHelper immersionBar = StatusBarHelper.with(this);
		immersionBar.titleBar(R.id.toolbar);
		immersionBar.statusBarDarkFont(true);
		immersionBar.init();
	}

	@Override
	public void initView() {
		super.initView();
	}

	@Override
	public void setListener() {
		super.setListener();
		back_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		bt1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// wxOrderNo is written by payHandler2. Without one there is nothing to query.
				if(myuser.wxOrderNo!=null&&myuser.wxOrderNo.length()>0) {
					// The dialog stays up for a fixed 2000 ms. The runnable then closes it and
					// only after that sends the WeChat query, whose reply reaches activeHandler as
					// what 114.
					dialog2 = showWaitDialog("支付结果确认中...", false, null);
					Handler handler1 = new Handler();
					handler1.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (dialog2 != null && dialog2.isShowing()) {
								dialog2.dismiss();
							}
							ApiClient.getInstance(activeHandler).queryWxPay(myuser.curBook, myuser.wxOrderNo);
						}
					}, 2000); // 延时
				}else{
					ToastUtil.showShortToast("没有付款信息！");
				}
			}
		});
		bt2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// aliOrderNo is written by payHandler.
				if(myuser.aliOrderNo!=null&&myuser.aliOrderNo.length()>0) {
					// Uses the same two-second wait as the WeChat button, but the reply goes to
					// activeHandler3, which accepts more success codes.
					dialog2 = showWaitDialog("支付结果确认中...", false, null);
					Handler handler1 = new Handler();
					handler1.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (dialog2 != null && dialog2.isShowing()) {
								dialog2.dismiss();
							}
							ApiClient.getInstance(activeHandler3).queryAliPayTrade(myuser.curBook, myuser.aliOrderNo);
						}
					}, 2000); // 延时
				}else{
					ToastUtil.showShortToast("没有付款信息！");
				}
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title_tv.setText("扫描二维码支付");
		long curTime = System.currentTimeMillis();
		// Both cached order ids must contain this tag. For example, user 3 and book 7 give
		// "U3B7A", so codes cached for another user or book are not reused.
		String orderInfo = "U" + myuser.userId + "B" + myuser.curBook + "A";
		// 两个二维码都已缓存、属于当前订单且未超过90分钟时直接复用
		boolean b = !TextUtils.isEmpty(myuser.wxOrderNo) && myuser.wxOrderNo.contains(orderInfo)
				&& !TextUtils.isEmpty(myuser.aliOrderNo) && myuser.aliOrderNo.contains(orderInfo)
				&&myuser.wxQrBitmap != null &&myuser.aliQrBitmap != null
				&&(curTime - myuser.lastSyncTime < 90*60*1000);
		// If lastSyncTime was 100 minutes ago, 6,000,000 ms exceeds the 5,400,000 ms limit, so b
		// is false and fresh codes are requested.
		if (b) {
			iv.setImageBitmap(myuser.wxQrBitmap);
			iv2.setImageBitmap(myuser.aliQrBitmap);
		} else {
			String str = SharedPrefsUtils.getBook(this);
			OrderRecord or = JsonUtil.fromJson(str, OrderRecord.class);
			m_saleprice=or.getUpdateTime();
			// Only the WeChat request starts here. payHandler2 starts the Alipay request after its
			// reply, so iv is filled first and iv2 second.
			ApiClient.getInstance(payHandler2).getWxPayCode(myuser.curBook,m_saleprice);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The flag is set to 1 when the user picks the rating button in a success dialog. When the
		// user comes back from the store, this sends them to login after one second.
		int s = SharedPrefsUtils.getShouldGoLogin(this);
		if (s == 1) {
			gotoLoginActivity(1000);
		}
	}

	/**
	 * Handles the Alipay code reply, a JSONArray holding the return code, message, order id and
	 * code URL. The order id is stored even when generation fails. The bitmap and lastSyncTime are
	 * stored only when the code is 0 and the message is success.
	 */
	public Handler payHandler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if (msg != null) {
				if (msg.what == 113) {
					JSONArray result = (JSONArray) msg.obj;
					if (result != null) {
						int returnCode = result.optInt(0,-1);
						String msg1 = result.optString(1, "");
						myuser.aliOrderNo=result.optString(2, "");
						String qrCodeUrl = result.optString(3,"");
						Bitmap bitmap;
						if (returnCode == 0 && msg1.equalsIgnoreCase("success")) {
							bitmap= QrCodeUtil.createQrCode(qrCodeUrl, 300,
									Color.BLACK, BitmapFactory.decodeResource(getResources(),R.mipmap.fb_icon));
							iv2.setImageBitmap(bitmap);
							myuser.aliQrBitmap=bitmap;
							// Both codes share lastSyncTime, so the later of the two writes starts
							// the 90-minute window that onCreate checks.
							myuser.lastSyncTime=System.currentTimeMillis();
						}
					}
				} else {
					ToastUtil.showShortToast("支付宝二维码生成异常！");
				}
			}
		};
	};

	/**
	 * Handles the WeChat code reply (what 112), using the same array layout as payHandler, and
	 * fills iv and the WeChat cache.
	 */
	public Handler payHandler2 = new Handler(Looper.getMainLooper()) {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if (msg != null) {
				if (msg.what == 112) {
					JSONArray result = (JSONArray) msg.obj;
					if (result != null) {
						int returnCode = result.optInt(0,-1);
						String msg1 = result.optString(1, "");
						myuser.wxOrderNo=result.optString(2, "");
						String qrCodeUrl = result.optString(3,"");
						Bitmap bitmap;
						if (returnCode == 0 && msg1.equalsIgnoreCase("success")) {
							bitmap= QrCodeUtil.createQrCode(qrCodeUrl, 300,
									Color.BLACK, BitmapFactory.decodeResource(getResources(),R.mipmap.wx_icon));
							iv.setImageBitmap(bitmap);
							myuser.wxQrBitmap=bitmap;
							myuser.lastSyncTime=System.currentTimeMillis();
						}
					}
					// Runs whether or not the WeChat code succeeded, so the Alipay code still
					// loads after a WeChat failure. For a message other than 112 the chain stops
					// here.
					ApiClient.getInstance(payHandler).getAliPayCode(myuser.curBook, m_saleprice);
				} else {
					ToastUtil.showShortToast("微信二维码生成异常！");
				}
			}
		};
	};

	/**
	 * Handles the WeChat query result: index 0 is the status, 1 a show-dialog flag, 2 a URL and 3
	 * a title. Only the exact status SUCCESS marks the book active.
	 */
	public Handler activeHandler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if (msg != null) {
				if (msg.what == 114) {
					JSONArray result = (JSONArray) msg.obj;
					if (result != null) {
						String returnCode = result.optString(0,"");
						int should_show = result.optInt(1,0);
						String url = result.optString(2,"");
						String title = result.optString(3,"");
						if (returnCode.equals("SUCCESS")) {
							SharedPrefsUtils.setBookStatus(PayByQrcodeActivity.this,"1");
							ToastUtil.showLongToast("已成功激活，感谢您的使用！");
							// When the flag is 1 and both URL and title are present, a two-button
							// dialog replaces the usual exit. Button index 1 sets the login flag
							// and opens the store, while the other button or a cancel goes to
							// login after one second.
							if(should_show==1 && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(title)){
								String buttons[] = {"取消","去商店好评"};
								DialogUtil.showDialog(PayByQrcodeActivity.this,
										url, title, buttons, new DialogUtil.OnDialogListener() {
											@Override
											public void onButtonClicked(Dialog dialog, int bIndex,
											                            Object param) {
												if (bIndex == 1) {
													SharedPrefsUtils.setShouldGoLogin(PayByQrcodeActivity.this, 1);
													AppUtils.openAppStore(PayByQrcodeActivity.this);
												}else{
													gotoLoginActivity(1000);
												}
											}

											@Override
											public void onCancelDialog(Dialog dialog, Object param) {
												gotoLoginActivity(1000);
											}
										}, false, true, null);
								// Returning skips the two-second login redirect below, because the
								// dialog's callbacks now decide when to leave.
								return;
							}
						}else{
							ToastUtil.showLongToast("支付未成功，请稍后再试。");
						}
					}else{
						ToastUtil.showLongToast("支付未成功，请稍后再试。");
					}
					// Reached after success without a dialog and after a failed or missing result,
					// so the user goes back to login after two seconds in both cases.
					gotoLoginActivity(2000);
				} else {
					ToastUtil.showLongToast("未支付或系统延迟请稍后重试！");
				}
			}
		};
	};

	/**
	 * Alipay counterpart of activeHandler for what 115. It treats TRADE_SUCCESS, TRADE_FINISHED or
	 * SUCCESS as paid and otherwise follows the same dialog and redirect steps.
	 */
	public Handler activeHandler3 = new Handler(Looper.getMainLooper()) {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if (msg != null) {
				if (msg.what == 115) {
					JSONArray result = (JSONArray) msg.obj;
					if (result != null) {
						String returnCode = result.optString(0,"");
						int should_show = result.optInt(1,0);
						String url = result.optString(2,"");
						String title = result.optString(3,"");
						if (returnCode.equals("TRADE_SUCCESS")||returnCode.equals("TRADE_FINISHED")||returnCode.equals("SUCCESS")) {
							SharedPrefsUtils.setBookStatus(PayByQrcodeActivity.this,"1");
							ToastUtil.showLongToast("已成功激活，感谢您的使用！");
							if(should_show==1 && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(title)){
								String buttons[] = {"取消","去商店好评"};
								DialogUtil.showDialog(PayByQrcodeActivity.this,
										url, title, buttons, new DialogUtil.OnDialogListener() {
											@Override
											public void onButtonClicked(Dialog dialog, int bIndex,
											                            Object param) {
												if (bIndex == 1) {
													SharedPrefsUtils.setShouldGoLogin(PayByQrcodeActivity.this, 1);
													AppUtils.openAppStore(PayByQrcodeActivity.this);
												}else{
													gotoLoginActivity(1000);
												}
											}

											@Override
											public void onCancelDialog(Dialog dialog, Object param) {
												gotoLoginActivity(1000);
											}
										}, false, true, null);
								return;
							}
						}else{
							ToastUtil.showLongToast("支付未成功，请稍后再试。");
						}
					}else{
						ToastUtil.showLongToast("支付未成功，请稍后再试。");
					}
					// As in activeHandler, this redirect also follows a failed payment status,
					// coming right after the failure toast.
					gotoLoginActivity(2000);
				} else {
					ToastUtil.showLongToast("未支付或系统延迟请稍后重试！");
				}
			}
		};
	};

}
