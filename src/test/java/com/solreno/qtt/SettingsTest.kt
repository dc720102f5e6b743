/*
 * Robolectric tests of settings, opened from the pager's menu. Native graphics keeps real page
 * bitmaps. The dark mode test flips the switch, then checks the stored int, and checks that a new
 * launch of the pager uses it as local night mode with an inverted page image. The size test
 * resizes Arabic text through the seek bar preference row. It then checks that both the row's
 * preview and an already shown translation row take the new size.
 */
package com.solreno.qtt

import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import androidx.recyclerview.widget.RecyclerView
import com.solreno.qtt.ui.SettingsActivity
import com.solreno.qtt.ui.fragment.QuranPageFragment
import com.solreno.qtt.ui.fragment.SettingsFragment
import com.solreno.qtt.ui.fragment.TranslationPageFragment
import com.solreno.qtt.ui.widget.QuranImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Settings, opened from the main menu: dark mode and the text sizes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {
    @Before
    fun setUp() = Host.reset()

    private fun settings(pager: android.app.Activity): SettingsFragment {
        shadowOf(pager).clickMenuItem(R.id.action_settings)
        val activity = Host.next(pager) as SettingsActivity
        // SettingsActivity holds its fragment in settings_container.
        return activity.supportFragmentManager.findFragmentById(R.id.settings_container) as SettingsFragment
    }

    @Test
    fun darkModeIsStoredAndTheNextPageViewIsDarkWithInvertedPages() {
        val fragment = settings(Host.launch().get())
        // The switch is toggled through the preference itself, which shows a dialog and stores the
        // mode.
        fragment.findPreference<SwitchPreferenceCompat>("preference_night_mode_toggle")!!.performClick()
        Host.idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        val stored = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext())
            .getInt("preference_night_mode", 0)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, stored)

        // Only a new launch of the pager is checked for the dark mode, through its local night
        // mode.
        val dark = Host.launch().get() as AppCompatActivity
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, dark.delegate.localNightMode)
        val image = Host.page<QuranPageFragment>(dark).requireViewById<QuranImageView>(R.id.page_image)
        // The page image loads off the main thread, so the looper runs until it is set. 0xFF minus
        // 0x55 is 0xAA in each channel.
        Host.idleUntil { image.drawable != null }
        // The page's grey bar, 0x555555, comes out inverted
        assertEquals(0xFFAAAAAA.toInt(), (image.drawable as BitmapDrawable).bitmap.getPixel(56, 16))
    }

    @Test
    fun theArabicSizeSeekBarSizesThePreviewAndTheTranslationView() {
        val pager = Host.launch().get()
        // The translation view is opened and bound first, so a shown row exists to be resized
        // later.
        pager.requireViewById<View>(R.id.fab_toggle_mode).performClick()
        val ayahs = Host.page<TranslationPageFragment>(pager).requireViewById<RecyclerView>(R.id.recycler_view)
        Host.idleUntil { ayahs.findViewHolderForAdapterPosition(1) != null }

        val list = settings(pager).listView
        // The seek bar row is found by its title among the list's children.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(android.R.id.title)?.text == "Ukuran teks Arab" }
        val seekBar = row.requireViewById<SeekBar>(R.id.seekbar)
        val listener = shadowOf(seekBar).onSeekBarChangeListener
        listener.onStartTrackingTouch(seekBar)
        // Progress counts from a 12sp minimum, so 30 - 12 = 18 asks for 30sp.
        seekBar.progress = 30 - 12
        listener.onStopTrackingTouch(seekBar)
        Host.idle()

        // textSize reports pixels, so the expected 30sp is converted with this configuration's
        // display metrics.
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30f, pager.resources.displayMetrics)
        assertEquals(px, row.requireViewById<TextView>(R.id.seekbar_textsize_preview).textSize)
        val ayah = ayahs.findViewHolderForAdapterPosition(1)!!.itemView
        // The translation row already on screen takes the new size without the page being
        // reopened.
        assertEquals(px, ayah.requireViewById<TextView>(R.id.ayah_text).textSize)
    }
}
