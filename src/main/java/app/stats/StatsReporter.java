/*
 * Sends the given map as an "upgrade_stats" event through ReportUploadUtil.
 */
package app.stats;

import com.tencent.upgrade.bean.ReportParam;

import java.util.HashMap;

import app.report.ReportUploadUtil;

public class StatsReporter {
    public static void report(HashMap<String, String> extraInfo) {
        ReportUploadUtil.reportEvent(new ReportParam("upgrade_stats", extraInfo), false);
    }
}
