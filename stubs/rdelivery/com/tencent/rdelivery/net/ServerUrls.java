// Stand-in for com.tencent.rdelivery.net.ServerUrls (Tencent RDelivery SDK): the report endpoint.
package com.tencent.rdelivery.net;

import com.tencent.rdelivery.RDeliverySetting;

public class ServerUrls {
    public enum ServerUrlType {
        BUSINESS_REPORT("business/gray/uploadEvent");

        private final String path;

        ServerUrlType(String path) {
            this.path = path;
        }

        public static String getServerUrl(RDeliverySetting setting, ServerUrlType type) {
            return "https://rdelivery.qq.com/" + type.path;
        }
    }
}
