/*
 * Room entity for the sound table, made Parcelable by @Parcelize, built on the same pattern of
 * column-name constants and secondary constructors as the alarm entity.
 */
package com.obridor.prayeralarm.data.database

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

const val TABLE_SOUND = "Table_Sound"

/**
 * These match the image and name columns of the alarm table; the sound column reuses SOUND_COLUMN
 * from the alarm entity's file.
 */
const val SOUND_IMAGE_COLUMN = "image"
const val SOUND_NAME_COLUMN = "name"
const val ACTIVE_COLUMN = "active"
const val DOWNLOAD_COLUMN = "download"

@Parcelize
@Entity(tableName = TABLE_SOUND)
data class SoundModel(

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,

    @ColumnInfo(name = SOUND_IMAGE_COLUMN)
    var image: Int,

    @ColumnInfo(name = SOUND_NAME_COLUMN)
    var name: String,

    @ColumnInfo(name = SOUND_COLUMN)
    var sound: Int,

    @ColumnInfo(name = ACTIVE_COLUMN)
    var active: Boolean,

    @ColumnInfo(name = DOWNLOAD_COLUMN)
    var download: Boolean

): Parcelable {
    constructor() : this(0, 0, "", 0, false, false)

    /**
     * Leaves id at 0 so Room assigns one on insert.
     */
    constructor(image: Int, name: String, sound: Int, active: Boolean, download: Boolean) :
            this(0, image, name, sound, active, download)
}
