/*
 * Asks for a reload of type SDK_INIT when the SDK_INIT event reaches onEvent, and ignores every
 * other event.
 */
package com.tencent.rdelivery.trigger

import com.tencent.rdelivery.request.DownloadMonitor
import com.tencent.rdelivery.request.RequestManager

class SdkInitTrigger(requestManager: RequestManager) :
    ReloadTrigger(requestManager) {

    override fun onEvent(event: ReloadTrigger.Event) {
        when (event) {
            ReloadTrigger.Event.SDK_INIT -> {
                reload()
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Read by the base reload() when the request is sent.
     */
    override fun getReloadType() = DownloadMonitor.ReloadType.SDK_INIT
}
