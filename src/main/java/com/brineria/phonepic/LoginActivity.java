/*
 * Runs the app's start-up sequence: initData either reuses a stored user and book or asks
 * ApiClient to log in, and every reply is handled on the main looper by bookHandler. A login reply
 * (what 97) stores the user and update settings and then requests the current book. A book reply
 * (what 102) builds an OrderRecord, persists it and calls popUpdateDlg. That dialog ends in
 * MainActivity, in an APK download and install through geturlHandler, downloadFileApk and
 * installApk, or in leaving the app. The handlers and callbacks share myuser, book, m_updatebar
 * and the inherited dialog field.
 */
package com.brineria.phonepic;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.brineria.phonepic.application.MyApplication;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.xutils.view.annotation.ContentView;

import app.core.base.net.ApiClient;
import core.common.base.config.AppConfig;
import app.core.mainAttrIds.order.OrderRecord;
import app.core.mainAttrIds.pay.PayDetail;
import app.reader.mainAttrIds.utils.FileDownloadTask;
import app.reader.mainAttrIds.utils.SharedPrefsUtils;
import app.common.ui.widget.GenericDialog;
import app.common.ui.widget.ToastUtil;
import app.util.json.JsonUtil;
import core.ui.bar.StatusBarHelper;

@ContentView(R.layout.activity_login)
public class LoginActivity extends BaseActivity {

    /**
     * Created only in popUpdateDlg; the download callbacks later write progress into it (0 to
     * 100).
     */
    private ProgressBar m_updatebar;

    /**
     * Set by the book reply (what 102) or from the cached JSON in initData; goMain reads its
     * reservedF.
     */
    private OrderRecord book;

    /**
     * Same AppConfig object as MyApplication.appConfig, so user id, current book and update
     * settings written here are seen app-wide.
     */
    private final AppConfig myuser = MyApplication.appConfig;

    /**
     * Created on the main looper so replies can touch views, preferences and activities directly;
     * any unmatched what, and each failed case that breaks, ends in the toast after the switch.
     */
    public Handler bookHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null) return;
            String message = "获取book信息错误！";
            switch (msg.what) {
                // A list reply moves on only when it holds exactly one record, which is saved and
                // opened after one second; an empty or longer list falls through to the default
                // error toast.
                case 1:
                    List<OrderRecord> bookListCopy = (List<OrderRecord>) msg.obj;
                    if (bookListCopy.size() == 1) {
                        OrderRecord ownBook = bookListCopy.get(0);
                        SharedPrefsUtils.setBook(LoginActivity.this, JsonUtil.toJsonString(ownBook));
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }, 1000);
                        return;
                    }
                    break;
                case 97:
                    // Reads the login array by position: 0 user id, 1 current book, 2 update type,
                    // 3 APK file name, 4 update note, 5 ads array; a missing entry yields 0 or an
                    // empty string.
                    JSONArray login = (JSONArray) msg.obj;
                    if (login == null) break;
                    // 首次登录：保存设备对应的用户；已有用户（如重新登录所选）保持不变
                    if (myuser.userId <= 0) {
                        // For example [1234, 56, 1, "a.apk", "note", [...]] gives title "1234",
                        // subtitle "56", userId 1234 and curBook 56; a missing id leaves userId at
                        // 0, so the next login writes the user again.
                        PayDetail user = new PayDetail();
                        user.setTitle(String.valueOf(login.optInt(0, 0)));
                        user.setSubtitle(String.valueOf(login.optInt(1, 0)));
                        SharedPrefsUtils.setUser(LoginActivity.this, JsonUtil.toJsonString(user));
                        SharedPrefsUtils.setUserId(LoginActivity.this, user.getTitle());
                        myuser.userId = login.optInt(0, 0);
                        // Written synchronously with commit, besides the SharedPrefsUtils copy
                        // made above.
                        getSharedPreferences("5mice", MODE_PRIVATE).edit().putInt("UserID", myuser.userId).commit();
                        myuser.setCurBook(login.optInt(1, 0));
                    }
                    // Update settings and ads are refreshed on every login, even when the stored
                    // user is kept.
                    myuser.updateType = login.optInt(2, 0);
                    myuser.apkFileName = login.optString(3, "");
                    myuser.updateNote = login.optString(4, "");
                    JSONArray ads = login.optJSONArray(5);
                    SharedPrefsUtils.setAppAds(LoginActivity.this, ads == null ? "" : ads.toString());
                    MyApplication.getInstance().isLoginSuccess = true;
                    // The book is requested through the same handler, and this case returns so no
                    // toast is shown.
                    ApiClient.getInstance(bookHandler).getBookInfo(myuser.curBook);
                    return;
                case 102:
                    JSONArray jsonArray = (JSONArray) msg.obj;
                    if (jsonArray != null) {
                        int bookNo, hasD, endTime, hasC, hasE, hasB, hasF;
                        int hasA, hasG;
                        String summary, label, code, beginTime, endTimeS, owner;

                        // Values are read by fixed index; the handler never reads index 21 or
                        // indexes 30 to 32, and absent entries default to 0 or "".
                        bookNo = jsonArray.optInt(0, 0);
                        hasC = jsonArray.optInt(1, 0);
                        hasE = jsonArray.optInt(2, 0);
                        hasD = jsonArray.optInt(3, 0);
                        hasA = jsonArray.optInt(4, 0);
                        hasB = jsonArray.optInt(5, 0);
                        hasF = jsonArray.optInt(6, 0);
                        int hasX = jsonArray.optInt(7, 0);
                        int webToken = jsonArray.optInt(8, 0);
                        int postBook = jsonArray.optInt(9, 0);
                        int checkLogin = jsonArray.optInt(10, 0);
                        hasG = jsonArray.optInt(11, 0);

                        int reserved1 = jsonArray.optInt(12, 0);
                        int reserved2 = jsonArray.optInt(13, 0);
                        int reserved3 = jsonArray.optInt(14, 0);
                        int reserved4 = jsonArray.optInt(15, 0);
                        int reserved5 = jsonArray.optInt(16, 0);
                        int reserved6 = jsonArray.optInt(17, 0);

                        int selectTime = jsonArray.optInt(18, 0);
                        int mySelf = jsonArray.optInt(19, 0);
                        int fontSize = jsonArray.optInt(20, 0);
                        beginTime = jsonArray.optString(22, "");
                        summary = jsonArray.optString(23, "");
                        label = jsonArray.optString(24, "");
                        endTimeS = jsonArray.optString(25, "");
                        endTime = jsonArray.optInt(26, 0);
                        int updateTime = jsonArray.optInt(27, 0);
                        code = jsonArray.optString(28, "");
                        owner = jsonArray.optString(29, "");
                        int reservedG = jsonArray.optInt(33, 0);

                        book = new OrderRecord();
                        // The record number comes from myuser.curBook, not from index 0 of the
                        // reply.
                        book.setRecordNo(String.valueOf(myuser.curBook));
                        book.setSummary(summary);
                        book.setLabel("");
                        book.setBeginTime(beginTime);
                        // The label text goes into reservedD, while the label itself is stored
                        // empty.
                        book.setReservedD(label);
                        book.setEndTime(String.valueOf(endTime));
                        book.setUpdateTime(String.valueOf(updateTime));
                        book.setCode(code);
                        book.setOwner(owner);
                        // 正数标志统一记为1，其余保持原值
                        book.setReservedG(String.valueOf((reservedG > 0) ? 1 : reservedG));
                        // For example a flag of 5 becomes "1", 0 stays "0", and -1 stays "-1".
                        book.hasD = String.valueOf((hasD > 0) ? 1 : hasD);
                        book.setReservedC(String.valueOf((hasC > 0) ? 1 : hasC));
                        book.hasG = String.valueOf((hasG > 0) ? 1 : hasG);
                        book.endTimeS = endTimeS;
                        // Active only when reservedG is positive; the saved status string is "1"
                        // or "0" to match.
                        book.setActive((reservedG <= 0 ? 0 : 1) > 0);
                        book.hasE = String.valueOf((hasE > 0) ? 1 : hasE);
                        book.hasB = String.valueOf((hasB > 0) ? 1 : hasB);
                        book.reservedF = String.valueOf((hasF > 0) ? 1 : hasF);

                        // The id, the full record as JSON and the active status are saved before
                        // the update check, so MainActivity can read them whatever the dialog
                        // leads to.
                        SharedPrefsUtils.setBookId(LoginActivity.this, book.getRecordNo());
                        SharedPrefsUtils.setBook(LoginActivity.this, JsonUtil.toJsonString(book));
                        SharedPrefsUtils.setBookStatus(LoginActivity.this, book.isActive() ? "1" : "0");

                        popUpdateDlg();

                        return;
                    } else {
                        // Only a null array changes the toast text; an array that is present
                        // always builds a record.
                        message = "获取book信息失败！";
                    }
                    break;
            }
            ToastUtil.showShortToast(message);
        }
    };

    /**
     * Handles the reply to the download-link request sent by the dialog's local-update button;
     * other what values are ignored.
     */
    public Handler geturlHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null) return;
            switch (msg.what) {
                case 171:
                    JSONArray jsonArray = (JSONArray) msg.obj;
                    if (jsonArray != null) {
                        String downloadUrl = jsonArray.optString(0, ""); //文件下载连接
                        if (!TextUtils.isEmpty(downloadUrl)) {
                            // The APK goes into the app's external "Download" folder under
                            // myuser.apkFileName, the same path installApk rebuilds later.
                            File downloadDir = getExternalFilesDir("Download");
                            if (!downloadDir.exists()) {
                                boolean result = downloadDir.mkdirs();
                                // If the folder can't be created the update is dropped and the app
                                // carries on to MainActivity.
                                if (!result) {
                                    if (dialog != null && dialog.isShowing()) dialog.dismiss();
                                    goMain();
                                    return;
                                }
                            }
                            File downloadFile = new File(downloadDir, myuser.apkFileName);
                            downloadFileApk(downloadUrl, downloadFile.getAbsolutePath());
                            // Returns so that the download callback decides, instead of this
                            // handler, whether to install or go on to MainActivity.
                            return;
                        }
                        if (dialog != null && dialog.isShowing()) dialog.dismiss();
                    } else {
                        if (dialog != null && dialog.isShowing()) dialog.dismiss();
                    }
                    // Reached with an empty link or a null reply: the dialog is closed and
                    // start-up continues.
                    goMain();
                    break;
            }
        }
    };

    /**
     * Each call starts the download on a new cached thread pool; onResult treats the download as a
     * success only when the result string equals filePath.
     */
    private void downloadFileApk(String downloadUrl, final String filePath) {
        new FileDownloadTask(new FileDownloadTask.DownloadListener() {
            @Override
            public void onResult(String result) {
                if (!filePath.equals(result)) { // 文件下载失败
                    if (dialog != null && dialog.isShowing()) dialog.dismiss();
                } else {
                    File installFile = new File(filePath);
                    if (installFile.exists()) {
                        m_updatebar.setProgress(100);

                        // The check is made only on API 26 to 29; on other versions installApk
                        // runs at once.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                            if (!getPackageManager().canRequestPackageInstalls()) { // 检查是否有安装权限
                                // Request code 2 matches the one onActivityResult checks; this
                                // path returns without goMain, so the screen stays open while
                                // permission is pending or denied.
                                requestPermission(2, new PermissionCallback() {
                                    @Override
                                    public void onPermissionResult(int requestCode, int[] grantResults) {
                                        if (requestCode == 2) {
                                            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                                installApk();
                                            } else {
                                                Toast.makeText(LoginActivity.this, "没有安装权限，无法更新App。", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                                }, Manifest.permission.REQUEST_INSTALL_PACKAGES);
                                return;
                            }
                        }
                        installApk();
                        return;
                    }
                    if (dialog != null && dialog.isShowing()) dialog.dismiss();
                }
                // Reached after a failed download or a missing file; the dialog was already
                // dismissed above.
                goMain();
            }

            @Override
            public void onProgress(Integer... values) {
                // 更新进度条
                m_updatebar.setProgress(values[0]);
            }
        }
        ).executeOnExecutor(Executors.newCachedThreadPool(), downloadUrl, filePath);
    }

    /**
     * Expects book to be set; it passes reservedF, so the extra "has_gh" is "1" when that flag was
     * positive.
     */
    private void goMain() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("has_gh", book.reservedF);
        startActivity(intent);
        finish();
    }

    private void installApk() {
        // Rebuilds the same path the download wrote, so myuser.apkFileName must not change between
        // download and install.
        File downloadDir = getExternalFilesDir("Download");
        File installFile = new File(downloadDir, myuser.apkFileName);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = null;
        // The URI form depends on the API level: a raw file string below 23, Uri.fromFile from 23
        // to 23, and a FileProvider content URI with read/write grants from 24 on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            uri = Uri.parse("file://" + installFile.getAbsolutePath());
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(installFile);
        } else {
            uri = FileProvider.getUriForFile(this, "com.brineria.phonepic.fileprovider", installFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        }
        if (uri != null) {
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            startActivity(intent);
            // 结束当前APP进程
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }, 3000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 is the same request code used for the install permission in downloadFileApk.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                installApk();
            } else {
                Toast.makeText(LoginActivity.this, "获取权限失败，无法更新。", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void popUpdateDlg() {
        // Any positive updateType shows the dialog; 0 or less goes to MainActivity after two
        // seconds.
        if (myuser.updateType > 0) {
            View progressView = View.inflate(this, R.layout.view_progress, null);
            m_updatebar = progressView.findViewById(R.id.progressBar);
            // The bar's max of 100 matches the percentage values onProgress passes in.
            m_updatebar.setMax(100);
            TextView update = progressView.findViewById(R.id.tvDetail);
            update.setText(myuser.updateNote);
            dialog = GenericDialog.createDialog(LoginActivity.this, "新版本更新", null, progressView,
                    "本地更新",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The reply comes back to geturlHandler as what 171.
                            ApiClient.getInstance(geturlHandler).getMediaLink_u(myuser.apkFileName);
                        }
                    }, "浏览器更新",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens a fixed page in the browser, then closes this screen and exits
                            // the app.
                            Uri uri = Uri.parse("https://app.example/Ufiles/wxlink?appid=com.example.phonepic&source=com.example.phonepic");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            dialog.dismiss();
                            finish();
                            MyApplication.getInstance().exit();
                        }
                    }, "取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // With updateType 2 cancelling leaves the app; any other
                                    // positive type carries on to MainActivity.
                                    if (myuser.updateType == 2) {
                                        finish();
                                        MyApplication.getInstance().exit();
                                    } else {
                                        goMain();
                                    }
                                }
                            }, 1000);
                        }
                    }, true, false);
            dialog.show();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    goMain();
                }
            }, 2000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initImmersionBar() {
        // Places the toolbar under the status bar and uses dark status-bar icons.
        StatusBarHelper statusBar = StatusBarHelper.with(this);
        statusBar.titleBar(R.id.toolbar);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    public void initData() {
        super.initData();
        // Clears the stored should-go-login flag each time this screen loads its data.
        SharedPrefsUtils.setShouldGoLogin(this, 0);
        String userJson = SharedPrefsUtils.getUser(this);
        // With the nightMode flag set, stored data is reused; otherwise a fresh login is
        // requested, whose reply arrives as what 97.
        if (myuser.nightMode) {
            // A stored user counts only when its JSON is neither empty nor "{}"; with the flag set
            // but no such user, no request is sent here.
            if (!userJson.equals("") && !userJson.equals("{}")) {
                PayDetail userInfo = JsonUtil.fromJson(userJson, PayDetail.class);
                String userId = SharedPrefsUtils.getUserId(this);
                // Restores the separate user-id entry from the stored user's title when that entry
                // is empty.
                if (userId.equals("")) {
                    SharedPrefsUtils.setUserId(this, "" + userInfo.getTitle());
                }
                String bookInfo = SharedPrefsUtils.getBook(this);
                // With a cached book, MainActivity opens after one second with no network request;
                // without one, the books for the stored user are requested through bookHandler.
                if (!bookInfo.equals("")) {
                    book = JsonUtil.fromJson(bookInfo, OrderRecord.class);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }, 1000);
                } else {
                    ApiClient.getInstance(bookHandler).getBooks(userInfo.getTitle(), "438");
                }
            }
        } else {
            ApiClient.getInstance(bookHandler).userLogin();
        }
    }
}
