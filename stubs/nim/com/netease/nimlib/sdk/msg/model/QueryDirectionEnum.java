// Stand-in for com.netease.nimlib.sdk.msg.model.QueryDirectionEnum (NetEase IM SDK).
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD
}
