/*
 * Parcelable record of an id and a name, plus an active flag.
 */
package com.obridor.prayeralarm.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AdjustModel(
    var id: Int,
    var name: String,
    var isActive: Boolean
) : Parcelable
