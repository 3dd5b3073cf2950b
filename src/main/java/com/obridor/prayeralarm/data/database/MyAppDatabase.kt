package com.obridor.prayeralarm.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Changing any entity's columns needs a version bump and a migration, or Room fails when opening
 * the database.
 */
@Database(
    entities = [SoundModel::class, AlarmModel::class],
    version = 1,
    exportSchema = false
)
abstract class MyAppDatabase : RoomDatabase() {

    companion object {
        private var INSTANCE: MyAppDatabase? = null

        fun getInstance(context: Context): MyAppDatabase? {
            if (INSTANCE == null) {
                synchronized(MyAppDatabase::class) {
                    // The application context keeps the singleton from holding an Activity.
                    INSTANCE = Room.databaseBuilder(
                        context.applicationContext,
                        MyAppDatabase::class.java,
                        "MyAppDatabase"
                    )
                        .allowMainThreadQueries()
                        .build()
                }
            }
            return INSTANCE
        }
    }

    abstract fun soundDao(): SoundDao

    abstract fun alarmDao(): AlarmDao

}
