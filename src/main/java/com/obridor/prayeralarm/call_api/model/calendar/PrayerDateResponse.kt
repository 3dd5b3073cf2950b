/*
 * Gson shapes for the timings response: a code, a status and a data object holding the six daily
 * times and the Hijri date parts. status and data are nullable so a body lacking them still
 * parses. The nested fields are declared non-null, but Gson does not enforce that.
 */
package com.obridor.prayeralarm.call_api.model.calendar

import com.google.gson.annotations.SerializedName

data class PrayerDateResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("status") val status: String?,
    @SerializedName("data") val data: PrayerData?
)

data class PrayerData(
    @SerializedName("timings") val prayerTimings: PrayerTimings,
    @SerializedName("date") val dateInfo: DateInfo
)

/**
 * Each time is "HH:mm" as served.
 */
data class PrayerTimings(
    @SerializedName("Fajr") val fajr: String,
    @SerializedName("Sunrise") val sunrise: String,
    @SerializedName("Dhuhr") val dhuhr: String,
    @SerializedName("Asr") val asr: String,
    @SerializedName("Maghrib") val maghrib: String,
    @SerializedName("Isha") val isha: String
)

data class DateInfo(
    @SerializedName("hijri") val hijri: HijriDate
)

/**
 * month is an object of its own, carrying its English name under "en".
 */
data class HijriDate(
    @SerializedName("day") val day: String,
    @SerializedName("month") val month: HijriMonth,
    @SerializedName("year") val year: String,
    @SerializedName("designation") val designation: HijriDesignation
)

data class HijriMonth(
    @SerializedName("en") val en: String
)

data class HijriDesignation(
    @SerializedName("abbreviated") val abbreviated: String
)
