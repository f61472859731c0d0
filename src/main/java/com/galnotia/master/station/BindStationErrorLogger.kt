/*
 * Writes the message of a failed station bind to the debug log under MainViewModel's tag.
 */
package com.galnotia.master.station

import android.util.Log
import com.galnotia.master.MainViewModel

internal object BindStationErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Log.d(MainViewModel.TAG, "the error is${it.message}")
    }
}
