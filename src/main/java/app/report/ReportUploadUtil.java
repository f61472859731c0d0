/*
 * Posts a report event to an upload endpoint chosen by debug mode, but only while UpgradeManager
 * allows reporting. reportEvent picks the test or production URL, and resolveReportUrl swaps in a
 * host configured in UpgradeManager if one is set. The ReportParam is then converted into POST
 * parameters and sent with HttpClient, whose callback only logs the outcome.
 */
package app.report;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.handler.UpgradeManager;
import app.net.HttpClient;
import app.util.Logger;

import com.tencent.upgrade.bean.HttpPostParams;
import com.tencent.upgrade.bean.ReportParam;

/**
 * Sends report events over HTTP. Nothing is sent while reporting is disabled in UpgradeManager.
 */
public class ReportUploadUtil {

    @NonNull
    private static String prodReportUrl() {
        return resolveReportUrl("https://rdelivery.qq.com/business/gray/uploadEvent",
                "https://rdelivery.qq.com/", "getReportUrlForCommercial");
    }

    // Swaps the default host prefix for the configured one, if any
    @NonNull
    private static String resolveReportUrl(String url, String defaultHost, String caller) {
        String dynamicEnv = UpgradeManager.getInstance().getServerHost();
        if (!TextUtils.isEmpty(dynamicEnv)) {
            url = url.replace(defaultHost, dynamicEnv);
        }
        Logger.debug("ReportUploadUtil", "getReportUrl," + caller + " result = " + url);
        return url;
    }

    private static String selectReportUrl(boolean isDebugMode) {
        if (isDebugMode) {
            return testReportUrl();
        }
        return prodReportUrl();
    }

    public static void reportEvent(ReportParam reportParam, boolean isDebugMode) {
        // When reporting is off, the event is dropped with no callback and no log line.
        if (UpgradeManager.getInstance().isReportEnabled()) {
            String url = selectReportUrl(isDebugMode);
            HttpPostParams httpPostParams = ReportParamConverter.toPostParams(reportParam);
            httpPostParams.print();
            HttpClient.post(url, httpPostParams,
                    new HttpClient.HttpCallback() {
                        @Override
                        public void onFailure(int errorCode, String errorMessage) {
                            Logger.error("ReportUploadUtil", "errorCode = " + errorCode + " errorMsg = " + errorMessage);
                        }

                        @Override
                        public void onSuccess(String response) {
                            Logger.debug("ReportUploadUtil", "success  = " + response);
                        }
                    });
        }
    }

    @NonNull
    private static String testReportUrl() {
        return resolveReportUrl("https://t.rdelivery.qq.com/business/gray/uploadEvent",
                "https://t.rdelivery.qq.com/",
                "getTestReportUrlForCommercial");
    }
}
