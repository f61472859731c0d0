/*
 * Base for triggers that turn lifecycle events into reload requests: each subclass decides in
 * onEvent whether to call reload(), which passes that subclass's getReloadType() to the shared
 * RequestManager.
 */
package com.tencent.rdelivery.trigger

import com.tencent.rdelivery.request.DownloadMonitor
import com.tencent.rdelivery.request.RequestManager
import common.task.TaskInterface

abstract class ReloadTrigger(private val requestManager: RequestManager,
                             private val extra: TaskInterface? = null) {

    fun reload() {
        requestManager.reload(getReloadType())
    }

    abstract fun onEvent(event: Event)

    abstract fun getReloadType(): DownloadMonitor.ReloadType

    enum class Event {
        SDK_INIT,
        NETWORK_RECONNECT,
        APP_ENTER_FOREGROUND,
        APP_ENTER_BACKGROUND
    }
}
