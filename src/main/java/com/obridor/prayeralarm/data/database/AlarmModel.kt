/*
 * Defines the Room entity kept in the alarm table. The column names are top-level constants so the
 * DAO queries and the entity share one spelling. @Parcelize makes each row Parcelable so it can be
 * put in a Bundle or Intent. Two secondary constructors build a row with every field at its
 * default, or a row with id left at 0.
 */
package com.obridor.prayeralarm.data.database

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

const val TABLE_ALARM = "Table_Alarm"

const val IMAGE_COLUMN = "image"
const val NAME_COLUMN = "name"
const val TIME_COLUMN = "time"
const val REMINDER_COLUMN = "reminder"
const val POS_REMINDER_COLUMN = "posReminder"
const val SOUND_COLUMN = "sound"
const val POS_SOUND_COLUMN = "posSound"
const val IS_ALARM_COLUMN = "isAlarm"
const val IS_MUTE_COLUMN = "isMute"
const val IS_ACTIVE_COLUMN = "isActive"

@Parcelize
@Entity(tableName = TABLE_ALARM)
data class AlarmModel(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,

    @ColumnInfo(name = IMAGE_COLUMN)
    var image: Int,

    @ColumnInfo(name = NAME_COLUMN)
    var name: String,

    @ColumnInfo(name = TIME_COLUMN)
    var time: String,

    @ColumnInfo(name = REMINDER_COLUMN)
    var reminder: String,

    @ColumnInfo(name = POS_REMINDER_COLUMN)
    var posReminder: Int,

    @ColumnInfo(name = SOUND_COLUMN)
    var sound: Int,

    @ColumnInfo(name = POS_SOUND_COLUMN)
    var posSound: Int,

    @ColumnInfo(name = IS_ALARM_COLUMN)
    var isAlarm: Boolean,

    @ColumnInfo(name = IS_MUTE_COLUMN)
    var isMute: Boolean,

    @ColumnInfo(name = IS_ACTIVE_COLUMN)
    var isActive: Boolean

) : Parcelable {
    /**
     * Fills every column with 0, an empty string or false.
     */
    constructor() : this(0, 0, "", "", "", 0, 0, 0, false, false, false)

    /**
     * Fixes id to 0: with autoGenerate, Room treats 0 as unset and assigns the next id on insert.
     */
    constructor(
        image: Int,
        name: String,
        time: String,
        reminder: String,
        posReminder: Int,
        sound: Int,
        posSound: Int,
        isAlarm: Boolean,
        isMute: Boolean,
        isActive: Boolean
    ) : this(
        0,
        image,
        name,
        time,
        reminder,
        posReminder,
        sound,
        posSound,
        isAlarm,
        isMute,
        isActive
    )
}
