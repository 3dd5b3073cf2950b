/*
 * Parcelable pair of title and image integers, which default to -1 and 0.
 */
package com.obridor.prayeralarm.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class IntroModel(
    var title: Int = -1,
    var image: Int = 0
) : Parcelable
