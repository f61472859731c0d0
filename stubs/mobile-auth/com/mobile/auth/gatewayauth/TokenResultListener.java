// Stand-in for com.mobile.auth.gatewayauth.TokenResultListener (Aliyun number-auth SDK).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
