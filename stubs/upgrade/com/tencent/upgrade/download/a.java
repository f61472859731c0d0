// Stand-in for com.tencent.upgrade.download.a (Shiply upgrade SDK): the default downloader, an HTTP GET to a temp file, md5-checked, then moved to the path.
package com.tencent.upgrade.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

import app.callback.DownloadListener;
import app.executor.TaskExecutor;

public class a implements c_2 {
    @Override
    public void a(String url, long size, String path, String md5, DownloadListener listener) {
        TaskExecutor.getInstance().executeBackground(() -> {
            File target = new File(path);
            File tmp = new File(path + ".tmp");
            try {
                File dir = target.getParentFile();
                if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                try {
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
                    long total = size > 0 ? size : conn.getContentLengthLong();
                    MessageDigest digest = MessageDigest.getInstance("MD5");
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                        byte[] buf = new byte[8192];
                        long done = 0;
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                            digest.update(buf, 0, n);
                            done += n;
                            if (total > 0) listener.onProgress(Math.min(100f, done * 100f / total));
                        }
                    }
                    String actual = String.format("%032x", new BigInteger(1, digest.digest()));
                    if (!actual.equalsIgnoreCase(md5)) throw new IOException("md5 mismatch: " + actual + " != " + md5);
                } finally {
                    conn.disconnect();
                }
                if ((target.exists() && !target.delete()) || !tmp.renameTo(target)) throw new IOException("cannot move to " + path);
                listener.onFinish(path);
            } catch (Exception e) {
                tmp.delete();
                listener.onFail(e);
            }
        });
    }
}
