/*
 * A LiveData that delivers each set value at most once. setValue raises a pending flag, and the
 * wrapped observer forwards a change only if it can clear that flag. The first observer to see a
 * value consumes it, and a re-subscribing observer gets no replay.
 */
package com.galnotia.master.base

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

open class BaseLiveData<T> : MutableLiveData<T>() {

    companion object {
        private const val TAG = "BaseLiveData"
    }

    // Set on each new value, cleared once it has been delivered
    private val pending = AtomicBoolean()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.d(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        super.observe(owner, Observer<T> { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag is raised before super.setValue, because super.setValue dispatches to observers
        // synchronously.
        pending.set(true)
        super.setValue(t)
    }
}
