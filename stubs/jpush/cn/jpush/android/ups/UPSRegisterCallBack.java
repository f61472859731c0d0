// Stand-in for cn.jpush.android.ups.UPSRegisterCallBack (JPush SDK).
package cn.jpush.android.ups;

public interface UPSRegisterCallBack {
    void onResult(TokenResult result);
}
