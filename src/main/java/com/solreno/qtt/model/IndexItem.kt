package com.solreno.qtt.model

/**
 * The ayahs ayahStart to ayahEnd of one surah; ayah is the first of them, or null for the extra
 * item that opens the about screen.
 */
class IndexItem(
    var level: Int,
    var ayah: AyahDetailed?,
    var ayahStart: Int,
    var ayahEnd: Int
) : IndexBaseItem
