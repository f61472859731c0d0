// Stand-in for com.netease.nimlib.sdk.msg.attachment.MsgAttachment (NetEase IM SDK).
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
}
