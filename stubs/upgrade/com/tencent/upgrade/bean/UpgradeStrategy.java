// Stand-in for com.tencent.upgrade.bean.UpgradeStrategy (Shiply upgrade SDK): the server's answer for a newer version (Gson-readable).
package com.tencent.upgrade.bean;

public class UpgradeStrategy {
    private ApkBasicInfo apkBasicInfo;
    private ClientInfo clientInfo;

    public ApkBasicInfo getApkBasicInfo() {
        return apkBasicInfo;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    @Override
    public String toString() {
        return "UpgradeStrategy{apkBasicInfo=" + apkBasicInfo + ", clientInfo=" + clientInfo + "}";
    }
}
