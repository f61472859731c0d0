// Stand-in for com.qiyukf.unicorn.api.ImageLoaderListener (Qiyu customer-service SDK).
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);
}
