// Stand-in for com.netease.nis.alivedetected.ActionType (NetEase Yidun liveness SDK).
package com.netease.nis.alivedetected;

public enum ActionType {
    ACTION_STRAIGHT_AHEAD
}
