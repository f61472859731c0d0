// Stand-in for com.tencent.rdelivery.util.LogTag (Tencent RDelivery SDK).
package com.tencent.rdelivery.util;

public class LogTag {
    public static String build(String tag, String subTag) {
        return subTag == null || subTag.isEmpty() ? tag : tag + "_" + subTag;
    }
}
