// Stand-in for com.tencent.rdelivery.RDeliverySetting (Tencent RDelivery SDK): the instance's identity and logging settings.
package com.tencent.rdelivery;

import com.tencent.rdelivery.util.Logger;

public class RDeliverySetting {
    private final String appId;
    private final String appKey;
    private final String devId;
    private final String devType;
    private final String devManufacturer;
    private final String instanceIdentifier;
    private final Logger logger;
    private final boolean debugLogEnabled;

    public RDeliverySetting(String appId, String appKey, String devId, String devType, String devManufacturer,
                            String instanceIdentifier, Logger logger, boolean debugLogEnabled) {
        this.appId = appId;
        this.appKey = appKey;
        this.devId = devId;
        this.devType = devType;
        this.devManufacturer = devManufacturer;
        this.instanceIdentifier = instanceIdentifier;
        this.logger = logger;
        this.debugLogEnabled = debugLogEnabled;
    }

    public Logger getLogger() {
        return logger;
    }

    public String getLogSubTag() {
        return instanceIdentifier;
    }

    public boolean isDebugLogEnabled() {
        return debugLogEnabled;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getDevId() {
        return devId;
    }

    public String getDevType() {
        return devType;
    }

    public String getDevManufacturer() {
        return devManufacturer;
    }

    public String getRDeliveryInstanceIdentifier() {
        return instanceIdentifier;
    }
}
