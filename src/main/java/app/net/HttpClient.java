/*
 * Sends a POST with a UTF-8 JSON body on TaskExecutor's background thread and reports through
 * HttpCallback on that same thread, not the main one. Only status 200 counts as success. Any other
 * status goes to onFailure with the status and the body text, and an exception goes to onFailure
 * with -1.
 */
package app.net;

import com.tencent.upgrade.bean.HttpPostParams;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.executor.TaskExecutor;

/** Posts a JSON body on the SDK's background executor and hands back the reply text. */
public class HttpClient {
    public interface HttpCallback {
        void onFailure(int errorCode, String errorMessage);

        void onSuccess(String response);
    }

    public static void post(final String url, final HttpPostParams params, final HttpCallback callback) {
        TaskExecutor.getInstance().executeBackground(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(params.getBody().getBytes(StandardCharsets.UTF_8));
                }
                int code = conn.getResponseCode();
                // Statuses of 400 and above carry their body in the error stream. That stream can
                // be null, and then the body text stays empty.
                InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                if (in != null) {
                    try {
                        byte[] buffer = new byte[4096];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            body.write(buffer, 0, n);
                        }
                    } finally {
                        try {
                            in.close();
                        } finally {
                            conn.disconnect();
                        }
                    }
                }
                String text = body.toString("UTF-8");
                // Any other status, such as 201 or 204, goes to onFailure even though it is below
                // 400.
                if (code == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(text);
                } else {
                    callback.onFailure(code, text);
                }
            } catch (Exception e) {
                callback.onFailure(-1, String.valueOf(e));
            }
        });
    }
}
