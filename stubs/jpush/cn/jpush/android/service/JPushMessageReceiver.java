// Stand-in for cn.jpush.android.service.JPushMessageReceiver (JPush SDK): turns JPushInterface's broadcasts into the callbacks.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Only the three kinds that JPushInterface broadcasts here (register, arrived, opened) reach a
 * callback, and no other callback is ever invoked, unlike JPush, which also reports custom
 * messages, connection changes and tag or alias results.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra("kind");
        if ("register".equals(kind)) {
            onRegister(context, intent.getStringExtra("id"));
        } else if ("arrived".equals(kind)) {
            onNotifyMessageArrived(context, (NotificationMessage) intent.getSerializableExtra("message"));
        } else if ("opened".equals(kind)) {
            onNotifyMessageOpened(context, (NotificationMessage) intent.getSerializableExtra("message"));
        }
    }

    public void onRegister(Context context, String registrationId) {}

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {}

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {}

    public void onNotifyMessageUnShow(Context context, NotificationMessage message) {}

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {}

    public void onInAppMessageShow(Context context, NotificationMessage message) {}

    public void onInAppMessageClick(Context context, NotificationMessage message) {}

    public void onMultiActionClicked(Context context, Intent intent) {}

    public void onMessage(Context context, CustomMessage message) {}

    public void onTagOperatorResult(Context context, JPushMessage message) {}

    public void onAliasOperatorResult(Context context, JPushMessage message) {}

    public void onConnected(Context context, boolean isConnected) {}

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {}

    public void onCommandResult(Context context, CmdMessage message) {}
}
