// Stand-in for com.netease.nis.alivedetected.DetectedListener (NetEase Yidun liveness SDK).
package com.netease.nis.alivedetected;

public interface DetectedListener {
    void onBackgroundColor(int color);

    void onReady(boolean isInitSuccess);

    void onCheck();

    void onPassed(boolean isPassed, String token);

    void onStateTipChanged(ActionType actionType, String stateTip);

    void onActionCommands(ActionType[] actionTypes);

    void onError(int code, String msg, String token);

    void onOverTime();
}
