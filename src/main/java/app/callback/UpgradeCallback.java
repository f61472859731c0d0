/*
 * Receives upgrade-query events: a start, an error code with message, or a returned strategy.
 */
package app.callback;

import com.tencent.upgrade.bean.UpgradeStrategy;

public interface UpgradeCallback {
    void onError(int errorCode, String message);

    void onStart();

    void onStrategy(UpgradeStrategy upgradeStrategy);
}
