// Stand-in for com.netease.nimlib.sdk.msg.attachment.ImageAttachment (NetEase IM SDK): the picture's file and size.
package com.netease.nimlib.sdk.msg.attachment;

public class ImageAttachment implements MsgAttachment {
    private final String url;
    private final int width;
    private final int height;

    public ImageAttachment(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
