/*
 * Reloads when the app returns to the foreground after more than 30 seconds in the background:
 * onEvent stores the uptime on each background event and checks the gap on the next foreground
 * event.
 */
package com.tencent.rdelivery.trigger

import android.os.SystemClock
import com.tencent.rdelivery.request.DownloadMonitor
import com.tencent.rdelivery.request.RequestManager

/**
 * 热启动后触发拉取
 * 从后台切换到前台 && 到达某个时间阈值
 */
class HotReloadTrigger(requestManager: RequestManager) :
    ReloadTrigger(requestManager) {
    /**
     * Stays -1 until a background event arrives, so an earlier foreground event never reloads.
     */
    private var backgroundTime = -1L

    private val backgroundDuration: Long
        get() {
            return SystemClock.uptimeMillis() - backgroundTime
        }

    override fun onEvent(event: ReloadTrigger.Event) {
        when (event) {
            ReloadTrigger.Event.APP_ENTER_FOREGROUND -> {
                // Example: background at 100000 ms and foreground at 135000 ms gives 35000 >
                // 30000, so reload runs.
                if (backgroundTime > 0 && backgroundDuration > HOT_DURATION) {
                    reload()
                }
            }
            ReloadTrigger.Event.APP_ENTER_BACKGROUND -> {
                backgroundTime = SystemClock.uptimeMillis()
            }
            else -> {
                // do nothing
            }
        }
    }

    override fun getReloadType() = DownloadMonitor.ReloadType.HOT_RELOAD

    companion object {

        private const val HOT_DURATION = 1000L * 30

    }
}
