// Stand-in for com.tencent.upgrade.download.c_2 (Shiply upgrade SDK): a downloader of one file to a path, checked against an md5.
package com.tencent.upgrade.download;

import app.callback.DownloadListener;

public interface c_2 {
    void a(String url, long size, String path, String md5, DownloadListener listener);
}
