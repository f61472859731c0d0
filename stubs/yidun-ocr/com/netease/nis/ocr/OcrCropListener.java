// Stand-in for com.netease.nis.ocr.OcrCropListener (NetEase Yidun OCR SDK).
package com.netease.nis.ocr;

public interface OcrCropListener {
    void onOverTime();

    void onSuccess(String picturePath);

    void onError(int code, String msg);
}
