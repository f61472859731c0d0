/*
 * Hands out Retrofit service proxies for the backend from one process-wide instance. Every
 * Retrofit shares one OkHttpClient, whose interceptor attaches the saved login token, and each is
 * cached by service type.
 */
package com.galnotia.master.net

import android.content.Context
import com.galnotia.master.utils.PreferenceCache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient private constructor(private val context: Context) {

    companion object {
        // The backend reads the login token from this request header.
        const val TOKEN_HEADER = "token"
        private var instance: RetrofitClient? = null

        @Synchronized
        fun getInstance(context: Context): RetrofitClient =
            instance ?: RetrofitClient(context).also { instance = it }
    }

    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val token = PreferenceCache.getInstance(context).getString("token")
        val request = chain.request().newBuilder()
        if (!token.isNullOrEmpty()) request.header(TOKEN_HEADER, token)
        chain.proceed(request.build())
    }.build()

    private val retrofits = HashMap<Int, Retrofit>()

    // System property galnotia.api.url (e.g. http://127.0.0.1:8080/) sends every service type there.
    @Synchronized
    fun <T> getService(service: Class<T>, serviceType: Int): T = retrofits.getOrPut(serviceType) {
        // Built once per service type, so the base URL is fixed then; a later change of the
        // property does not reach types already in the map.
        Retrofit.Builder()
            .baseUrl(System.getProperty("galnotia.api.url") ?: ApiUrls.getBaseUrl(serviceType))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }.create(service)
}
