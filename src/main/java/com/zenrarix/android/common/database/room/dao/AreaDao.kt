package com.zenrarix.android.common.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenrarix.android.common.database.room.entity.AreaEntity
import com.zenrarix.android.common.util.ULog

@Dao
interface AreaDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE) // 충돌 시 기존 데이터를 교체
    suspend fun insertArea(areaEntity: AreaEntity)

    @Query("DELETE FROM area")
    suspend fun deleteAllAreas()

    @Query("""
    SELECT DISTINCT areaName 
    FROM area
""")
    suspend fun getUniqueAreaNames(): List<String>

    @Query("""
    SELECT areaName, COUNT(*) AS frequency 
    FROM area 
    GROUP BY areaName
    ORDER BY frequency DESC
""")
    suspend fun getAreaFrequencies(): List<AreaFrequency>

    @Query("SELECT * FROM area")
    suspend fun getAllAreas(): List<AreaEntity>

    @Query("SELECT COUNT(DISTINCT areaName) FROM area")
    suspend fun getUniqueAreaCount(): Int

    @Query("SELECT COUNT(*) FROM area")
    suspend fun getTotalAreaCount(): Int

    @Query("SELECT * FROM area WHERE visitDate < :threeDaysAgo")
    suspend fun getAreasBeforeDate(threeDaysAgo: Long): List<AreaEntity>

    /**
     * strftime('%s') gives seconds, so multiplying by 1000 matches the millisecond visitDate. The
     * cutoff is six calendar months, not SIX_MONTHS_MS.
     */
    @Query("DELETE FROM area WHERE visitDate < strftime('%s', 'now', '-6 months') * 1000")
    suspend fun deleteOldAreas()

    /**
     * Days are compared as UTC calendar dates, because 'unixepoch' yields UTC. visitDate is in
     * epoch milliseconds, hence the division by 1000.
     */
    @Query("SELECT EXISTS (SELECT 1 FROM area WHERE areaName = :areaName AND date(visitDate / 1000, 'unixepoch') = date(:visitDate / 1000, 'unixepoch'))")
    suspend fun existsAreaByNameAndDate(areaName: String, visitDate: Long): Boolean
    /**
     * 주어진 지역과 방문 기록을 확인 후, 중복되지 않을 경우에만 데이터를 삽입하는 함수입니다.
     *
     * @param areaEntity 삽입할 [AreaEntity] 객체.
     */
    suspend fun insertOrUpdate(areaEntity: AreaEntity) {
        val areaName = areaEntity.areaName
        val visitDate = areaEntity.visitDate

        // Keeps at most one row per area per UTC day. A second visit on the same day is dropped,
        // not updated.
        if (existsAreaByNameAndDate(areaName, visitDate)) {
            return
        }
        insertArea(areaEntity)
    }

    /**
     * @property NO_PERMISSION 위치 정보의 사용권한이 허용되지 않음.
     * @property NO_REGION 위치 정보 수집 권한은 허용되었으나 지역이 없음.
     * @property FREQUENT 지역의 빈도가 4번째로 높은 빈도보다 크고, 고유 지역 수가 8개를 넘는 상황.
     * @property UNCERTAIN 전체 데이터가 너무 적거나, 3일 이전에 기록된 같은 지역이 있는 상황.
     * @property RARE 그 외의 경우.
     *
     * @param areaName 확인할 지역 이름
     * @return 방문 빈도 상태
     */
    suspend fun getAreaType(
        areaName: String
    ): String {
        // The literal text "null" marks missing permission and must be checked before the empty
        // check.
        if (areaName == "null")                                                                    // area 추출에 있어서 권한이 허용되지 않음.
            return NO_PERMISSION

        if (areaName.isEmpty())                                                                    // 유저 지역을 찾지 못함.
            return NO_REGION

        val totalCount = getTotalAreaCount()
        // At least 21 rows are needed before any frequency analysis.
        if (totalCount <= MIN_UNCERTAIN_COUNT) {                                                   // 너무 적은 데이터의 수, 자세히 분석 불가능
            return UNCERTAIN
        }

        val uniqueAreaNameCount = getUniqueAreaNames().size
        val areaFrequencies = getAreaFrequencies()                                                                       // 지역별 빈도
        val threeDaysAgo = (System.currentTimeMillis() - THREE_DAYS_MS)                            // 3일전 기준
        val areasBeforeThreeDaysAgo = getAreasBeforeDate(threeDaysAgo)

        val sortedFrequencies = areaFrequencies.map { it.frequency }.sortedDescending()            // 빈도 기준 정렬
        val fourthHighestFrequency =
            sortedFrequencies.getOrElse(3) { -1 } // 상위 n개를 결정하는 기준
        val currentAreaFrequency =
            areaFrequencies.find { it.areaName == areaName }?.frequency ?: 0      // 현재 지역의 빈도 수

        // The frequency must be strictly greater than the fourth value, so at most three areas
        // qualify; with 10,7,5,5 only 10 and 7 do. Requiring more than 8 unique names means the -1
        // fallback never reaches a true result.
        if (currentAreaFrequency > fourthHighestFrequency && uniqueAreaNameCount > UNIQUE_AREA_THRESHOLD) {
            return FREQUENT
        }

        // An area seen only within the last three days stays RARE; any older record makes it
        // UNCERTAIN.
        if (areasBeforeThreeDaysAgo.any { it.areaName == areaName }) {                              // 이미 기록된 이력이 있는지 검색
            return UNCERTAIN
        }

        return RARE                                                                                // 그 외 조건에 대해서.
    }

    /**
     * 모든 데이터를 로그로 확인하기 위한 함수
     */
    suspend fun logAreaStatistics(areaDao: AreaDao) {
        val areas = areaDao.getAllAreas()
        val areaStats = areas.groupBy { it.areaName }
            .mapValues { it.value.size } // key: areaName, Value: 방문 횟수
        val uniqueAreaCount = areaDao.getUniqueAreaCount()
        val sortedStats = areaStats.entries.sortedByDescending { it.value }

        ULog.d("Room DB Data", "유니크한 지역 개수: $uniqueAreaCount")
        ULog.d("Room DB Data", "전체 데이터 (방문 횟수 내림차순)")
        sortedStats.forEach { (areaName, count) ->
            val areaType = areaDao.getAreaType(areaName)
            ULog.d("Room DB Data", "지역: $areaName, 방문 횟수: $count, 타입: $areaType")
        }
    }

    companion object {
        const val MIN_UNCERTAIN_COUNT = 20                                                  // 분석에 필요한 최소 데이터 개수
        const val UNIQUE_AREA_THRESHOLD = 8                                                 // FREQUENT 판정에 필요한 고유 지역 수 기준
        /**
         * 259,200,000 ms.
         */
        const val THREE_DAYS_MS = 1000L * 60 * 60 * 24 * 3
        const val SIX_MONTHS_MS = 1000L * 60 * 60 * 24 * 180
        const val NO_PERMISSION = "NO_PERMISSION"
        const val NO_REGION = "NO_REGION"
        const val FREQUENT = "FREQUENT"
        const val UNCERTAIN = "UNCERTAIN"
        const val RARE = "RARE"
    }
}
