/*
 * Room entity for table "ayah", keyed by the string ayah_id, with camelCase properties mapped to
 * snake_case columns and the surah name stored per row.
 */
package com.solreno.qtt.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ayah")
data class AyahDetailed(
    @ColumnInfo(name = "surah") var surahNumber: Int,
    @ColumnInfo(name = "surah_name") var surahName: String,
    @ColumnInfo(name = "ayah") var number: Int,
    @PrimaryKey @ColumnInfo(name = "ayah_id") var ayahId: String,
    var text: String,
    @ColumnInfo(name = "text_simple") var textSimple: String,
    var translation: String
)
