/*
 * Base view model that turns navigation and finish requests into LiveData posts for an observing
 * screen to act on, and runs coroutines whose failures are routed to a shared error handler.
 * UIChangeLiveData holds one lazily created LiveData per request kind. getUiChangeLiveData must be
 * called before finish or startActivityForResult, since those only post to an already created
 * instance. Lifecycle callbacks are empty hooks for subclasses.
 */
package com.galnotia.master.base

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galnotia.master.net.ErrorHandler
import com.trello.rxlifecycle2.LifecycleProvider
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class BaseViewModel(application: Application) : AndroidViewModel(application), IBaseViewModel {

    private var lifecycleProvider: WeakReference<LifecycleProvider<*>>? = null
    private var uiChangeLiveData: UIChangeLiveData? = null

    companion object {
        /**
         * Each getter creates its LiveData on first call and caches it in the backing field, so
         * repeated calls hand the same instance to observers and posters.
         */
        class UIChangeLiveData : BaseLiveData<Any>() {
            private fun <T> ensureLiveData(liveData: BaseLiveData<T>?): BaseLiveData<T> {
                return liveData ?: BaseLiveData()
            }

            private var navigationLiveData: BaseLiveData<Map<String, Any?>>? = null
            fun getNavigationLiveData() = ensureLiveData(navigationLiveData).also {
                navigationLiveData = it
            }

            private var toastLiveData: BaseLiveData<Map<String, String>>? = null
            fun getToastLiveData() = ensureLiveData(toastLiveData).also {
                toastLiveData = it
            }

            private var dismissLiveData: BaseLiveData<Void>? = null
            fun getDismissLiveData() = ensureLiveData(dismissLiveData).also {
                dismissLiveData = it
            }

            private var requestCodeLiveData: BaseLiveData<Int>? = null
            fun getRequestCodeLiveData() = ensureLiveData(requestCodeLiveData).also {
                requestCodeLiveData = it
            }

            private var finishLiveData: BaseLiveData<Void>? = null
            fun getFinishLiveData() = ensureLiveData(finishLiveData).also {
                finishLiveData = it
            }

            override fun observe(owner: LifecycleOwner, observer: Observer<in Any>) {
                super.observe(owner, observer)
            }
        }
    }

    /**
     * Get the management class for UI events
     */
    fun getUiChangeLiveData() = uiChangeLiveData ?: UIChangeLiveData().also {
        this.uiChangeLiveData = it
    }

    /**
     * Inject RxLifecycle
     */
    fun setLifecycleProvider(owner: LifecycleProvider<*>) {
        // Held weakly so this view model does not keep the provider from being garbage collected.
        lifecycleProvider = WeakReference(owner)
    }

    /**
     * Provide event listener for LifecycleObserver
     */
    override fun onAny(owner: LifecycleOwner?, event: Lifecycle.Event) {

    }

    /**
     * Lifecycle events
     */
    override fun onCreate() {
    }

    override fun onDestroy() {
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    fun finish() {
        // Posts nothing if getUiChangeLiveData has never been called, because the safe call stops
        // on the null field.
        uiChangeLiveData?.getFinishLiveData()?.postValue(null)
    }

    fun startActivity(clazz: Class<out Activity>) {
        startActivity(clazz, null)
    }

    fun startActivity(clazz: Class<out Activity>, bundle: Bundle?) {
        // A plain start still goes through the for-result path, with request code 1.
        startActivityForResult(clazz, bundle, 1)
    }

    fun startActivityForResult(clazz: Class<out Activity>, bundle: Bundle?, requestCode: Int) {
        // Packs the target class, request code and possibly null bundle under fixed string keys;
        // postValue lets this be called from any thread.
        val params = HashMap<String, Any?>()
        params["CLASS"] = clazz
        params["REQUEST"] = requestCode
        params["BUNDLE"] = bundle
        uiChangeLiveData?.getNavigationLiveData()?.postValue(params)
    }

    /**
     * Exception handling
     */
    fun ViewModel.launch(
        block: suspend CoroutineScope.() -> Unit,
        onError: (Throwable) -> Unit = {},
        onComplete: () -> Unit = {}
    ) {
        // A failure in block reaches this handler only after the finally below has run, so
        // onComplete fires before ErrorHandler and onError; cancellation never reaches the
        // handler.
        viewModelScope.launch(context = CoroutineExceptionHandler { _, throwable ->
            ErrorHandler.instance.handleError(throwable)
            onError(throwable)
        }) {
            try {
                block.invoke(this)
            } finally {
                // Runs on success, failure and cancellation alike.
                onComplete()
            }
        }
    }

}
