// Stand-in for com.netease.nis.alivedetected.NISCameraPreview (NetEase Yidun liveness SDK): the camera preview surface.
package com.netease.nis.alivedetected;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class NISCameraPreview extends SurfaceView {
    public NISCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
