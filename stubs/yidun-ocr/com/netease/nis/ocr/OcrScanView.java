// Stand-in for com.netease.nis.ocr.OcrScanView (NetEase Yidun OCR SDK): the scan frame view.
package com.netease.nis.ocr;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class OcrScanView extends FrameLayout {
    public OcrScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
