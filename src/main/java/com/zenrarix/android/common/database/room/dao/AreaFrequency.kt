package com.zenrarix.android.common.database.room.dao

/**
 * Field names must match the query's column aliases so Room can map each row.
 */
data class AreaFrequency(
    val areaName: String, // 지역 이름
    val frequency: Int    // 해당 지역의 빈도
)
