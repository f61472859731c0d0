// Stand-in for com.netease.nis.ocr.OcrScanner (NetEase Yidun OCR SDK): a device that captures what the scan view shows into a JPEG file.
package com.netease.nis.ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class OcrScanner {
    private static final OcrScanner INSTANCE = new OcrScanner();
    private Context context;
    private OcrScanView view;
    private OcrCropListener listener;

    public static OcrScanner getInstance() {
        return INSTANCE;
    }

    public void setScanType(int type) {}

    public void init(Context context, OcrScanView view, String businessId) {
        this.context = context;
        this.view = view;
    }

    public void setCropListener(OcrCropListener listener) {
        this.listener = listener;
    }

    /**
     * The timeout is ignored here and the scan ends at once, so onOverTime is never called, unlike
     * the Yidun OCR SDK, which scans through the camera until it crops a card or times out.
     */
    public void setTimeOut(long timeout) {}

    public void start() {
        if (listener == null) return;
        if (view == null) {
            listener.onError(1, "not initialised");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth() > 0 ? view.getWidth() : 856, view.getHeight() > 0 ? view.getHeight() : 540, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        File file = new File(context.getCacheDir(), "ocr_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            listener.onError(2, e.getMessage());
            return;
        }
        listener.onSuccess(file.getAbsolutePath());
    }

    public void stop() {}

    public void destroy() {
        context = null;
        view = null;
        listener = null;
    }
}
