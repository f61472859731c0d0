/*
 * Keeps the outcome of the latest download and install in static fields shared across the whole
 * process, and logs each change. The fields are boxed, so null means no result has been recorded
 * yet.
 */
package app.handler;

import app.util.Logger;

/** Keeps the outcome of the latest download and install. */
public class DownloadMonitor {
    private static Boolean downloadResult;
    private static Boolean installResult;

    public static void setDownloadResult(boolean success) {
        downloadResult = success;
        Logger.info("DownloadMonitor", "download result = " + success);
    }

    /**
     * Resets the install outcome to null so that a result from an earlier install is not read as
     * this one's.
     */
    public static void prepareInstall() {
        installResult = null;
        Logger.info("DownloadMonitor", "prepareInstall, last download result = " + downloadResult);
    }

    public static void setInstallResult(boolean success) {
        installResult = success;
        Logger.info("DownloadMonitor", "install result = " + installResult);
    }
}
