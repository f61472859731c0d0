// Stand-in for com.netease.nis.alivedetected.AliveDetector (NetEase Yidun liveness SDK): a device that sees a live face and passes with a fresh token (-Dyidun.alive.fail makes the detection fail).
package com.netease.nis.alivedetected;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class AliveDetector {
    private static final AliveDetector INSTANCE = new AliveDetector();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DetectedListener listener;
    private String businessId;
    /** Token of the last detection. */
    public String w;

    public static AliveDetector getInstance() {
        return INSTANCE;
    }

    public void init(Context context, NISCameraPreview preview, String businessId) {
        this.businessId = businessId;
    }

    public void setDebugMode(boolean debug) {}

    public void setSensitivity(int sensitivity) {}

    /**
     * The timeout is ignored in this stub, so onOverTime is never called, unlike the Yidun SDK,
     * which reports onOverTime when a detection runs past it.
     */
    public void setTimeOut(long timeout) {}

    public void setDetectedListener(DetectedListener listener) {
        this.listener = listener;
    }

    public void startDetect() {
        final DetectedListener l = listener;
        if (l == null) return;
        handler.post(() -> {
            if (businessId == null || businessId.isEmpty()) {
                l.onError(1, "businessId is empty", "");
                return;
            }
            l.onReady(true);
            l.onActionCommands(new ActionType[]{ActionType.ACTION_STRAIGHT_AHEAD});
            l.onStateTipChanged(ActionType.ACTION_STRAIGHT_AHEAD, "请正对手机屏幕");
            l.onCheck();
            w = UUID.randomUUID().toString().replace("-", "");
            l.onPassed(System.getProperty("yidun.alive.fail") == null, w);
        });
    }

    public void stopDetect() {
        handler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        stopDetect();
        listener = null;
    }
}
