// Stand-in for com.tencent.upgrade.bean.ApkBasicInfo (Shiply upgrade SDK): the new APK's version, size, md5 and URL (Gson-readable).
package com.tencent.upgrade.bean;

public class ApkBasicInfo {
    private String versionName;
    private long apkSize;
    private String apkMd5;
    private String downloadUrl;

    public String getVersionName() {
        return versionName;
    }

    public long getApkSize() {
        return apkSize;
    }

    public String getApkMd5() {
        return apkMd5;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public String toString() {
        return "ApkBasicInfo{versionName='" + versionName + "', apkSize=" + apkSize + ", apkMd5='" + apkMd5
                + "', downloadUrl='" + downloadUrl + "'}";
    }
}
