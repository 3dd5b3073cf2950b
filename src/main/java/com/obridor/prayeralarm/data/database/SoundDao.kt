/*
 * Room access to the sound table: lists rows by ascending id, counts them, inserts, and updates a
 * row found by its id.
 */
package com.obridor.prayeralarm.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface SoundDao {

    @Query("select * from $TABLE_SOUND order by id asc")
    fun getListSound(): List<SoundModel>

    @Query("select count(*) from $TABLE_SOUND")
    fun getSizeListSound(): Int

    @Insert
    fun insertSound(soundModel: SoundModel)

    @Update
    fun updateSound(soundModel: SoundModel)

}
