/*
 * Room keeps each surah as a row of table surah, keyed by number.
 */
package com.solreno.qtt.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "surah")
data class Surah(
    @PrimaryKey var number: Int,
    var name: String
)
