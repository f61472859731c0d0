package com.galnotia.master.upgrade

import android.util.Log

import app.callback.d_2

import com.galnotia.master.utils.LiveDataBus
import com.tencent.upgrade.bean.UpgradeStrategy

class UpgradeListener: d_2 {
    override fun c() {
    }

    /**
     * Forwards the strategy unchanged, null included, to whoever observes "updateApp".
     */
    override fun b(strategy: UpgradeStrategy?) {
        Log.d("shiply", strategy.toString())
        // postValue works from any thread and delivers on the main thread; rapid repeats may
        // collapse into the latest value.
        LiveDataBus.getLiveData("updateApp").postValue(strategy)
    }

    override fun a(code: Int, message: String?) {
    }

}
