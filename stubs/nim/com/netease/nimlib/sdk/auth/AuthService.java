// Stand-in for com.netease.nimlib.sdk.auth.AuthService (NetEase IM SDK): signs an account in to the in-process IM.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public class AuthService {
    private volatile String account;

    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || isEmpty(info.getAccount()) || isEmpty(info.getToken())) {
            return new InvocationFuture<>(null, 302);
        }
        account = info.getAccount();
        return new InvocationFuture<>(info, 200);
    }

    public String getAccount() {
        return account;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
