package com.solreno.qtt

import com.solreno.qtt.data.QuranInfo
import org.junit.Assert.assertEquals
import org.junit.Test

/** The mushaf facts that page moves, the indexes and the translation view rest on. */
class QuranInfoTest {
    @Test
    fun pagesRunRightToLeftOverThePagerPositions() {
        assertEquals(603, QuranInfo.getPosFromPage(1))
        assertEquals(0, QuranInfo.getPosFromPage(604))
        assertEquals(50, QuranInfo.getPageFromPos(554))
    }

    @Test
    fun aPageTakesTheJuzAndSurahOfItsFirstAyah() {
        // Juz 4 begins at 3:93, the second ayah of page 62
        assertEquals(62, QuranInfo.getStartingPageForJuz(4))
        assertEquals(3, QuranInfo.getJuzFromPage(62))
        assertEquals(4, QuranInfo.getSurahNumFromPage(106))
        assertEquals(106, QuranInfo.getPageFromSurahAyah(5, 1))
    }

    @Test
    fun theAyahsOfAPageCrossASurahBoundaryInReadingOrder() {
        assertEquals(listOf("004176", "005001", "005002"), QuranInfo.getAyahIDsOnPage(106))
    }
}
