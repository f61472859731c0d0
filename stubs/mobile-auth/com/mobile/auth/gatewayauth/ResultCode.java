// Stand-in for com.mobile.auth.gatewayauth.ResultCode (Aliyun number-auth SDK).
package com.mobile.auth.gatewayauth;

public class ResultCode {
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_ERROR_ANALYZE_SDK_INFO = "600017";
}
