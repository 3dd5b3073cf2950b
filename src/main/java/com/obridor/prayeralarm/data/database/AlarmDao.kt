/*
 * Room access to the alarm table: lists rows by ascending id, counts them, inserts, updates, and
 * deletes every row at once.
 */
package com.obridor.prayeralarm.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface AlarmDao {

    @Query("select * from $TABLE_ALARM order by id asc")
    fun getListAlarm(): List<AlarmModel>

    @Query("select count(*) from $TABLE_ALARM")
    fun getSizeListAlarm(): Int

    @Insert
    fun insertAlarm(alarmModel: AlarmModel)

    /**
     * Room finds the row to change by its id, so pass a model read back from the table.
     */
    @Update
    fun updateAlarm(alarmModel: AlarmModel)

    @Query("delete from $TABLE_ALARM")
    fun deleteAllAlarm()

}
