/*
 * Plain mutable holder for an ayah's ids, texts and translation; not a Room entity.
 */
package com.solreno.qtt.model

data class Ayah(
    var id: Int,
    var surahNumber: Int,
    var number: Int,
    var ayahId: String,
    var text: String,
    var textSimple: String,
    var translation: String
)
