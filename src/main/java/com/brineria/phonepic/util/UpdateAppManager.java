/*
 * Downloads an APK through the system DownloadManager into the app's external Downloads folder,
 * then opens the package installer for it. startDownload enqueues the request, registers a
 * receiver for ACTION_DOWNLOAD_COMPLETE and starts a Handler loop that polls the task for
 * progress. The receiver reads the final status, reports success or failure, copies the file into
 * the cache dir and hands it out through a FileProvider content URI. Call setCallback before
 * startDownload: results go out only when a callback is set, and each callback is posted to the
 * main thread. cleanup unregisters the receiver, deletes the cached copy and removes the download
 * task.
 */
package com.brineria.phonepic.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

// 更新APK操作类
public class UpdateAppManager {
    private final Context context;
    private final String url;
    /**
     * The same name is used in the external Downloads folder and in the cache dir, so
     * deleteOldFile, copyUriToCache and cleanup all find their files by it.
     */
    private final String fileName;

    private DownloadManager downloadManager;
    /**
     * Set by enqueue; queryDownload, the receiver and cleanup all filter by it, so each instance
     * tracks a single download.
     */
    private long downloadId;
    private DownloadCallback callback;
    /**
     * Set in startDownload and cleared only by the receiver on success or failure, so a second
     * call while a task runs is ignored.
     */
    private boolean downloading = false;

    public interface DownloadCallback {
        void onProgress(int progress);
        void onError(Throwable error);
        void onComplete();
    }

    public UpdateAppManager(Context context, String url, String fileName) {
        this.context = context;
        this.url = url;
        this.fileName = fileName;
    }

    /**
     * Posting through a main-looper Handler puts callbacks on the UI thread whichever thread the
     * poll or receiver runs on.
     */
    private static void runOnUiThread(Runnable r) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(r);
    }

    /**
     * Depends on downloadManager and downloadId having been set by startDownload.
     */
    public Cursor queryDownload() {
        // 当广播到达并下载完成或失败前，先通过轮询查询下载任务状态
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        return downloadManager.query(query);
    }

    private void installApk(Uri apkUri) {
        // getUriForFile needs a provider registered under this authority whose paths include the
        // cache dir; otherwise it throws, and the catch below reports the error.
        String authority = context.getPackageName() + ".fileprovider";

        try {
            // 1. 从DownloadManager的Uri获取实际文件
            File sourceFile = copyUriToCache(context, apkUri);

            // 2. 使用FileProvider转换为content://模式的Uri
            Uri contentUri = FileProvider.getUriForFile(context, authority, sourceFile);

            // 3. 构建安装Intent
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // This MIME type makes the system route the intent to the package installer.
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            // The installer runs in another app, so it needs temporary read access to this content
            // URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 添加读权限

            context.startActivity(intent);
        } catch (Exception e) {
            // Copy errors, provider errors and a missing installer activity all end here and reach
            // the callback as onError.
            Log.e("installApk", "安装失败", e);
            runOnUiThread(() -> callback.onError(e));
        }
    }

    /**
     * Clears an APK of the same name from the destination before a new enqueue; a failed delete is
     * only logged and the download still goes ahead.
     */
    private void deleteOldFile() {
        // 删除旧文件
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        if (file.exists()) {
            if (!file.delete()) {
                Log.e("UpdateAppManager", "旧文件删除失败: " + file.getAbsolutePath());
            }
        }
    }

    public void startDownload(boolean isForeground) {
        // Returns before downloading is set, so a later call with a valid address is not blocked.
        if (url == null || url.isEmpty()) {
            if (callback != null) {
                runOnUiThread(() -> callback.onError(new Exception("无效的下载地址")));
            }
            return;
        }
        if (downloading) {
            // 正在下载中，避免重复提交
            return;
        }
        // Set before the enqueue, so a duplicate call made while this one is still running returns
        // early.
        downloading = true;
        deleteOldFile();

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedOverRoaming(true);//漫游网络是否可以下载
        // Request.VISIBILITY_VISIBLE:   // 下载过程中可见, 下载完后自动消失 (默认)
        // Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED:  // 下载过程中和下载完成后均可见
        // Request.VISIBILITY_HIDDEN:    // 始终不可见
        if (isForeground) {
            // In foreground mode progress reaches the user only through the callback; otherwise
            // the system notification stays after completion.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        } else {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }

        // Android 10 及以上（API 29）：setVisibleInDownloadsUi() 不再生效，
        // 想完全不让用户看到下载项，请通过 request.setNotificationVisibility(VISIBILITY_HIDDEN); 来隐藏通知，
        // 但下载管理器中仍然会存一条任务记录
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            request.setVisibleInDownloadsUi(false);  // 这一句在 Android 10 以下有效
        }

        request.setTitle("应用更新");
        request.setDescription("正在下载新版本...");
        // Writes to the same app-specific folder and name that deleteOldFile clears.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);

        // 获取DownloadManager实例
        if (downloadManager == null) {
            // Fetched on first use and reused for later downloads.
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        if (downloadManager != null) {
            downloadId = downloadManager.enqueue(request);
        }

        // 注册广播接收器监听下载状态
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the export flag is passed explicitly; exported lets the completion
            // broadcast sent by the system download provider reach this receiver.
            context.registerReceiver(receiver,
                    new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                    Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }

        // 通过循环周期查询下载进度
        Handler handler = new Handler();
        // This Handler uses the calling thread's Looper, so startDownload must run on a thread
        // that has one; the first poll comes after 100 ms, and later polls come every 200 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 当广播到达并下载完成或失败前，先通过轮询查询下载任务状态
                Cursor cursor = queryDownload();
                // A download that is no longer listed (removed or cancelled) ends the polling too
                boolean complete = cursor.getCount() == 0;
                if (cursor.moveToFirst()) {
                    do {
                        int totalSizeIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                        int bytesSoFarIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                        int downloadProgress = 0;
                        // The total size is not positive while still unknown, so progress stays 0
                        // and no division by zero happens.
                        if (cursor.getLong(totalSizeIndex) > 0) {
                            // Multiplies in long before dividing: 512 of 2048 bytes gives 51200 /
                            // 2048 = 25.
                            downloadProgress = (int) (cursor.getLong(bytesSoFarIndex) * 100 / cursor.getLong(totalSizeIndex));
                        }
                        int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                        // 这里更新进度条显示
                        if (callback != null) {
                            // Copied into a local so the lambda captures an effectively final
                            // value.
                            int progress = downloadProgress;
                            runOnUiThread(() -> callback.onProgress(progress));
                        }
                        // Reaching 100% stops polling even before the status turns SUCCESSFUL;
                        // installing is left to the receiver.
                        if (downloadProgress == 100) {
                            complete = true;
                        }
                        if ((status == DownloadManager.STATUS_FAILED) || status == DownloadManager.STATUS_SUCCESSFUL) {
                            complete = true;
                        }
                    } while (!cursor.isLast() && cursor.moveToNext());
                }
                // Each poll opens a new cursor, so it is closed on every pass.
                cursor.close();
                if (!complete) {
                    // 如果下载未完成，则在1/5秒后再次查询下载进度
                    handler.postDelayed(this, 200);
                }
            }
        }, 100);
    }

    /**
     * The broadcast can also come for other downloads of the app; the status is read again from
     * the row for downloadId, and a task still running falls to the default branch.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 查询下载状态，若为STATUS_SUCCESSFUL，开始安装
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor cursor = downloadManager.query(query);
            if (cursor.moveToFirst()) {
                int statusColumnIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS);
                int status = cursor.getInt(statusColumnIndex);

                switch (status) {
                    case DownloadManager.STATUS_SUCCESSFUL:
                        // Clearing the guard lets startDownload accept a new request.
                        downloading = false;
                        if (callback != null) {
                            runOnUiThread(() -> callback.onProgress(100));
                            runOnUiThread(() -> callback.onComplete());
                            // Installation happens only when a callback is set, right after
                            // onComplete is posted.
                            Uri apkUri = downloadManager.getUriForDownloadedFile(downloadId);
                            installApk(apkUri);
                        }
                        context.unregisterReceiver(receiver);
                        // Nulling the field lets cleanup skip a second unregister.
                        receiver = null;

                        break;

                    case DownloadManager.STATUS_FAILED:
                        downloading = false;
                        if (callback != null) {
                            runOnUiThread(() -> callback.onError(new Exception("下载失败")));
                        }
                        context.unregisterReceiver(receiver);
                        receiver = null;
                        break;

                    // The receiver stays registered until a later broadcast shows a final status.
                    default:
                        // 下载进行中，可在此更新进度条等UI
                        break;
                }

            }
            // 关闭Cursor
            cursor.close();
        }
    };

    /**
     * Streams the downloaded content into cacheDir/fileName, overwriting any earlier copy, so
     * FileProvider can serve a file from the app's own cache dir; try-with-resources closes both
     * streams, and an I/O error reaches installApk's catch.
     */
    private File copyUriToCache(Context context, Uri sourceUri) throws IOException {
        try (InputStream inputStream = context.getContentResolver().openInputStream(sourceUri)) {
            if (inputStream == null) {
                throw new IOException("无法打开文件流");
            }
            File cacheFile = new File(context.getCacheDir(), fileName); // 例如：file_name.apk

            try (FileOutputStream outputStream = new FileOutputStream(cacheFile)) {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    // Writes only the bytes read, since the last chunk is usually shorter than
                    // 1024.
                    outputStream.write(buffer, 0, read);
                }
            }

            return cacheFile;
        }
    }

    public void cleanup() {
        if (receiver != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered; it is logged rather than passed on.
                context.unregisterReceiver(receiver);
                receiver = null;
            } catch (Exception e) {
                Log.e("UpdateAppManager", "unregisterReceiver error", e);
            }
        }

        // Delete leftover APK file in cache dir
        File cacheFile = new File(context.getCacheDir(), fileName);
        if (cacheFile.exists()) {
            boolean deleted = cacheFile.delete();
            if (!deleted) {
                Log.e(UpdateAppManager.class.getSimpleName(), "缓存APK删除失败: " + cacheFile.getAbsolutePath());
            }
        }

        if (downloadId != -1L && downloadManager != null) {
            // Removing the task also deletes its downloaded file from the Downloads folder.
            downloadManager.remove(downloadId);
        }
    }

    public void setCallback(DownloadCallback callback) {
        this.callback = callback;
    }
}
