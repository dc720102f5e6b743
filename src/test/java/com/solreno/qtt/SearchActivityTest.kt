/*
 * Robolectric tests of search. It is opened from the pager's menu, built from the intent that the
 * menu started, and fed a submitted query. search() runs the looper until the progress bar is
 * gone, which marks the end of the search. The last test captures the async search instead of
 * running it, and destroys the screen and lets it be collected first. That test checks that the
 * search, run only afterwards, finds its screen gone without throwing.
 */
package com.solreno.qtt

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solreno.qtt.ui.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedAsyncTask
import java.lang.ref.WeakReference

/** Search, opened from the main menu. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @Before
    fun setUp() = Host.reset()

    private fun search(query: String): SearchActivity {
        val pager = Host.launch().get()
        shadowOf(pager).clickMenuItem(R.id.action_search)
        val activity = Host.next(pager) as SearchActivity
        activity.requireViewById<SearchView>(R.id.search_view).setQuery(query, true)
        // The search runs off the main thread; the progress bar is gone once it has finished.
        Host.idleUntil { activity.requireViewById<View>(R.id.progress_bar).visibility == View.GONE }
        return activity
    }

    @Test
    fun aSpellingVariantFindsItsNormalFormAndAResultOpensTheAyahActions() {
        val activity = search("muhamad")
        val list = activity.requireViewById<RecyclerView>(R.id.recycler_view)
        // Three children: the count row and two results.
        Host.idleUntil { list.childCount == 3 }
        assertEquals("2 hasil", (list.getChildAt(0) as TextView).text)
        val first = list.getChildAt(1)
        assertEquals("Al-Baqarah(2) : 4", first.requireViewById<TextView>(R.id.ayah_number).text)
        first.performClick()
        Host.idle()
        // A result tap opens the ayah actions as a bottom sheet.
        assertTrue((ShadowDialog.getLatestDialog() as BottomSheetDialog).isShowing)
    }

    @Test
    fun aWordFoundNowhereShowsTheEmptyView() {
        val activity = search("zzzz")
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.empty).visibility)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.recycler_view).visibility)
    }

    /** Submits [query] and closes the screen before the search starts; the screen then is let go. */
    private fun submitAndClose(query: String): WeakReference<SearchActivity> {
        val pager = Host.launch().get()
        shadowOf(pager).clickMenuItem(R.id.action_search)
        // Built by hand rather than through Host.next, so the controller remains to drive the
        // screen down through its lifecycle.
        val screen = Robolectric.buildActivity(SearchActivity::class.java,
            shadowOf(pager).nextStartedActivity).setup()
        screen.get().requireViewById<SearchView>(R.id.search_view).setQuery(query, true)
        // Destroyed while the search is still only queued with the overriding executor.
        screen.pause().stop().destroy()
        // Only a weak reference leaves here, so this test does not keep the screen reachable.
        return WeakReference(screen.get())
    }

    @Test
    fun aSearchWhoseScreenIsGoneBeforeItStartsIsSkipped() {
        val searches = ArrayList<Runnable>()
        // Async tasks are collected instead of run, so the test decides when the search starts.
        ShadowPausedAsyncTask.overrideExecutor { searches.add(it) }
        val screen = submitAndClose("muhamad")
        // GC is asked for until the destroyed screen is collected, proving nothing else holds it.
        Host.idleUntil { System.gc(); screen.get() == null }
        // The search finds its screen gone and skips its work, rather than throwing.
        searches.single().run()
        Host.idle()
    }
}
