/*
 * Robolectric test with native graphics that launches the app twice. The first launch waits for
 * page 1's image and ayah markers, checks the page number, surah and juz labels, and saves a
 * screenshot. It then stores page 50 as the last page and checks that a new launch shows that
 * page.
 */
package com.solreno.qtt

import android.graphics.Bitmap
import android.widget.TextView
import com.solreno.qtt.ui.fragment.QuranPageFragment
import com.solreno.qtt.ui.widget.QuranImageView
import com.solreno.qtt.util.SettingUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start: the launcher activity shows the saved page, or page 1, with the data of that
 * page. It also leaves a picture of the first screen in target/first-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    /**
     * Calls Host.reset before every test method, ahead of any launch.
     */
    @Before
    fun setUp() = Host.reset()

    @Test
    fun opensPageOneThenTheSavedPage() {
        val activity = Host.launch().get()
        val page = Host.page<QuranPageFragment>(activity)
        val image = page.requireViewById<QuranImageView>(R.id.page_image)
        // The label checks wait until the image has both a drawable and at least one ayah marker.
        Host.idleUntil { image.drawable != null && image.ayahMarkers.isNotEmpty() }
        assertEquals("1", page.requireViewById<TextView>(R.id.page_number).text)
        assertEquals("Al-Fatihah", page.requireViewById<TextView>(R.id.surah_name).text)
        assertEquals("Juz 1", page.requireViewById<TextView>(R.id.juz_name).text)
        // Page 1 must carry markers for ayahs 1 through 7 in exactly this order.
        assertEquals((1..7).toList(), image.ayahMarkers.map { it.ayah })
        Host.idleUntil { image.surahHeaders.isNotEmpty() }
        screenshot(activity.window.decorView)

        // Saving page 50 before the second launch is what lets that launch show 50 instead of 1.
        SettingUtils.getInstance(RuntimeEnvironment.getApplication()).setLastPage(50)
        val next = Host.page<QuranPageFragment>(Host.launch().get())
        assertEquals("50", next.requireViewById<TextView>(R.id.page_number).text)
    }

    private fun screenshot(view: android.view.View) {
        // The bitmap takes the view's laid-out size, and Bitmap.createBitmap throws if either side
        // is zero.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        // This relative path resolves against the working directory, so a missing target folder
        // makes the stream fail to open.
        File("target/first-screen.png").outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        assertNotNull(bitmap)
    }
}
