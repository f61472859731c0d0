// Stand-in for cn.jpush.android.api.CmdMessage (JPush SDK): only passed to the receiver.
package cn.jpush.android.api;

public class CmdMessage {
}
