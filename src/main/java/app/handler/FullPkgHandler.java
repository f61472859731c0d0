/*
 * Chain step that makes a complete APK available, trying the cheapest source first. It checks for
 * a merged file already in the context whose MD5 matches, then a full APK downloaded earlier at
 * its fixed path, and only then starts a fresh download. Each path that finds or fetches a file
 * reports it through onFileReady and continues the chain with handle(). A failed download also
 * continues, after onFailed and an error status, so later steps and the stats report still run.
 */
package app.handler;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.upgrade.bean.ApkBasicInfo;

import app.callback.DownloadListener;
import app.util.FileDeleter;
import app.util.FileUtils;
import app.util.FileVerifier;
import app.util.Logger;

/******** Full Package Diff Handler *********/
public class FullPkgHandler extends ApkInfoHandler {

    /**
     * 尝试查看是否有二次下载的全量包
     *
     * @param context 上下文
     * @return 查看结果
     */
    private boolean tryExistingFullApk(HandlerContext context) {
        // try existing FULL_FILE
        String fullApkDownloadPath = FileUtils.getFullApkPath(context.getApkInfo());
        // A partial or corrupt file fails the MD5 check against ApkBasicInfo and falls through to
        // a fresh download.
        if (FileVerifier.verifyMd5(fullApkDownloadPath, context.getApkInfo().getApkMd5())) {
            Logger.info("FullPkgHandler", "process fullApkDownloadPath file already exist");
            HandlerCallback callback = context.getCallback();
            // Later handlers read this path from the context to find the full APK.
            context.setFilePath(fullApkDownloadPath);
            if (callback != null) {
                callback.onFileReady(context.getApkInfo(), fullApkDownloadPath);
            }
            // 可能有后续处理，交给后续流程处理
            handle(context);
            return true;
        } else {
            Logger.debug("FullPkgHandler", "process fullApkDownloadPath file not exist");
            return false;
        }
    }

    /**
     * 尝试查看是否有合并的文件
     *
     * @param context 上下文
     * @return 查看结果，true 为找到了可用的merge文件，否则 false
     */
    private boolean tryExistingMerged(HandlerContext context) {
        // This path was set by an earlier step; when it is null or empty, the check is skipped.
        String mergeFilePath = context.getFilePath();
        // 检查merge包是否存在，如果存在并且md5校验通过，直接返回
        if (!TextUtils.isEmpty(mergeFilePath) &&
                FileVerifier.verifyMd5(mergeFilePath, context.getApkInfo().getApkMd5())) {
            Logger.debug("FullPkgHandler", "process merged file already exist");
            HandlerCallback callback = context.getCallback();
            if (callback != null) {
                callback.onFileReady(context.getApkInfo(), mergeFilePath);
            }
            // 可能有后续处理，交给后续流程处理
            handle(context);
            return true;
        } else {
            Logger.debug("FullPkgHandler", "process merged file not exist");
            if (!TextUtils.isEmpty(mergeFilePath)) {
                // A merged file that fails MD5 is deleted so it cannot pass a later check by
                // mistake.
                FileDeleter.delete(mergeFilePath);
            }
        }

        return false;
    }

    private void downloadFull(final HandlerContext context) {
        updateStatus(context, UpdateStatus.DOWNLOAD_FULL_FILE_START, null);

        //下载APK
        com.tencent.upgrade.download.c_2 defaultDownloader = UpgradeManager.getInstance().getDownloader();
        // Full-package contexts get a new instance of a; other contexts use the manager's shared
        // downloader.
        final com.tencent.upgrade.download.c_2 thisDownloader =
                context.isFullPackage() ? new com.tencent.upgrade.download.a() : defaultDownloader;

        Logger.debug("FullPkgHandler", "downloadFullApk");

        DownloadListener listener = new DownloadListener() {
            @Override
            public void onFinish(String filePath) {
                Logger.debug("FullPkgHandler", "onDownloadFinish " + filePath);

                //下载成功标志
                DownloadMonitor.setDownloadResult(true);

                context.setFilePath(filePath);
                updateStatus(context, UpdateStatus.DOWNLOAD_FULL_FILE_END, new StatusInfo(true, 0));

                HandlerCallback callback = context.getCallback();
                if (callback != null) {
                    callback.onFileReady(context.getApkInfo(), filePath);
                }
                handle(context);
            }

            @Override
            public void onProgress(float progress) {
                // Progress ticks go through updateStatus, which records and forwards them but
                // leaves them out of the log.
                updateStatus(context, UpdateStatus.DOWNLOAD_FULL_FILE_IN_PROGRESS, new StatusInfo(progress));
            }

            @Override
            public void onFail(Exception ex) {
                Logger.error("FullPkgHandler", "downloadFullApk onFail " + Log.getStackTraceString(ex));
                HandlerCallback callback = context.getCallback();
                if (callback != null) {
                    callback.onFailed();
                }

                //下载失败标志
                DownloadMonitor.setDownloadResult(false);

                // Code 11 is recorded under DOWNLOAD_FULL_FILE_END, so the stats report shows
                // d_full_f_result=11.
                StatusInfo info = new StatusInfo(false, 11);
                info.errString = ex.getMessage();
                updateStatus(context, UpdateStatus.DOWNLOAD_FULL_FILE_END, info);
                // handle() is still called on failure so the chain's tail reports stats.
                handle(context);
            }
        };

        ApkBasicInfo apkInfo = context.getApkInfo();

        // The target is the same path tryExistingFullApk checks, so a completed download is reused
        // on a later run.
        thisDownloader.a(apkInfo.getDownloadUrl(), apkInfo.getApkSize(),
                FileUtils.getFullApkPath(apkInfo), apkInfo.getApkMd5(), listener);
    }

    @Override
    public void process(HandlerContext handlerContext) {
        // 检查merge包是否存在，如果存在并且md5校验通过，直接返回
        if (tryExistingMerged(handlerContext)) {
            return;
        }

        if (tryExistingFullApk(handlerContext)) {
            return;
        }

        // download FULL_FILE
        downloadFull(handlerContext);
    }
}
