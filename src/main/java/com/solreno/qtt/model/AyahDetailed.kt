package com.solreno.qtt.model

/**
 * Unlike Ayah, it has no id and carries surahName. Equality uses every field.
 */
data class AyahDetailed(
    var surahNumber: Int,
    var surahName: String,
    var number: Int,
    var ayahId: String,
    var text: String,
    var textSimple: String,
    var translation: String
)
