/*
 * Builds and caches the Retrofit client for the prayer-timings endpoint, with Gson parsing and
 * results returned as RxJava Observables. The base URL is read again on every access to call_api.
 * The client is rebuilt only when that URL differs from the one it was built with.
 */
package com.obridor.prayeralarm.call_api.api

import com.obridor.prayeralarm.call_api.model.calendar.PrayerDateResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CallApi {

    /**
     * date is "dd-MM-yyyy"; method is the calculation method id, school 0 Shafi or 1 Hanafi.
     */
    @GET("timings/{date}")
    fun getPrayerTimings(
        @Path("date") date: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("method") method: Int,
        @Query("school") school: Int
    ): Observable<PrayerDateResponse>
}

object CallApiObject {
    private const val BASE_URL = "https://api.aladhan.com/v1/"

    /**
     * The system property "prayeralarm.timings.url", when set, replaces BASE_URL.
     */
    private fun baseUrl(): String {
        val url = System.getProperty("prayeralarm.timings.url")?.takeIf { it.isNotBlank() } ?: BASE_URL
        return if (url.endsWith("/")) url else "$url/"
    }

    private var api: CallApi? = null
    private var apiUrl: String? = null

    val call_api: CallApi
        get() {
            val url = baseUrl()
            if (api == null || url != apiUrl) {
                // RxJava3CallAdapterFactory.create() runs each request on the thread that
                // subscribes, so callers choose the scheduler.
                api = Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(CallApi::class.java)
                apiUrl = url
            }
            return api!!
        }
}
