/*
 * Parcelable record of an id, an ivTime integer, name, time and alarm-time strings, plus alarm and
 * active flags.
 */
package com.obridor.prayeralarm.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PrayerModel(
    var id: Int,
    var ivTime: Int,
    var tvName: String,
    var tvTime: String,
    var tvTimeAlarm: String,
    var isActiveAlarm: Boolean,
    var isActive: Boolean
) : Parcelable
