package com.zenrarix.android.common.database.room.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Indexes support lookups and ordering by area name and visit time.
 */
@Entity(
    tableName = "area",
    indices = [Index(value = ["areaName"]), Index(value = ["visitDate"]) ])
/**
 * Leaving id as 0 lets Room assign the key on insert.
 */
data class AreaEntity (
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val areaName: String,
    val visitDate: Long)
