// Stand-in for com.tencent.upgrade.bean.ReportParam (Shiply upgrade SDK): one report event and its values.
package com.tencent.upgrade.bean;

import java.util.HashMap;
import java.util.Map;

public class ReportParam {
    private final String eventName;
    private final Map<String, String> params;

    public ReportParam(String eventName, Map<String, String> params) {
        this.eventName = eventName;
        this.params = new HashMap<>(params);
    }

    public String getEventName() {
        return eventName;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
