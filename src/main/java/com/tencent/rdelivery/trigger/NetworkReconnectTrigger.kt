/*
 * Asks for a reload of type NETWORK_RECONNECT each time a NETWORK_RECONNECT event reaches onEvent,
 * and ignores every other event.
 */
package com.tencent.rdelivery.trigger

import com.tencent.rdelivery.request.DownloadMonitor
import com.tencent.rdelivery.request.RequestManager

class NetworkReconnectTrigger(requestManager: RequestManager) :
    ReloadTrigger(requestManager) {

    override fun onEvent(event: ReloadTrigger.Event) {
        when (event) {
            ReloadTrigger.Event.NETWORK_RECONNECT -> {
                reload()
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Supplies the type that the base reload() hands to RequestManager.reload.
     */
    override fun getReloadType(): DownloadMonitor.ReloadType = DownloadMonitor.ReloadType.NETWORK_RECONNECT
}
