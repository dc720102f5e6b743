package com.solreno.qtt.data

import com.solreno.qtt.model.Surah
import com.solreno.qtt.model.SurahJuz

/**
 * Facts of the 604-page Madani mushaf (Hafs), taken from quran-meta. Besides surah:ayah, an ayah
 * has a whole-Quran number, from 1 for 1:1 to 6236 for 114:6.
 */
object QuranInfo {
    /** Number of ayahs in each surah. */
    private val surahAyahs = parse(
        """
        7 286 200 176 120 165 206 75 129 109 123 111 43 52 99 128 111 110 98 135 112 78 118 64 77
        227 93 88 69 60 34 30 73 54 45 83 182 88 75 85 54 53 89 59 37 35 38 29 18 45 60 49 62 55 78
        96 29 22 24 13 14 11 11 18 12 12 30 52 52 44 28 28 20 56 40 31 50 40 46 42 29 19 36 25 22 17
        19 26 30 20 15 21 11 8 8 19 5 8 8 11 11 8 3 9 5 4 7 3 6 3 5 4 5 6
        """
    )

    /** Number of ayahs on each page. */
    private val pageAyahs = parse(
        """
        7 5 11 8 5 8 11 9 4 8 7 7 5 5 8 4 7 7 7 8 7 4 8 10 6 7 5 5 4 6 6 8 5 4 5 6 3 4 8 3 4 4 3 5 5
        5 7 1 4 9 6 7 7 8 8 7 9 9 7 6 8 9 8 7 6 11 8 8 5 4 8 8 7 6 8 6 6 5 3 5 4 3 7 4 7 7 8 6 9 5 7
        5 3 7 4 8 8 6 7 6 7 7 8 8 5 3 3 4 4 4 6 8 5 5 4 5 7 7 6 6 6 7 6 8 5 5 7 8 10 9 8 9 8 7 9 5 8
        9 4 7 9 8 6 7 6 5 4 5 6 8 11 11 8 7 6 8 6 10 6 8 6 8 9 16 10 7 6 6 6 4 4 7 8 9 8 11 8 8 9 8
        7 5 7 9 8 6 6 7 7 6 5 5 4 7 7 7 7 4 7 7 7 6 7 5 6 5 7 6 8 6 5 8 9 11 8 9 8 10 9 9 8 7 7 9 9
        8 8 9 9 10 7 9 11 9 10 10 8 8 7 6 9 11 6 9 8 9 8 8 5 8 5 10 6 8 6 5 8 6 9 9 10 15 16 20 19
        20 15 8 12 8 8 12 10 8 7 8 6 9 8 8 10 7 10 10 11 11 9 8 9 11 10 8 11 11 5 7 7 11 8 8 13 9 14
        13 11 14 13 13 13 12 19 15 25 14 13 12 11 11 15 12 10 10 14 11 9 13 15 9 9 11 11 5 10 8 7 8
        8 9 9 8 6 17 10 15 17 15 15 15 14 10 10 7 4 5 7 10 5 3 5 9 9 12 11 12 12 10 19 20 21 23 28
        25 23 24 23 21 13 9 13 9 11 8 13 12 10 8 8 7 7 8 7 9 11 7 7 10 8 9 7 8 7 7 11 11 10 9 8 9 9
        10 11 8 9 6 11 9 10 6 9 7 8 5 8 7 4 8 11 7 7 8 9 8 9 9 8 7 12 8 6 13 15 13 14 16 13 24 27 25
        26 24 27 29 16 10 16 19 22 10 5 11 10 9 7 9 11 7 8 9 9 8 7 9 9 8 11 8 11 9 9 9 8 8 10 5 7 9
        13 7 12 12 11 14 13 13 16 18 21 20 13 9 10 10 9 6 8 7 11 8 10 9 9 6 8 5 5 7 7 15 20 16 24 21
        23 17 18 26 18 24 21 22 22 24 27 27 34 26 23 8 7 6 5 6 5 10 4 6 7 8 5 6 7 9 8 7 7 9 9 5 7 7
        5 12 14 19 27 18 26 28 29 15 18 13 15 19 18 30 28 26 20 25 31 30 25 31 42 29 25 28 27 22 32
        30 23 27 29 26 27 12 18 21 17 14 14 15
        """
    )

    /** Whole-Quran number of the first ayah of each juz. Juz 4, 7, 11 and 26 start mid-page. */
    private val juzFirst = intArrayOf(
        1, 149, 260, 386, 517, 641, 751, 900, 1042, 1201, 1328, 1479, 1649, 1803, 2030, 2215, 2484,
        2674, 2876, 3215, 3386, 3564, 3733, 4090, 4265, 4511, 4706, 5105, 5242, 5673
    )

    /** Madani surahs; the others are Makki. */
    private val madani = intArrayOf(
        2, 3, 4, 5, 8, 9, 13, 22, 24, 33, 47, 48, 49, 55, 57, 58, 59, 60, 61, 62, 63, 64, 65, 66,
        76, 98, 99, 110
    )

    /** Whole-Quran number of the first ayah of each surah, then 6237. */
    private val surahFirst = firsts(surahAyahs)

    /** Whole-Quran number of the first ayah of each page, then 6237. */
    private val pageFirst = firsts(pageAyahs)

    private fun parse(text: String) =
        text.trim().split(Regex("\\s+")).map { it.toInt() }.toIntArray()

    private fun firsts(counts: IntArray): IntArray {
        val result = IntArray(counts.size + 1)
        result[0] = 1
        for (i in counts.indices) result[i + 1] = result[i] + counts[i]
        return result
    }

    /** Index of the last entry of the ascending array a that is not greater than n. */
    private fun floorIndex(a: IntArray, n: Int): Int {
        val i = a.binarySearch(n)
        return if (i >= 0) i else -i - 2
    }

    private fun juzOf(number: Int) = floorIndex(juzFirst, number) + 1

    private fun pageOf(number: Int) = floorIndex(pageFirst, number) + 1

    /** Not String.format, which may give non-Latin digits in some locales. */
    private fun pad3(n: Int) = n.toString().padStart(3, '0')

    fun getPageFromSurahAyah(surah: Int, ayah: Int): Int =
        pageOf(surahFirst[surah - 1] + ayah - 1)

    /** Pages run right to left as in a printed mushaf, so position 0 is the last page. */
    fun getPosFromPage(page: Int): Int = Constants.PAGES_LAST - page

    fun getPageFromPos(pos: Int): Int = Constants.PAGES_LAST - pos

    /** Surah of the first ayah of the page. */
    fun getSurahNumFromPage(page: Int): Int = floorIndex(surahFirst, pageFirst[page - 1]) + 1

    /** Juz of the first ayah of the page. */
    fun getJuzFromPage(page: Int): Int = juzOf(pageFirst[page - 1])

    fun getPageNumberForSurah(surah: Int): Int = pageOf(surahFirst[surah - 1])

    fun getStartingPageForJuz(juz: Int): Int = pageOf(juzFirst[juz - 1])

    /** Ids in the form of the ayah_id column, e.g. "002005" for 2:5, in reading order. */
    fun getAyahIDsOnPage(page: Int): List<String> =
        (pageFirst[page - 1] until pageFirst[page]).map {
            val s = floorIndex(surahFirst, it)
            pad3(s + 1) + pad3(it - surahFirst[s] + 1)
        }

    /** The app ships no surah-name font, so the mark is the number, e.g. "surah 002". */
    fun getSurahNameIcon(surah: Int, withWord: Boolean = true): String =
        (if (withWord) "surah " else "") + pad3(surah)

    fun getSurahIsMakki(surah: Int): Boolean = surah !in madani

    fun getNumAyahs(surah: Int): Int = surahAyahs[surah - 1]

    /**
     * A juz row for each juz, followed by a row for each surah whose first ayah is in that juz.
     * Surahs missing from the list are left out.
     */
    fun getQuranIndex(surahs: List<Surah>): List<SurahJuz> {
        val byNumber = surahs.associateBy { it.number }
        val rows = ArrayList<SurahJuz>()
        var surah = 1
        for (juz in 1..juzFirst.size) {
            rows.add(SurahJuz(1, null, juz))
            while (surah <= surahAyahs.size && juzOf(surahFirst[surah - 1]) == juz) {
                byNumber[surah]?.let { rows.add(SurahJuz(0, it, juz)) }
                surah++
            }
        }
        return rows
    }
}
