/*
 * Installs a downloaded APK as a handler step. process checks the context's file, sets the
 * INSTALL_APK status and calls tryInstall, which either installs now or defers through a lifecycle
 * listener. The installer from UpgradeManager receives the path and MD5, and its callback saves
 * the APK info and path only on success, reporting every result to DownloadMonitor.
 */
package app.handler;

import android.text.TextUtils;

import app.callback.UpdateChecker;
import com.tencent.upgrade.bean.ApkBasicInfo;
import com.tencent.upgrade.monitor.ActivityLifeCycleMonitor;

import app.util.Logger;

import java.io.File;

public class InstallHandler extends ApkInfoHandler {

    /**
     * 安装结果回调。安装成功时保存安装包信息和路径，并上报安装结果
     *
     * @param basicInfo 安装包信息
     * @param apkPath   apk路径
     * @param success   是否安装成功
     */
    private static void onInstallResult(final ApkBasicInfo basicInfo, final String apkPath, boolean success) {
        // A failed install leaves the saved info and path untouched, but the failure is still
        // reported below.
        if (success) {
            UpgradeManager.getInstance().saveApkInfo(basicInfo);
            UpgradeManager.getInstance().saveFilePath(apkPath);
        }
        DownloadMonitor.setInstallResult(success);
    }

    public static void resumeInstall(InstallHandler installHandler, final String apkPath, final ApkBasicInfo basicInfo) {
        installHandler.installApk(apkPath, basicInfo);
    }

    private void installApk(final String apkPath, final ApkBasicInfo basicInfo) {
        String md5 = basicInfo.getApkMd5();
        UpdateChecker installer = UpgradeManager.getInstance().getInstaller();
        Logger.log("InstallHandler", "installApk apkPath = " + apkPath + ", md5 = " + md5 + ", installer = " + installer);

        // With no installer configured, nothing is installed and no result ever reaches
        // DownloadMonitor.
        if (installer != null) {
            installer.checkUpdate(apkPath, md5, success -> InstallHandler.onInstallResult(basicInfo, apkPath, success));
        }
    }

    @Override
    public void process(HandlerContext context) {
        String fullApkPath = context.getFilePath();
        // An empty or missing path skips installing, but handle is still called, so it runs on
        // both paths.
        if (TextUtils.isEmpty(fullApkPath) || !new File(fullApkPath).exists()) {
            Logger.log("InstallHandler", "process fullApkPath not exist, fullApkPath = " + fullApkPath);
            handle(context);
            return;
        }

        ApkBasicInfo basicInfo = context.getApkInfo();
        updateStatus(context, UpdateStatus.INSTALL_APK, null);
        tryInstall(basicInfo, fullApkPath);
        // handle runs as soon as tryInstall returns, which can be before the installer's callback
        // fires or before a deferred install starts.
        handle(context);
    }

    public void tryInstall(final ApkBasicInfo basicInfo, final String apkPath) {
        if (basicInfo == null) {
            Logger.log("InstallHandler", "tryInstall ApkBasicInfo is null");
            return;
        }

        if (ActivityLifeCycleMonitor.a().g()) {
            Logger.log("InstallHandler", "tryInstall process app in background");
            // 应用在后台时，等回到前台再安装
            ActivityLifeCycleMonitor.b_2 appMonitor = new ActivityLifeCycleMonitor.b_2() {
                @Override
                public void a() {
                    Logger.log("InstallHandler", "tryInstall process onAppEnter");
                    // The listener passes itself to e before installing, then runs the same
                    // prepare-and-install steps as the immediate path below.
                    ActivityLifeCycleMonitor.a().e(this);
                    DownloadMonitor.prepareInstall();
                    resumeInstall(InstallHandler.this, apkPath, basicInfo);
                }

                @Override
                public void b() {

                }
            };
            ActivityLifeCycleMonitor.a().b(appMonitor);
            return;
        }
        DownloadMonitor.prepareInstall();
        installApk(apkPath, basicInfo);
    }
}
