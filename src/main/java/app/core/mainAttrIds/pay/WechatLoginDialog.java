/*
 * Shows a dialog with a WeChat QR code for logging in from another device, and passes the result
 * to a callback. The constructor builds the views and starts the OAuth session right away, so the
 * QR code may arrive before or after show2 puts the dialog on screen. AuthListener swaps the
 * spinner for the QR image and then reports the result. Closing the dialog, whether by the close
 * button or because the login finished, stops the OAuth session through the dismiss listener.
 */
package app.core.mainAttrIds.pay;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;
import com.brineria.phonepic.R;

import app.reader.mainAttrIds.StringHolder;
import core.common.base.util.BitmapUtils;

public class WechatLoginDialog {
    public final Dialog dialog;
    public final View contentView;
    public final ProgressBar progressBar;
    public final ImageView qrCodeView;
    public final TextView titleView;

    /**
     * One OAuth session per dialog. It is detached when the dialog is dismissed, so a dismissed
     * instance cannot be shown again to retry.
     */
    public final IDiffDevOAuth oauth;

    public final LoginCallback callback;
    public Context context;
    /**
     * Stays empty until onAuthFinish stores the code that the SDK returns.
     */
    public String authCode = "";

    @SuppressLint("InflateParams")
    public WechatLoginDialog(Context context,
                             String capture, String time, String signature,
                             LoginCallback callback) {
        this.context = context;
        this.callback = callback;

        dialog = new Dialog(context, R.style.DialogTools);

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_code, null);

        progressBar = contentView.findViewById(R.id.pbCode);
        titleView = contentView.findViewById(R.id.tvTitle);
        qrCodeView = contentView.findViewById(R.id.ivQRCode);

        oauth = DiffDevOAuthFactory.getDiffDevOAuth();
        // The listener is attached only after the three views above are found, because its
        // callbacks write to them. The capture, time and signature arguments are passed through to
        // the SDK unchanged.
        oauth.auth(StringHolder.wechatAppId, "snsapi_userinfo", capture, time, signature, new AuthListener());

        contentView.findViewById(R.id.btClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        progressBar.setVisibility(View.VISIBLE);
        // The spinner and this title stay until a QR image arrives. If none arrives, they remain
        // on screen.
        titleView.setText("\u6b63\u5728\u751f\u6210\u4e8c\u7ef4\u7801...");

        // Every dismissal runs this teardown, including the one in onAuthFinish, so the SDK stops
        // calling back once the dialog is gone.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                oauth.removeAllListeners();
                oauth.stopAuth();
                oauth.detach();
            }
        });
    }

    /**
     * Inner class so that it can reach the dialog's views, context, callback and authCode.
     */
    public class AuthListener implements OAuthListener {
        @Override
        public void onAuthGotQrcode(String path, byte[] imgBytes) {
            // A null image is ignored, which leaves the spinner showing.
            if (imgBytes != null) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
                Bitmap logo = BitmapUtils.loadScaledBitmap(context, R.drawable.ic_wechatg, 400, 400, true);

                // 在二维码中间加上微信图标
                Bitmap al = BitmapUtils.addLogo(bitmap, logo, 0.2F);

                // Both source bitmaps are recycled as soon as the composed image exists, so the
                // bitmap returned by addLogo must not share their pixels.
                bitmap.recycle();
                logo.recycle();

                qrCodeView.setImageBitmap(al);

                progressBar.setVisibility(View.GONE);
                titleView.setText("\u626b\u7801\u5b8c\u6210\u524d\u8bf7\u52ff\u9000\u51fa\u6b64\u9875\u9762");
            }
        }

        @Override
        public void onQrcodeScanned() {
            Toast.makeText(context, "\u8bf7\u540c\u610f\u5fae\u4fe1\u6388\u6743\u3002", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onAuthFinish(OAuthErrCode errCode, String authCode) {
            // The dismiss comes before the callback. The OAuth session is therefore already
            // stopped when the caller receives the code.
            WechatLoginDialog.this.authCode = authCode;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

            if (null != callback) {
                // Called for failures as well as success. The caller must check errCode before
                // using authCode.
                callback.onLoginResult(errCode, WechatLoginDialog.this.authCode);
            }
        }
    }

    public void show2() {
        // Without a window there is nowhere to put the content, so the call does nothing.
        if (dialog == null || dialog.getWindow() == null)
            return;

        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        // Used when no WindowManager is available, giving a 648px dialog. On a 1080px-wide screen
        // the dialog is 972px wide.
        int width = 720;
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
            width = outMetrics.widthPixels;
        }


        dialog.getWindow().setContentView(contentView);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setLayout((int) (width * 0.9),
                WindowManager.LayoutParams.WRAP_CONTENT);

        // Back presses cannot close the dialog. Only the close button or a finished login
        // dismisses it.
        dialog.setCancelable(false);
        dialog.getWindow().setDimAmount(0.7f);
        dialog.show();
    }

    public interface LoginCallback {
        void onLoginResult(OAuthErrCode errCode, String authCode);
    }
}
