package app.util;

import com.tencent.upgrade.bean.ApkBasicInfo;

import java.io.File;

import app.handler.UpgradeManager;

public class FileUtils {
    /** One file per APK md5 in the app's cache, so a finished download is found again. */
    public static String getFullApkPath(ApkBasicInfo info) {
        File dir = new File(UpgradeManager.getInstance().getContext().getCacheDir(), "upgrade");
        dir.mkdirs();
        return new File(dir, info.getApkMd5() + ".apk").getAbsolutePath();
    }
}
