package com.obridor.prayeralarm.ads

import android.os.Handler
import android.os.Looper
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/**
 * Serves the ad unit list (unit_order, unit_name, unit_id) read by SplashActivity.
 */
interface ApiService {

    @GET("ads_splash")
    fun callAdsSplash(): Call<List<AdsModel>>

    companion object {
        // The ad-unit server's own address is not in the sources; this one resolves nowhere.
        private const val BASE_URL = "https://ads.invalid/prayeralarm/"

        /**
         * The system property "prayeralarm.ads.url", when set, replaces BASE_URL.
         */
        private fun baseUrl(): String {
            val url = System.getProperty("prayeralarm.ads.url")?.takeIf { it.isNotBlank() } ?: BASE_URL
            return if (url.endsWith("/")) url else "$url/"
        }

        private var service: ApiService? = null
        private var serviceUrl: String? = null

        val apiService: ApiService
            get() {
                val url = baseUrl()
                if (service == null || url != serviceUrl) {
                    service = Retrofit.Builder()
                        .baseUrl(url)
                        .addConverterFactory(GsonConverterFactory.create())
                        // As Retrofit does on a phone: callbacks run on the main thread.
                        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                        .build()
                        .create(ApiService::class.java)
                    serviceUrl = url
                }
                return service!!
            }
    }
}
