package app.callback;

/**
 * 下载结果监听器
 */
public interface DownloadListener {
    /**
     * 下载完毕回调，表明成功，文件在 filePath
     */
    void onFinish(String filePath);

    /**
     * 下载进度通知
     */
    void onProgress(float progress);

    /**
     * 下载失败通知
     */
    void onFail(Exception ex);
}
