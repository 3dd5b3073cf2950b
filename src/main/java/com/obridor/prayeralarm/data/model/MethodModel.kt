/*
 * Parcelable record of id, name and content, plus an active flag.
 */
package com.obridor.prayeralarm.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MethodModel(
    var id: Int,
    var name: String,
    var content: String,
    var isActive: Boolean
) : Parcelable
