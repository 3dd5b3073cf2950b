package com.obridor.prayeralarm.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * time is the number of minutes before the prayer.
 */
@Parcelize
data class ReminderModel(
    var id: Int,
    var name: String,
    var time: Int,
    var active: Boolean
) : Parcelable
