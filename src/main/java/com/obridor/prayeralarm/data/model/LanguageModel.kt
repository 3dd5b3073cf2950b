/*
 * Parcelable record of name and code strings, plus an active flag.
 */
package com.obridor.prayeralarm.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LanguageModel(
    var name: String,
    var code: String,
    var active: Boolean
) : Parcelable
