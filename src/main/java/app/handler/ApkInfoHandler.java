/*
 * Base of a chain of handlers that get an upgrade APK ready. Each handler's process() does its
 * step and then calls handle(), which passes the shared HandlerContext to the next handler or, at
 * the tail, reports timing statistics. updateStatus() is the single path for stage events: it logs
 * them (except progress ticks), stamps them into the context's TimingStats, and forwards them to
 * the optional HandlerCallback. HandlerContext carries the APK info, the full-package flag, the
 * current file path and the callback from step to step. The report holds a duration and an error
 * code for every stage whose start was recorded.
 */
package app.handler;

import android.os.SystemClock;

import com.tencent.upgrade.bean.ApkBasicInfo;

import app.stats.StatsReporter;
import app.util.Logger;

import java.util.HashMap;
import java.util.Map;

/******** Basic Abstraction of Diff File Handler *********/
public abstract class ApkInfoHandler {

    /**
     * The next handler in the chain; null marks this handler as the tail.
     */
    private ApkInfoHandler next;

    /**
     * The chain is built by calling this on each handler in turn; calling it again replaces the
     * earlier link.
     */
    public void setNext(ApkInfoHandler next) {
        this.next = next;
    }

    /**
     * An implementation does its step and ends by calling handle(), directly or from an async
     * callback. Stats are reported only when handle() runs at the tail, and the next handler runs
     * only when handle() is called.
     */
    public abstract void process(HandlerContext context);

    public void handle(HandlerContext context) {
        if (next != null) {
            // This calls process() rather than handle(), so the next handler does its own work
            // before passing the context on.
            next.process(context);
        } else {
            // 说明Handler链已经走完，在这步上报状态
            context.reportStats();
        }
    }

    public void updateStatus(HandlerContext context, UpdateStatus status, StatusInfo statusInfo) {
        // Progress ticks fire repeatedly, so they are left out of the debug log.
        if (status != UpdateStatus.DOWNLOAD_DIFF_FILE_IN_PROGRESS
                && status != UpdateStatus.DOWNLOAD_FULL_FILE_IN_PROGRESS) {
            Logger.debug("AbsApkInfoHandler",
                    "updateStatus " + status + ",info = " + statusInfo);
        }
        HandlerCallback handlerCallback = context.getCallback();
        // The status is recorded before the callback check, so stats are kept even when no
        // callback is set.
        context.recordStatus(status, statusInfo);

        if (handlerCallback == null) {
            return;
        }

        switch (status) {
            case PREPARE_BASE_FILE_START:
                handlerCallback.onPrepareStart();
                break;
            case PREPARE_BASE_FILE_END:
                // END and IN_PROGRESS statuses read statusInfo, so callers must pass one; START
                // statuses may pass null.
                handlerCallback.onPrepareEnd(statusInfo.success, statusInfo.errCode,
                        statusInfo.errString);
                break;
            case DOWNLOAD_DIFF_FILE_START:
                handlerCallback.onDiffStart();
                break;
            case DOWNLOAD_DIFF_FILE_IN_PROGRESS:
                handlerCallback.onDiffProgress(statusInfo.percent);
                break;
            case DOWNLOAD_DIFF_FILE_END:
                handlerCallback.onDiffEnd(statusInfo.success, statusInfo.errCode,
                        statusInfo.errString);
                break;
            case MERGE_START:
                handlerCallback.onMergeStart();
                break;
            case MERGE_END:
                handlerCallback.onMergeEnd(statusInfo.success, statusInfo.errCode,
                        statusInfo.errString);
                break;
            case DOWNLOAD_FULL_FILE_START:
                handlerCallback.onFullStart();
                break;
            case DOWNLOAD_FULL_FILE_IN_PROGRESS:
                handlerCallback.onFullProgress(statusInfo.percent);
                break;
            case DOWNLOAD_FULL_FILE_END:
                handlerCallback.onFullEnd(statusInfo.success, statusInfo.errCode,
                        statusInfo.errString);
                break;
            // INSTALL_APK falls through to here: it is recorded for stats but not forwarded to the
            // callback.
            default:
                break;
        }
    }

    /**
     * TimingStats.report() pairs each stage's START and END to compute its duration.
     */
    public enum UpdateStatus {
        PREPARE_BASE_FILE_START(1),
        PREPARE_BASE_FILE_END(2),
        DOWNLOAD_DIFF_FILE_START(3),
        DOWNLOAD_DIFF_FILE_IN_PROGRESS(4),
        DOWNLOAD_DIFF_FILE_END(5),
        MERGE_START(6),
        MERGE_END(7),
        DOWNLOAD_FULL_FILE_START(8),
        DOWNLOAD_FULL_FILE_IN_PROGRESS(9),
        DOWNLOAD_FULL_FILE_END(10),
        INSTALL_APK(11);

        private int code;

        private UpdateStatus(int code) {
            this.code = code;
        }
    }


    /**
     * State shared by every handler of one run. filePath holds the latest candidate file and is
     * read by later steps.
     */
    public static class HandlerContext {
        // 一些基础数据
        private ApkBasicInfo apkInfo;
        private boolean fullPackage;
        private String filePath;

        private HandlerCallback callback;
        private DiffSourceProvider source;

        // 记录所有状态
        private TimingStats stats = new TimingStats();

        /**
         * filePath starts null until some step sets it.
         */
        public HandlerContext(ApkBasicInfo apkInfo, boolean fullPackage,
                              HandlerCallback callback, DiffSourceProvider source) {
            this.apkInfo = apkInfo;
            this.fullPackage = fullPackage;
            this.callback = callback;
            this.source = source;
        }

        public ApkBasicInfo getApkInfo() {
            return apkInfo;
        }

        public String getFilePath() {
            return filePath;
        }

        public HandlerCallback getCallback() {
            return callback;
        }

        public boolean isFullPackage() {
            return fullPackage;
        }

        public void reportStats() {
            stats.report();
        }

        public void recordStatus(UpdateStatus status, StatusInfo statusInfo) {
            stats.record(status, statusInfo);
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        /**
         * 事件状态耗时记录类
         */
        public static class TimingStats {
            /**
             * Holds the latest uptime for each status. A repeated status overwrites the earlier
             * entry, so only the last progress tick is kept.
             */
            private Map<UpdateStatus, Long> timestamps = new HashMap<>();
            /**
             * Holds entries only for statuses that failed with a non-zero code.
             */
            private Map<UpdateStatus, Integer> errorCodes = new HashMap<>();

            /**
             * Returns 0 when no failure was recorded, so a result of 0 in the report means either
             * success or that the END status was never reached.
             */
            private int getErrorCode(UpdateStatus status) {
                Integer errorCode = errorCodes.get(status);
                return errorCode != null ? errorCode : 0;
            }

            /**
             * For example, START at 1000 and END at 1450 gives 450. If either status is missing,
             * the result is -1.
             */
            private long costBetween(UpdateStatus start, UpdateStatus end) {
                Long startTime = timestamps.get(start);
                if (startTime != null) {
                    Long endTime = timestamps.get(end);
                    if (endTime != null) {
                        return endTime - startTime;
                    }
                }
                return -1;
            }

            /**
             * Adds a cost key and a result key only for stages whose START was recorded. A run
             * that only downloaded the full file yields just d_full_f_cost and d_full_f_result.
             */
            public void report() {
                HashMap<String, String> extraInfo = new HashMap<>();

                if (timestamps.get(UpdateStatus.PREPARE_BASE_FILE_START) != null) {
                    long baseFCost = costBetween(UpdateStatus.PREPARE_BASE_FILE_START,
                            UpdateStatus.PREPARE_BASE_FILE_END);
                    int baseFResult = getErrorCode(UpdateStatus.PREPARE_BASE_FILE_END);
                    extraInfo.put("p_base_f_cost", String.valueOf(baseFCost));
                    extraInfo.put("p_base_f_result", String.valueOf(baseFResult));
                }

                if (timestamps.get(UpdateStatus.DOWNLOAD_DIFF_FILE_START) != null) {
                    long diffFCost = costBetween(UpdateStatus.DOWNLOAD_DIFF_FILE_START,
                            UpdateStatus.DOWNLOAD_DIFF_FILE_END);
                    int diffFResult = getErrorCode(UpdateStatus.DOWNLOAD_DIFF_FILE_END);
                    extraInfo.put("d_diff_f_cost", String.valueOf(diffFCost));
                    extraInfo.put("d_diff_f_result", String.valueOf(diffFResult));
                }

                if (timestamps.get(UpdateStatus.MERGE_START) != null) {
                    long mergeFCost = costBetween(UpdateStatus.MERGE_START, UpdateStatus.MERGE_END);
                    int mergeFResult = getErrorCode(UpdateStatus.MERGE_END);
                    extraInfo.put("do_merge_cost", String.valueOf(mergeFCost));
                    extraInfo.put("do_merge_result", String.valueOf(mergeFResult));
                }

                if (timestamps.get(UpdateStatus.DOWNLOAD_FULL_FILE_START) != null) {
                    long fullFCost = costBetween(UpdateStatus.DOWNLOAD_FULL_FILE_START,
                            UpdateStatus.DOWNLOAD_FULL_FILE_END);
                    int fullFResult = getErrorCode(UpdateStatus.DOWNLOAD_FULL_FILE_END);
                    extraInfo.put("d_full_f_cost", String.valueOf(fullFCost));
                    extraInfo.put("d_full_f_result", String.valueOf(fullFResult));
                }

                if (timestamps.get(UpdateStatus.INSTALL_APK) != null) {
                    // The install flag is 1 whenever an INSTALL_APK status was recorded.
                    extraInfo.put("c_install", String.valueOf(1));
                }

                StatsReporter.report(extraInfo);
            }

            public void record(UpdateStatus status, StatusInfo statusInfo) {
                // uptimeMillis is monotonic, so differences between stamps are durations that
                // clock changes cannot distort.
                long currentTime = SystemClock.uptimeMillis();
                timestamps.put(status, currentTime);

                if (statusInfo != null) {
                    //错误情况
                    if (!statusInfo.success && statusInfo.errCode != 0) {
                        errorCodes.put(status, statusInfo.errCode);
                    }
                }
            }
        }
    }

    /**
     * 处理过程的结果状态记录类
     */
    public static class StatusInfo {
        /**
         * Built either as an outcome or as a progress tick; the fields the chosen constructor does
         * not set keep their defaults (false, 0, null).
         */
        public boolean success;
        // success = true：errCode = 0
        // success = false：errCode <> 0
        public int errCode;
        public String errString;
        public float percent;

        public StatusInfo(boolean success, int errCode) {
            this.success = success;
            this.errCode = errCode;
        }

        /**
         * A progress-only info has success false and errCode 0, so record() stores no error for
         * it.
         */
        public StatusInfo(float percent) {
            this.percent = percent;
        }

        @Override
        public String toString() {
            return "StatusInfo{" +
                    "isSuccess=" + success +
                    ", errCode=" + errCode +
                    ", errString='" + errString +
                    ", percent=" + percent +
                    '}';
        }
    }

    /**
     * 处理过程的流程回调接口
     */
    public interface HandlerCallback {
        void onPrepareStart();

        void onPrepareEnd(boolean success, int errCode, String errString);

        void onDiffStart();

        void onDiffProgress(float percent);

        void onDiffEnd(boolean success, int errCode, String errString);

        void onMergeStart();

        void onMergeEnd(boolean success, int errCode, String errString);

        void onFullStart();

        void onFullProgress(float percent);

        void onFullEnd(boolean success, int errCode, String errString);

        /**
         * Receives the path of a verified or newly downloaded file before the chain moves on.
         */
        void onFileReady(ApkBasicInfo apkInfo, String filePath);

        /**
         * FullPkgHandler calls this before it reports DOWNLOAD_FULL_FILE_END with the error.
         */
        void onFailed();
    }
}
