/*
 * Gives Java callers static, blocking access to two AreaDao calls. Each one runs inside
 * runBlocking and holds the calling thread until the DAO returns.
 */
package com.zenrarix.android.common.util

import com.zenrarix.android.common.database.room.dao.AreaDao
import com.zenrarix.android.common.database.room.entity.AreaEntity

import kotlinx.coroutines.runBlocking

object AreaDaoWrapper {

    @JvmStatic
    @Throws(InterruptedException::class)
    fun getAreaTypeSync(areaDao: AreaDao, areaName: String): String {
        return runBlocking {
            areaDao.getAreaType(areaName)
        }
    }

    @JvmStatic
    @Throws(InterruptedException::class)
    fun insertAreaSync(areaDao: AreaDao, areaName: String, areaType: Long) {
        runBlocking {
            val item = AreaEntity(
                areaName = areaName,
                visitDate = areaType
            )
            // The areaType argument is written into the entity's visitDate field.
            areaDao.insertOrUpdate(item)
        }
    }
}
