// Stand-in for WeChat OpenSDK's BaseResp: the result code WeChat hands back.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;
}
