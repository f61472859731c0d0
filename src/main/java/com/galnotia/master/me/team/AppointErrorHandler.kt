/*
 * Logs a throwable's message at debug level under MainViewModel's tag, as the error handler passed
 * with appointLeader's request.
 */
package com.galnotia.master.me.team

import android.util.Log
import com.galnotia.master.MainViewModel

object AppointErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Log.d(MainViewModel.TAG, "the error is" + throwable.message)
    }
}
