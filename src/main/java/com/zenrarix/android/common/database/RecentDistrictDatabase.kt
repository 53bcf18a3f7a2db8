/*
 * Keeps a small SQLite table of district names, each paired with a time string, and shares one
 * lazily created helper instance. Callers record a district with insert. It asks checkDistrict
 * whether the name exists, then either adds a row or hands off to update to replace the stored
 * time. getRecentDistrict returns names newest-first by sorting on the time text. SQL errors are
 * printed and swallowed, so callers get defaults such as false or an empty list.
 */
package com.zenrarix.android.common.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.zenrarix.android.common.util.ULog
import android.database.SQLException

class RecentDistrictDatabase(val context: Context) : SQLiteOpenHelper(context,
    DB_NAME, null, DB_VERSION) {


    companion object {

        private const val DB_NAME = "recent_district.db"

        private const val DB_VERSION = 1

        /**
         * Held as an array, but every statement uses only index 0.
         */
        private val TABLE_NAME : Array<String> = arrayOf("RECENT_DISTRICT")

        private const val DISTRICT = "district"
        private const val TIME = "time"

        @Volatile
        private var instance: RecentDistrictDatabase? = null

        /**
         * Double-checked locking with the volatile field, so only one helper is built; the context
         * from the first call is the one kept.
         */
        fun getInstance(context: Context) : RecentDistrictDatabase {
            if(instance == null) {
                synchronized(RecentDistrictDatabase::class.java) {
                    if(instance == null) {
                        instance = RecentDistrictDatabase(context)
                    }
                }
            }
            return instance!!
        }
    }

    // Returns true when the district is not stored yet.
    fun checkDistrict(district: String) : Boolean {
        var isNew = false
        val db = readableDatabase
        try {
            val sql = "select * from " + TABLE_NAME[0] + " where " + DISTRICT + "=?"
            val cur = db.rawQuery(sql, arrayOf(district))

            // No row matches the key, so the name is new; if the query throws, isNew stays false
            // and insert takes the update path instead.
            if(cur.count == 0) isNew = true
            cur.close()
        }
        catch (e: SQLException) {
            e.printStackTrace()
        }

        return isNew
    }


    fun delete(district: String) {
        val db = readableDatabase
        try {
            var sql = "select * from " + TABLE_NAME[0] + " where " + DISTRICT + "=?"
            val cur = db.rawQuery(sql, arrayOf(district))
            if(cur.count != 0) {
                cur.moveToFirst()
                db.delete(TABLE_NAME[0], DISTRICT + "=?", arrayOf(district))
            }
            cur.close()
        }
        catch (e: SQLException) {
            e.printStackTrace()
        }
    }

    fun deleteAll() {
        val db = writableDatabase
        try {
            val sql = "delete from " + TABLE_NAME[0]
            db.execSQL(sql)
            // Closing the shared connection here does not end the helper; later readableDatabase
            // or writableDatabase calls open it again.
            db.close()
        }
        catch (e: SQLException) {
            e.printStackTrace()
        }
    }

    fun getRecentDistrict() : ArrayList<String> {
        val recentDistrict = ArrayList<String>()
        val db = readableDatabase
        try {
            // Sorting compares time as text, so values must sort lexically in time order:
            // descending puts "9" above "10".
            val cur1 = db.rawQuery("select * from " + TABLE_NAME[0] + " order by " + TIME + " desc", null)
            cur1.moveToFirst()
            if (cur1.count != 0) {
                do {
                    // Column 0 is district, the first column in the create statement.
                    recentDistrict.add(cur1.getString(0))
                } while (cur1.moveToNext())
            }
            cur1.close()
        }
        catch (e: SQLException) {
            e.printStackTrace()
        }
        return recentDistrict
    }

    fun insert(district: String, time: String) {
        ULog.d("RecentDistrictDatabase_insert", "{district=$district, time=$time}")

        val db = writableDatabase
        try {
            // The primary key allows one row per district, so an existing name is updated rather
            // than inserted twice.
            if (checkDistrict(district)) {
                val values = ContentValues()
                values.put(DISTRICT, district)
                values.put(TIME, time)
                db.insert(TABLE_NAME[0], null, values)
            } else {
                update(district, time)
            }
        }
        catch (e: SQLException) {
            e.printStackTrace()
        }
    }

    override fun onCreate(db: SQLiteDatabase?) {
        // The district is the primary key and time is plain text, which gives one row per district
        // name.
        val sql = "create table if not exists " + TABLE_NAME[0] + "(" + DISTRICT + " text primary key, " + TIME + " text)"
        db?.execSQL(sql)
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    }

    fun update(district: String, time: String) {
        val db = writableDatabase
        try {
            val sql = "select * from " + TABLE_NAME[0] + " where " + DISTRICT + "=?"
            val cur = db.rawQuery(sql, arrayOf(district))

            // If the district has no row, nothing is written; update never adds one.
            if(cur.count != 0) {
                cur.moveToFirst()
                val values = ContentValues()
                values.put(TIME, time)
                db.update(TABLE_NAME[0], values, DISTRICT + "=?", arrayOf(district))
            }
            cur.close()
        } catch (e: SQLException) {
            e.printStackTrace()
        }
    }
}
