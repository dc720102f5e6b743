package com.solreno.qtt.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * y is the header's vertical centre in page units, where a page is 1120 units wide.
 */
@Entity(tableName = "surah_header")
data class SurahHeader(
    @PrimaryKey var id: Int,
    var page: Int,
    var y: Int
)
