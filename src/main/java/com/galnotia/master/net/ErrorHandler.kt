/*
 * Turns any request failure into an ApiException and logs it before returning. The exception
 * carries the HTTP status when the failure is Retrofit's HttpException, and -1 otherwise.
 */
package com.galnotia.master.net

import android.util.Log
import retrofit2.HttpException

class ErrorHandler {

    companion object {
        val instance = ErrorHandler()
    }

    fun handleError(throwable: Throwable): ApiException {
        val e = ApiException(if (throwable is HttpException) throwable.code() else -1, throwable)
        Log.e("ErrorHandler", "request failed, code " + e.code, throwable)
        return e
    }
}
