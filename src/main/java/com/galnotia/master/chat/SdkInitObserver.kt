/*
 * Logs once the NIM SDK reports successful main-process initialization; ChatActivity registers it
 * at start-up and removes it on destroy.
 */
package com.galnotia.master.chat

import android.util.Log

import com.netease.nimlib.sdk.Observer

object SdkInitObserver : Observer<Boolean> {

    override fun onEvent(result: Boolean?) {
        onSdkInit(result)
    }
    /**
     * SDK初始化结果回调
     */
    private fun onSdkInit(result: Boolean?) {
        if (result != null && result) {
            Log.d("云信IM", "SDK初始化成功")
        }
    }
}
