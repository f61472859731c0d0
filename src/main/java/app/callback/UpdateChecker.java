/*
 * Declares an update check that reports its outcome as a boolean through a nested callback.
 */
package app.callback;

public interface UpdateChecker {
    interface CheckCallback {
        void onResult(boolean hasCheckUpdate);
    }

    void checkUpdate(String first, String second, CheckCallback checkCallback);
}
