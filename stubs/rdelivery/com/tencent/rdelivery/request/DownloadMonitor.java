// Stand-in for com.tencent.rdelivery.request.DownloadMonitor (Tencent RDelivery SDK): only its reload causes.
package com.tencent.rdelivery.request;

public class DownloadMonitor {
    public enum ReloadType {
        SDK_INIT, HOT_RELOAD, NETWORK_RECONNECT
    }
}
