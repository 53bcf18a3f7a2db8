/*
 * Implements AreaDao over a RoomDatabase. Each query goes through read, which runs the SQL on the
 * IO dispatcher and maps the cursor to a result. Each bulk delete goes through write, which runs
 * raw SQL on the writable database. Visit times are handled as epoch milliseconds.
 */
package com.zenrarix.android.common.database.room.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import com.zenrarix.android.common.database.room.entity.AreaEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The queries of AreaDao on the area table, run off the main thread. Written by hand in place of
 * the class Room's annotation processor would generate.
 */
class AreaDao_Impl(private val db: RoomDatabase) : AreaDao {

    /**
     * use closes the cursor once map returns or throws, so map must copy everything it needs out
     * of the cursor first.
     */
    private suspend fun <T> read(sql: String, args: Array<Any?>, map: (Cursor) -> T): T =
        withContext(Dispatchers.IO) {
            db.query(sql, args).use(map)
        }

    private suspend fun write(sql: String) {
        withContext(Dispatchers.IO) {
            db.openHelper.writableDatabase.execSQL(sql)
        }
    }

    override suspend fun insertArea(areaEntity: AreaEntity) {
        withContext(Dispatchers.IO) {
            val values = ContentValues()
            // An id of 0 is left out of the row, so the insert doesn't set that column; any other
            // id is written, and a conflicting existing row is replaced.
            if (areaEntity.id != 0) values.put("id", areaEntity.id)
            values.put("areaName", areaEntity.areaName)
            values.put("visitDate", areaEntity.visitDate)
            db.openHelper.writableDatabase.insert("area", SQLiteDatabase.CONFLICT_REPLACE, values)
        }
    }

    override suspend fun deleteAllAreas() = write("DELETE FROM area")

    override suspend fun getUniqueAreaNames(): List<String> =
        read("SELECT DISTINCT areaName FROM area", emptyArray()) { c ->
            val list = ArrayList<String>()
            while (c.moveToNext()) list.add(c.getString(0))
            list
        }

    /**
     * Busiest area first; areas with equal counts come in no fixed order.
     */
    override suspend fun getAreaFrequencies(): List<AreaFrequency> =
        read("SELECT areaName, COUNT(*) AS frequency FROM area GROUP BY areaName ORDER BY frequency DESC", emptyArray()) { c ->
            val list = ArrayList<AreaFrequency>()
            while (c.moveToNext()) list.add(AreaFrequency(c.getString(0), c.getInt(1)))
            list
        }

    override suspend fun getAllAreas(): List<AreaEntity> =
        read("SELECT id, areaName, visitDate FROM area", emptyArray()) { c -> toEntities(c) }

    override suspend fun getUniqueAreaCount(): Int =
        read("SELECT COUNT(DISTINCT areaName) FROM area", emptyArray()) { c -> if (c.moveToFirst()) c.getInt(0) else 0 }

    override suspend fun getTotalAreaCount(): Int =
        read("SELECT COUNT(*) FROM area", emptyArray()) { c -> if (c.moveToFirst()) c.getInt(0) else 0 }

    override suspend fun getAreasBeforeDate(threeDaysAgo: Long): List<AreaEntity> =
        read("SELECT id, areaName, visitDate FROM area WHERE visitDate < ?", arrayOf(threeDaysAgo)) { c -> toEntities(c) }

    /**
     * strftime('%s', ...) gives seconds, so it is scaled by 1000 to match visitDate in
     * milliseconds; rows older than six months before now are removed.
     */
    override suspend fun deleteOldAreas() =
        write("DELETE FROM area WHERE visitDate < strftime('%s', 'now', '-6 months') * 1000")

    /**
     * Compares calendar days in UTC, not exact times: both values go from milliseconds to whole
     * seconds and then to a date. For example 0 and 86,399,999 share a day, while 86,400,000
     * starts the next.
     */
    override suspend fun existsAreaByNameAndDate(areaName: String, visitDate: Long): Boolean =
        read(
            "SELECT EXISTS (SELECT 1 FROM area WHERE areaName = ? AND date(visitDate / 1000, 'unixepoch') = date(? / 1000, 'unixepoch'))",
            arrayOf(areaName, visitDate)
        ) { c -> c.moveToFirst() && c.getInt(0) != 0 }

    companion object {
        /** AreaDatabase_Impl asks for the type converters of this DAO; it uses none. */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }

    private fun toEntities(c: Cursor): List<AreaEntity> {
        val list = ArrayList<AreaEntity>()
        // Column order id, areaName, visitDate matches the SELECT lists of both callers.
        while (c.moveToNext()) list.add(AreaEntity(c.getInt(0), c.getString(1), c.getLong(2)))
        return list
    }
}
