// Stand-in for com.tencent.rdelivery.RDeliveryDependencies (Tencent RDelivery SDK): the network, task and storage the host app supplies.
package com.tencent.rdelivery;

import app.storage.KeyValueStore;
import common.framework.api.dependency.network.NetInterface;
import common.framework.api.dependency.task.TaskInterface;

public class RDeliveryDependencies {
    private final NetInterface netInterface;
    private final TaskInterface taskInterface;
    private final KeyValueStore.StoreFactory storageFactory;

    public RDeliveryDependencies(NetInterface netInterface, TaskInterface taskInterface, KeyValueStore.StoreFactory storageFactory) {
        this.netInterface = netInterface;
        this.taskInterface = taskInterface;
        this.storageFactory = storageFactory;
    }

    public NetInterface getNetInterface() {
        return netInterface;
    }

    public TaskInterface getTaskInterface() {
        return taskInterface;
    }

    public KeyValueStore.StoreFactory getStorageFactory() {
        return storageFactory;
    }
}
