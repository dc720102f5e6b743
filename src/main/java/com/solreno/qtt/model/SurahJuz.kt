package com.solreno.qtt.model

/**
 * One row of the surah/juz index: rowType 0 is a surah row, any other a juz row.
 */
data class SurahJuz(
    var rowType: Int,
    var surah: Surah?,
    var juz: Int
)
