/*
 * Room row in ayah_marker tying a surah/ayah pair to a page and an x/y point.
 */
package com.solreno.qtt.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ayah_marker")
data class AyahMarker(
    @PrimaryKey var id: Int,
    var surah: Int,
    var ayah: Int,
    var page: Int,
    var x: Int,
    var y: Int,
)
