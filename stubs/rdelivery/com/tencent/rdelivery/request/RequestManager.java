// Stand-in for com.tencent.rdelivery.request.RequestManager (Tencent RDelivery SDK): whatever pulls the configuration again.
package com.tencent.rdelivery.request;

public interface RequestManager {
    void reload(DownloadMonitor.ReloadType type);
}
