/*
 * Robolectric tests of the left drawer's two lists, the surah/juz index and the topic index. Each
 * list is the RecyclerView that forms its fragment's view. Rows are scrolled into view and polled
 * until bound, because the lists fill off the main thread. Clicks are judged by the page number
 * now on screen or by the activity that was started.
 */
package com.solreno.qtt

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solreno.qtt.ui.AboutActivity
import com.solreno.qtt.ui.fragment.IndexListFragment
import com.solreno.qtt.ui.fragment.SurahListFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The left drawer: the surah/juz index and the topic index. */
@RunWith(RobolectricTestRunner::class)
class IndexDrawerTest {
    @Before
    fun setUp() = Host.reset()

    /**
     * The fragment's view is the RecyclerView itself. single() fails if the activity holds no
     * fragment of type T, or more than one.
     */
    private inline fun <reified T : Fragment> list(activity: Activity): RecyclerView =
        (activity as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<T>().single().requireView() as RecyclerView

    private fun RecyclerView.row(position: Int): View {
        // A RecyclerView binds only rows near the screen, so a far position has no holder until it
        // is scrolled to and laid out.
        scrollToPosition(position)
        Host.idleUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun RecyclerView.text(position: Int) = row(position).requireViewById<TextView>(R.id.text).text

    @Test
    fun surahTabListsTheSurahsUnderTheirJuzAndOpensTheirFirstPage() {
        val activity = Host.launch().get()
        val list = list<SurahListFragment>(activity)
        Host.idleUntil { list.adapter != null }
        // 30 juz rows and 114 surah rows. Each juz row comes before the surahs that begin in it,
        // which puts Al-Baqarah at row 2 and Juz 2 at row 3.
        assertEquals(30 + 114, list.adapter!!.itemCount)
        val baqarah = list.row(2)
        assertEquals("Al-Baqarah", baqarah.requireViewById<TextView>(R.id.surah_name).text)
        assertEquals("Madaniyah - 286 ayat", baqarah.requireViewById<TextView>(R.id.surah_details).text)
        baqarah.performClick()
        Host.idle()
        // Al-Baqarah begins on page 2, and Juz 2 below on page 22.
        assertEquals("2", Host.pageNumber(activity))

        val juz2 = list.row(3) as TextView
        assertEquals("Juz 2", juz2.text)
        juz2.performClick()
        Host.idle()
        assertEquals("22", Host.pageNumber(activity))
    }

    @Test
    fun topicTabExpandsCollapsesAndOpensAnAyahRange() {
        val activity = Host.launch().get()
        val list = list<IndexListFragment>(activity)
        // The topics load asynchronously; the four top-level topics are expected in alphabetical
        // order.
        Host.idleUntil { list.adapter?.itemCount == 4 }
        assertEquals(listOf("Akhirat", "Al-Qur'an", "Iman", "Manusia"), (0..3).map { list.text(it) })

        // Tapping Manusia, at row 3, inserts its three children below it: 4 + 3 = 7 rows.
        list.row(3).performClick()
        Host.idleUntil { list.adapter!!.itemCount == 7 }
        assertEquals("Orang bertakwa", list.text(4))
        // Orang bertakwa, at row 4, is itself expandable, and adds its two ayah ranges: 7 + 2 = 9
        // rows.
        list.row(4).performClick()
        Host.idleUntil { list.adapter!!.itemCount == 9 }
        assertEquals("Al-Fatihah (1): 5 - 7", list.text(5))
        assertEquals("Al-Baqarah (2): 2 - 5", list.text(6))
        list.row(6).performClick()
        Host.idle()
        assertEquals("2", Host.pageNumber(activity))

        // Collapsing Manusia also removes the rows that Orang bertakwa expanded, so the count
        // drops from 9 straight to 4.
        list.row(3).performClick()
        Host.idle()
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals("Manusia", list.text(3))
    }

    @Test
    fun aTopicWhoseRowScrolledAwayBeforeItsAyahsArriveStillExpands() {
        val activity = Host.launch().get()
        val list = list<IndexListFragment>(activity)
        Host.idleUntil { list.adapter?.itemCount == 4 }
        // Iman, at row 2, gets 11 children. Row 0 is then tapped and the list scrolled to 14, so
        // row 0 is off screen when its four children arrive. They must still be inserted, and its
        // arrow turned to 90 degrees.
        list.row(2).performClick()
        Host.idleUntil { list.adapter!!.itemCount == 4 + 11 }
        list.row(0).performClick()
        list.scrollToPosition(14)
        Host.idleUntil { list.adapter!!.itemCount == 4 + 11 + 4 }
        assertEquals(90f, list.row(0).requireViewById<View>(R.id.icon_arrow).rotation)
        assertEquals("Al-Fatihah (1): 4", list.text(1))
    }

    @Test
    fun aTopicOfTenChildrenEndsWithAnItemThatOpensAbout() {
        val activity = Host.launch().get()
        val list = list<IndexListFragment>(activity)
        Host.idleUntil { list.adapter?.itemCount == 4 }
        // Iman's 11 children fill rows 3 to 13. The last of them, row 13, is the extra item after
        // its ten children, and it starts AboutActivity.
        list.row(2).performClick()
        Host.idleUntil { list.adapter!!.itemCount == 4 + 11 }
        list.row(13).performClick()
        assertEquals(AboutActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
