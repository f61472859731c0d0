// Stand-in for cn.jpush.android.ups.UPSTurnCallBack (JPush SDK).
package cn.jpush.android.ups;

public interface UPSTurnCallBack {
    void onResult(TokenResult result);
}
