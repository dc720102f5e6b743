/*
 * Holds shared constants: the database file name and version that both database helpers open,
 * numeric bounds, and preference keys.
 */
package com.solreno.qtt.data

@Suppress("UNUSED")
object Constants {
    const val DB_NAME = "quran.db"
    const val DB_VERSION = 12
    const val NO_PAGE_SAVED = 1
    const val SURAHS_COUNT = 114
    const val JUZ_COUNT = 30
    const val AYAH_MAX = 286
    const val AYAH_MIN = 1
    const val SURAH_FIRST = 1
    const val SURAH_LAST = 114
    const val PAGES_FIRST = 1
    const val PAGES_LAST = 604
    const val PREF_LAST_PAGE = "lastPage"
    const val PREF_BOOKMARKS = "bookmarks"
}
