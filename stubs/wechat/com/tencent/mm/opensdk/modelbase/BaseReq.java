// Stand-in for WeChat OpenSDK's BaseReq (the served SDK ships without stack map frames, so the JVM cannot verify it).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
