package com.brineria.phonepic.http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;

/**
 * Fetches the app market's feed off the main thread and answers the callback on it.
 */
public class HttpConcurrentFetcher {

    public interface FetchCallback {
        void onFetchComplete(int type, String resid, JSONArray data, String result, byte[] imgData);

        void onFetchError(HttpFetcherError error, String resid);
    }

    public static class HttpFetcherError {
        public final String message;

        public HttpFetcherError(String message) {
            this.message = message;
        }
    }

    private static final String MARKET_URL = "http://web.example/index.php/api/marketapp";
    private static HttpConcurrentFetcher instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;

    public static synchronized HttpConcurrentFetcher getInstance() {
        if (instance == null) {
            instance = new HttpConcurrentFetcher();
        }
        return instance;
    }

    /** Makes sure there is a running pool to fetch on. */
    public synchronized void checkExecutor() {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newFixedThreadPool(4);
        }
    }

    /** The market's apps of the given kind: a JSON array of rows. */
    public void marketapp(final String id, final FetchCallback callback) {
        checkExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(MARKET_URL).openConnection();
                    conn.setConnectTimeout(30000);
                    conn.setReadTimeout(30000);
                    conn.setDoOutput(true);
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(("id=" + URLEncoder.encode(id, "UTF-8")).getBytes(StandardCharsets.UTF_8));
                    }
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    try (InputStream in = conn.getInputStream()) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            body.write(buf, 0, n);
                        }
                    }
                    final String result = body.toString("UTF-8");
                    final JSONArray data = new JSONArray(result);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFetchComplete(Integer.parseInt(id), id, data, result, null);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFetchError(new HttpFetcherError(String.valueOf(e.getMessage())), id);
                        }
                    });
                }
            }
        });
    }
}
