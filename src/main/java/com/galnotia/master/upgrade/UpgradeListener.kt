/*
 * Logs each upgrade strategy the SDK reports and posts it, null included, to the "updateApp" bus
 * key through postValue, so delivery happens on the main thread; the start and error callbacks do
 * nothing.
 */
package com.galnotia.master.upgrade

import android.util.Log

import app.callback.UpgradeCallback

import com.galnotia.master.utils.LiveDataBus
import com.tencent.upgrade.bean.UpgradeStrategy

class UpgradeListener: UpgradeCallback {
    override fun onStart() {
    }

    override fun onStrategy(strategy: UpgradeStrategy?) {
        Log.d("shiply", strategy.toString())
        LiveDataBus.getLiveData<UpgradeStrategy>("updateApp").postValue(strategy)
    }

    override fun onError(code: Int, message: String?) {
    }

}
