/*
 * Holds a persisted dialog pop counter and last-show time in UpgradeManager's storage, behind a
 * single shared instance; a new strategy resets the counter to zero.
 */
package app.handler;

import app.storage2.StorageValue;

import app.util.Logger;

public class PopFrequencyLimiter {
    private StorageValue<Integer> popTimes;
    private StorageValue<Long> lastShowTime;

    public static PopFrequencyLimiter getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 收到新的升级策略，重置弹窗次数
     */
    public void onStrategyChanged() {
        Logger.log("PopFrequencyLimiter", "onNotifyNewStrategy");
        // Only the counter is reset; lastShowTime keeps its stored value.
        popTimes.set(0);
    }

    private PopFrequencyLimiter() {
        popTimes = new StorageValue<>("dialog_pop_time", 0, UpgradeManager.getInstance().getStorage());
        lastShowTime = new StorageValue<>("dialog_last_show_time", 0L, UpgradeManager.getInstance().getStorage());
    }

    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is first initialized, which getInstance triggers, so
         * UpgradeManager storage must be available by then.
         */
        private static PopFrequencyLimiter instance = new PopFrequencyLimiter();

        public static PopFrequencyLimiter getInstance() {
            return instance;
        }
    }
}
