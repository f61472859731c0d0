// Stand-in for com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum (NetEase IM SDK).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}
