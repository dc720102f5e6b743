package com.solreno.qtt.model

/**
 * Equality and hashing cover all six fields, including x and y.
 */
data class AyahMarker(
    var id: Int,
    var surah: Int,
    var ayah: Int,
    var page: Int,
    var x: Int,
    var y: Int,
)
