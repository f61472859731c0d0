/*
 * Logs a thrown error's message at debug level under MainViewModel's tag, as a coroutine error
 * callback.
 */
package com.galnotia.master.study

import android.util.Log
import com.galnotia.master.MainViewModel

internal object ErrorLogHandler : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Log.d(MainViewModel.TAG, "the error is" + error.message)
    }
}
