/*
 * Keeps one shared MutableLiveData per string key so that separate components can post and observe
 * values by name. Observers added through observe have their last-seen version forced to the
 * current one by reflection, so they receive only later values. Registrations through
 * observeForever are wrapped in ObserverWrapper, which drops the delivery made during registration
 * itself, and removeObserver maps an original observer back to its wrapper.
 */
package com.galnotia.master.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.Objects

object LiveDataBus {
    private val liveDataMap = mutableMapOf<String, BusMutableLiveData<Any>>()

    /**
     * Creates the entry on first request; the cast is unchecked, so every caller using a key must
     * agree on its value type.
     */
    fun <T> getLiveData(key: String): BusMutableLiveData<T> {
        if (!liveDataMap.containsKey(key))
            liveDataMap[key] = BusMutableLiveData()
        return liveDataMap[key] as BusMutableLiveData<T>
    }

    class BusMutableLiveData<T>: MutableLiveData<T>() {
        /**
         * Maps each original observer to its ObserverWrapper, so repeated observeForever calls
         * reuse one wrapper and removeObserver can find it.
         */
        private val observerMap = mutableMapOf<Observer<*>, Observer<*>>()

        // 将包装对象的 mLastVersion 同步为当前 mVersion，避免新观察者收到旧数据
        private fun syncVersion(observer: Observer<*>) {
            // Looks up the wrapper that LiveData created for this observer in its private
            // mObservers map, then writes mVersion into the mLastVersion field of the wrapper's
            // superclass; it throws if no wrapper is found.
            val liveDataClass = LiveData::class.java

            val mObservers = liveDataClass.getDeclaredField("mObservers").apply {
                isAccessible = true
            }.get(this@BusMutableLiveData)

            val observersClass = mObservers?.javaClass

            val `get` = observersClass?.getDeclaredMethod("get", Any::class.java).apply {
                this?.isAccessible = true
            }

            val invokeEntry = `get`?.invoke(mObservers, observer)
            var observerWrapper: Any? = null

            if (invokeEntry != null && invokeEntry is Map.Entry<*, *>) {
                observerWrapper = invokeEntry.value
            }

            Objects.requireNonNull(observerWrapper, "Wrapper can not be null!")
            val wrapperClass = observerWrapper!!.javaClass.superclass!!

            val mLastVersion = wrapperClass.getDeclaredField("mLastVersion").apply {
                isAccessible = true
            }

            val mVersion = liveDataClass.getDeclaredField("mVersion").apply {
                isAccessible = true
            }.get(this@BusMutableLiveData)

            mLastVersion.set(observerWrapper, mVersion)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            // Registration must come first because syncVersion needs the wrapper that
            // super.observe creates; a reflection failure is only printed, and the observer then
            // receives the current value as usual.
            super.observe(owner, observer)
            try {
                syncVersion(observer)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        override fun observeForever(observer: Observer<in T>) {
            if (!observerMap.containsKey(observer))
                observerMap[observer] = ObserverWrapper(observer)
            super.observeForever(observerMap[observer] as Observer<in T>)
        }

        override fun removeObserver(observer: Observer<in T>) {
            // 若该观察者经 observeForever 包装过，则移除其包装对象
            val realObserver: Observer<in T> = if (observerMap.containsKey(observer)) {
                observerMap.remove(observer) as Observer<in T>
            } else observer
            super.removeObserver(realObserver)
        }
    }

    private class ObserverWrapper<T>(private val observer: Observer<T>) : Observer<T> {
        private val isCalledFromObserveForever: Boolean
            get() {
                // True when the current call stack passes through LiveData.observeForever, which
                // means onChanged is running as part of the registration.
                for (item in Thread.currentThread().stackTrace) {
                    if ("androidx.lifecycle.LiveData" == item.className && "observeForever" == item.methodName) {
                        return true
                    }
                }
                return false
            }

        override fun onChanged(t: T) {

            // 当被observeForever时， 不进行消息回调
            if (isCalledFromObserveForever) {
                return
            }
            observer.onChanged(t)
        }
    }
}
