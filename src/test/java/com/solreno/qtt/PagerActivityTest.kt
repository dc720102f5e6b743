/*
 * Robolectric tests of the main page view, driven through its views, menu, pager and the main
 * looper. Pager positions run right to left, so the next page is the position minus one. The tests
 * check that the bars hide on a timer, the seek bar jump, go-back, the translation toggle, back
 * with an open drawer, and the menu path to about and tashih. A second launch checks the page that
 * was stored.
 */
package com.solreno.qtt

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.Gravity
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.solreno.qtt.ui.AboutActivity
import com.solreno.qtt.ui.TashihActivity
import com.solreno.qtt.ui.fragment.QuranPageFragment
import com.solreno.qtt.ui.fragment.TranslationPageFragment
import com.solreno.qtt.ui.widget.QuranViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The page view and what moves it: bars, seek bar, go-back, swipe, mode toggle, back, about. */
@RunWith(RobolectricTestRunner::class)
class PagerActivityTest {
    @Before
    fun setUp() = Host.reset()

    @Test
    fun barsHideAfterTwoSecondsAndATapOnThePageTogglesThem() {
        val activity = Host.launch().get()
        val pager = activity.requireViewById<QuranViewPager>(R.id.quran_pager)
        val appBar = activity.requireViewById<View>(R.id.app_bar)
        // Advancing the clock two seconds reaches the bars' auto-hide, and the following idle lets
        // the hide finish before visibility is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        Host.idle()
        assertFalse(pager.isNavShown)
        assertEquals(View.GONE, appBar.visibility)
        // The tap lands on the page image inside the current page fragment.
        Host.page<QuranPageFragment>(activity).requireViewById<View>(R.id.page_image).performClick()
        Host.idle()
        assertTrue(pager.isNavShown)
        assertEquals(View.VISIBLE, appBar.visibility)
    }

    @Test
    fun seekBarJumpsGoBackReturnsAndTheLastPageIsSaved() {
        val activity = Host.launch().get()
        val seekBar = activity.requireViewById<SeekBar>(R.id.seek_bar_page)
        val listener = shadowOf(seekBar).onSeekBarChangeListener
        // Progress counts from 0, so 49 is page 50. The tooltip updates while tracking, before any
        // jump.
        listener.onStartTrackingTouch(seekBar)
        seekBar.progress = 49
        assertEquals("Hal. 50\nAli 'Imran", activity.requireViewById<TextView>(R.id.seekbar_tooltip).text)
        // Releasing the thumb is what moves the pager to page 50.
        listener.onStopTrackingTouch(seekBar)
        Host.idle()
        assertEquals("50", Host.pageNumber(activity))

        // Go-back returns to the page shown before the seek jump.
        activity.requireViewById<View>(R.id.fab_go_back).performClick()
        Host.idle()
        assertEquals("1", Host.pageNumber(activity))

        // A swipe to the next page, which lies to the left
        val pager = activity.requireViewById<QuranViewPager>(R.id.quran_pager)
        // Position minus one is the next page, page 2; smooth scrolling stands in for a swipe.
        pager.setCurrentItem(pager.currentItem - 1, true)
        Host.idle()
        assertEquals("2", Host.pageNumber(activity))
        // The seek bar follows the page: page 2 is progress 1.
        assertEquals(1, seekBar.progress)
        // A fresh launch opens at page 2, so the last page shown was stored.
        assertEquals("2", Host.pageNumber(Host.launch().get()))
    }

    @Test
    fun toggleShowsTheAyahsOfThePageWithSurahHeader() {
        val activity = Host.launch().get()
        val pager = activity.requireViewById<QuranViewPager>(R.id.quran_pager)
        // Position minus one from page 1 is page 2, where Al-Baqarah begins.
        pager.setCurrentItem(pager.currentItem - 1, false)
        activity.requireViewById<View>(R.id.fab_toggle_mode).performClick()
        val list = Host.page<TranslationPageFragment>(activity)
            .requireViewById<RecyclerView>(R.id.recycler_view)
        Host.idleUntil { list.childCount > 0 }
        // Position 0 holds the surah header, the basmalah and ayah 1, so ayah 2 comes at position
        // 1.
        assertEquals(5, list.adapter!!.itemCount)
        val header = list.getChildAt(0)
        assertEquals("surah 002", header.requireViewById<TextView>(R.id.surah_name_icon).text)
        assertEquals(View.VISIBLE, header.requireViewById<View>(R.id.basmalah).visibility)
        assertEquals("Alif Lām Mīm", header.requireViewById<TextView>(R.id.ayah_translation).text)
        assertEquals("2", list.getChildAt(1).requireViewById<TextView>(R.id.ayah_number).text)

        // Toggling back shows the image of the same page.
        activity.requireViewById<View>(R.id.fab_toggle_mode).performClick()
        Host.idle()
        assertEquals("2", Host.pageNumber(activity))
    }

    @Test
    fun backClosesTheOpenDrawerBeforeItLeaves() {
        val activity = Host.launch().get()
        val drawer = activity.requireViewById<DrawerLayout>(R.id.drawer_layout)
        // Robolectric draws no frames: the drawer's slide moves on with each drawn frame.
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        shadowOf(activity).clickMenuItem(R.id.action_bookmarks)
        // Opening bookmarks from the menu slides in the end drawer. Each poll draws one frame
        // until the drawer reports it is open.
        Host.idleUntil { activity.window.decorView.draw(frame); drawer.isDrawerOpen(Gravity.END) }
        // With a drawer open, back closes the drawer and the activity stays, as isFinishing
        // confirms.
        activity.onBackPressed()
        Host.idleUntil { activity.window.decorView.draw(frame); !drawer.isDrawerOpen(Gravity.END) }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aboutOpensFromTheMenuAndTashihFromAbout() {
        val activity = Host.launch().get()
        shadowOf(activity).clickMenuItem(R.id.action_about)
        // Host.next builds the activity that the menu click started, so its class can be checked.
        val about = Host.next(activity)
        assertEquals(AboutActivity::class.java, about.javaClass)
        about.requireViewById<View>(R.id.button_tashih).performClick()
        assertEquals(TashihActivity::class.java, Host.next(about).javaClass)
    }
}
