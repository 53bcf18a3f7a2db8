/*
 * Room database for the area table, built once per process and shared through getInstance, which
 * callers use to reach AreaDao.
 */
package com.zenrarix.android.common.database.room.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zenrarix.android.common.database.room.dao.AreaDao
import com.zenrarix.android.common.database.room.entity.AreaEntity

@Database(entities = [AreaEntity::class], version = 1, exportSchema = false)
abstract class AreaDatabase: RoomDatabase() {
    abstract fun areaDao(): AreaDao

    companion object {
        @Volatile
        private var INSTANCE: AreaDatabase? = null
        fun getInstance(context: Context) : AreaDatabase =
            INSTANCE ?: synchronized(this) {
                // Rechecks inside the lock so two threads that both missed the first check still
                // build only one database; the application context keeps the singleton from
                // holding the caller's context.
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, AreaDatabase::class.java, "area_database")
                    .build().also {
                        INSTANCE = it
                    }
            }
    }
}
