/*
 * Bookmark whose equality uses only surah and ayah numbers, so different pages or texts for the
 * same ayah count as one bookmark.
 */
package com.solreno.qtt.model

class Bookmark(var surahNumber: Int,var surahName: String,var ayahNumber: Int,var pageNumber: Int,var ayahText: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val bookmark = other as Bookmark
        return surahNumber == bookmark.surahNumber &&
                ayahNumber == bookmark.ayahNumber
    }

    override fun hashCode(): Int {
        // Equal surah/ayah pairs give equal hashes; e.g. surah 2, ayah 5 gives 2 or 5 = 7.
        return surahNumber or ayahNumber
    }
}
