// Stand-in for com.tencent.rdelivery.net.ResponseCode (Tencent RDelivery SDK).
package com.tencent.rdelivery.net;

public enum ResponseCode {
    SUCCESS(0);

    public final int value;

    ResponseCode(int value) {
        this.value = value;
    }
}
