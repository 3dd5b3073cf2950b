package com.obridor.prayeralarm.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One compass theme: drawable ids of the side marker, the dial and the needle.
 */
@Parcelize
data class QiblaCompassModel(
    var ivCompassRight: Int,
    var ivCompass: Int,
    var ivKim: Int
) : Parcelable
