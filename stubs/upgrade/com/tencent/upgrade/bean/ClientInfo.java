// Stand-in for com.tencent.upgrade.bean.ClientInfo (Shiply upgrade SDK): the text shown for an update (Gson-readable).
package com.tencent.upgrade.bean;

public class ClientInfo {
    private String description;

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "ClientInfo{description='" + description + "'}";
    }
}
