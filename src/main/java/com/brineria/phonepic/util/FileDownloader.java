package com.brineria.phonepic.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads files into a folder in the background, each file once at a time.
 */
public class FileDownloader {

    public interface ImageCallback {
        void onLoaded(Bitmap bm, int seq);
    }

    private static FileDownloader instance;

    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<String> running = new HashSet<>();
    private int seq;

    public static synchronized FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    /** Forgets the downloads under way, so each file may be asked for again. */
    public synchronized void reset() {
        running.clear();
    }

    public void download(String url, String dir, String name) {
        downloadImage(url, dir, name, null);
    }

    /** Saves url as dir + name, then hands the decoded image to the callback on the main thread. */
    public void downloadImage(final String url, final String dir, final String name, final ImageCallback callback) {
        final File file = new File(dir, name);
        final int number;
        synchronized (this) {
            if (!running.add(file.getPath())) {
                return;
            }
            number = ++seq;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    File part = new File(dir, name + ".part");
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                        }
                    }
                    part.renameTo(file);
                    if (callback != null) {
                        final Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onLoaded(bitmap, number);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    synchronized (FileDownloader.this) {
                        running.remove(file.getPath());
                    }
                }
            }
        });
    }
}
