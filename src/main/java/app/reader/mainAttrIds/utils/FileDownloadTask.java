/*
 * Downloads one URL into a local file on a background thread, reporting whole-percent progress and
 * a final result string to an optional listener on the UI thread. The caller passes the URL then
 * the file path to execute; the result is the path on success or a string starting with "ERR_"
 * describing the failure. Streams and the connection are closed in one finally block before the
 * empty-file check runs.
 */
package app.reader.mainAttrIds.utils;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloadTask extends AsyncTask<String, Integer, String> {
    /**
     * May be null; progress and result callbacks are then skipped.
     */
    public final DownloadListener listener;

    public FileDownloadTask(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public String doInBackground(String... params) {
        // These reads sit outside the try, so passing fewer than two params throws instead of
        // returning an "ERR_" string.
        String urlString = params[0];
        String filePath = params[1];

        HttpURLConnection connection = null;
        InputStream input = null;
        OutputStream output = null;
        int contentLength;

        try {
            URL url = new URL(urlString);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();

            // Any status other than 200, including redirects the connection did not follow, ends
            // the task with the code and message.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "ERR_Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage();
            }

            // This is -1 when the server sends no length; progress is then never published and the
            // size check below is skipped.
            contentLength = connection.getContentLength();

            input = connection.getInputStream();
            output = new FileOutputStream(filePath);

            int read;
            long total = 0;
            byte[] buffer = new byte[1024];

            while ((read = input.read(buffer)) != -1) {
                // Cancellation is checked once per chunk of up to 1024 bytes; returning here still
                // runs the finally block, and the partly written file is kept.
                if (isCancelled()) {
                    input.close();
                    return "ERR_CANCELLED";
                }

                total += read;

                if (contentLength > 0) {
                    // total is a long, so the multiplication cannot overflow; for example 512
                    // bytes of 2048 gives 512 * 100 / 2048 = 25.
                    int progress = (int) (total * 100 / contentLength);
                    publishProgress(progress);
                }

                output.write(buffer, 0, read);
            }
        } catch (Exception e) {
            // Covers malformed URLs, connection failures and write errors alike, using the
            // exception's toString as the message.
            return "ERR_" + e.toString();
        } finally {
            try {
                if (null != output) {
                    output.flush();
                    output.close();
                }
                if (null != input) {
                    input.close();
                }
            } catch (IOException ignored) {
            }

            if (null != connection) {
                connection.disconnect();
            }
        }

        // 大小为0，删除此文件
        if (contentLength == 0) {
            File file = new File(filePath);
            if (file.isFile() && file.exists()) {
                if (!file.delete()) {
                    return "ERR_FAIL_DELFILE";
                }
            }

            return "ERR_FILE_SIZE";
        }

        return filePath;
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);

        if (listener != null) {
            listener.onProgress(values);
        }
    }

    @Override
    public void onPostExecute(String result) {
        if (listener != null) {
            listener.onResult(result);
        }
    }

    public interface DownloadListener {
        void onResult(String result);

        void onProgress(Integer... values);
    }
}
