// Stand-in for com.tencent.upgrade.bean.UpgradeConfig (Shiply upgrade SDK): the app's upgrade identity and parameters.
package com.tencent.upgrade.bean;

import java.util.HashMap;
import java.util.Map;

public class UpgradeConfig {
    private final String appId;
    private final String appKey;
    private final String systemVersion;
    private final Map<String, String> customParams;

    private UpgradeConfig(Builder b) {
        appId = b.appId;
        appKey = b.appKey;
        systemVersion = b.systemVersion;
        customParams = b.customParams;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public Map<String, String> getCustomParams() {
        return customParams;
    }

    public static class Builder {
        private String appId;
        private String appKey;
        private String systemVersion;
        private Map<String, String> customParams = new HashMap<>();

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder systemVersion(String systemVersion) {
            this.systemVersion = systemVersion;
            return this;
        }

        public Builder customParams(Map<String, String> customParams) {
            this.customParams = new HashMap<>(customParams);
            return this;
        }

        public UpgradeConfig build() {
            return new UpgradeConfig(this);
        }
    }
}
