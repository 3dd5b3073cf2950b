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
        @Volatile
        private var INSTANCE: MyAppDatabase? = null

        fun getInstance(context: Context): MyAppDatabase? {
            if (INSTANCE == null) {
                synchronized(MyAppDatabase::class) {
                    // The application context keeps the singleton from holding an Activity. The
                    // check is repeated under the lock so a racing caller keeps the first instance.
                    if (INSTANCE == null) INSTANCE = Room.databaseBuilder(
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
