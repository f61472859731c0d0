// Stand-in for com.tencent.rdelivery.net.Platform (Tencent RDelivery SDK).
package com.tencent.rdelivery.net;

public enum Platform {
    ANDROID(2);

    public final int value;

    Platform(int value) {
        this.value = value;
    }
}
