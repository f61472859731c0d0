// Stand-in for cn.jpush.android.api.JPushMessage (JPush SDK): only passed to the receiver.
package cn.jpush.android.api;

public class JPushMessage {
}
