/*
 * Robolectric tests of the ayah actions, each starting the launcher activity through Host. The
 * test switches the page to translation mode and long-presses the second ayah row to open the
 * actions sheet. It then taps sheet items by their Indonesian titles and checks the clipboard, the
 * bookmarks drawer, the chooser intent that is started, and the PNG written under cacheDir/images.
 * Native graphics mode lets bitmaps keep real pixels and sizes, so the decoded PNG can be
 * measured.
 */
package com.solreno.qtt

import android.app.Activity
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.solreno.qtt.extensions.generateAndShareImage
import com.solreno.qtt.model.AyahDetailed
import com.solreno.qtt.ui.fragment.TranslationPageFragment
import com.solreno.qtt.ui.widget.QuranViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The ayah actions of the translation view, the bookmarks drawer and the shared ayah card. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AyahActionsTest {
    /**
     * Both the copy test and the text share test check only that the text ends with this. It is
     * the translation of 1:2 and its reference, so whatever comes before it is not pinned.
     */
    private val reference = "Segala puji bagi Allah, Tuhan seluruh alam\n\n(QS Al-Fatihah [1]: 2)"

    /**
     * Drops the app's singletons and restarts the content providers before each test, so bookmarks
     * and settings from one test do not reach the next.
     */
    @Before
    fun setUp() = Host.reset()

    /**
     * Clicks the mode button and runs the looper, so the page view has switched mode before the
     * caller looks for its views.
     */
    private fun toggle(activity: Activity) {
        activity.requireViewById<View>(R.id.fab_toggle_mode).performClick()
        Host.idle()
    }

    /** Long-presses the second ayah row of the translation view of the page on screen. */
    private fun longPressSecondAyah(activity: Activity) {
        toggle(activity)
        val list = Host.page<TranslationPageFragment>(activity)
            .requireViewById<RecyclerView>(R.id.recycler_view)
        // The rows load off the main thread, so the looper runs until position 1 is bound.
        // Position 0 shows the surah header together with the first ayah, so position 1 is the
        // second ayah: 1:2 on page 1.
        Host.idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        Host.idle()
    }

    /** The intent that the chooser last started by the activity offers. */
    private fun sharedIntent(activity: Activity): Intent {
        // nextStartedActivity removes the intent it returns, so each started chooser can be read
        // once.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    }

    private fun sharedPng(activity: Activity): android.graphics.Bitmap {
        val send = sharedIntent(activity)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The uri must name the file provider's images path, and the bytes are read from the
        // matching file in cacheDir.
        assertEquals("content://com.solreno.qtt.fileprovider/images/share.png", uri.toString())
        assertEquals("image/png", send.type)
        return File(activity.cacheDir, "images/share.png").inputStream().use(BitmapFactory::decodeStream)
    }

    @Test
    fun copyPutsTheFormattedAyahOnTheClipboard() {
        val activity = Host.launch().get()
        longPressSecondAyah(activity)
        // Sheet items are matched by their exact shown text, so these titles must match the app's
        // strings.
        Host.tapSheetItem("Salin")
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.endsWith(reference))
    }

    @Test
    fun bookmarkListsTheAyahInTheDrawerWhichOpensItsPageAndTheSameItemRemovesIt() {
        val activity = Host.launch().get()
        val pager = activity.requireViewById<QuranViewPager>(R.id.quran_pager)
        // Pages run right to left over the positions, so moving back two goes forward two pages:
        // page 1 to page 3.
        pager.setCurrentItem(pager.currentItem - 2, false)
        longPressSecondAyah(activity)
        Host.tapSheetItem("Tambah penanda")
        val bookmarks = activity.requireViewById<RecyclerView>(R.id.recycler_view_bookmarks)
        // The bookmark is saved on another thread, so the looper runs until the drawer shows its
        // one row.
        Host.idleUntil { bookmarks.childCount == 1 }
        val row = bookmarks.getChildAt(0)
        // The second ayah of page 3 is 2:7.
        assertEquals("Al-Baqarah (2): 7", row.requireViewById<TextView>(R.id.ayah_number).text)
        assertEquals("3", row.requireViewById<TextView>(R.id.page_number).text)

        // Returns to the page images and moves two pages back to page 1, so that the drawer click
        // has to change the page.
        toggle(activity)
        pager.setCurrentItem(pager.currentItem + 2, false)
        Host.idle()
        row.performClick()
        Host.idle()
        assertEquals("3", Host.pageNumber(activity))

        // Page 3 is on screen again, so the same ayah is long-pressed, and its sheet now offers
        // removal.
        longPressSecondAyah(activity)
        Host.tapSheetItem("Hapus penanda")
        Host.idleUntil { bookmarks.adapter!!.itemCount == 0 }
    }

    @Test
    fun shareAsTextStartsAChooserWithTheText() {
        val activity = Host.launch().get()
        longPressSecondAyah(activity)
        Host.tapSheetItem("Bagikan")
        Host.tapSheetItem("Bagikan sebagai teks")
        assertTrue(sharedIntent(activity).getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(reference))
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun shareAsImageScalesThePreviewWritesItAsPngAndSharesItsUri() {
        val activity = Host.launch().get()
        longPressSecondAyah(activity)
        Host.tapSheetItem("Bagikan")
        Host.tapSheetItem("Bagikan sebagai gambar")
        // Sharing as an image opens a preview dialog first, with a text scale seek bar.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val seekBar = dialog.findViewById<SeekBar>(R.id.seek_bar_textscale)!!
        seekBar.progress = 95
        // Setting the progress alone does not change the preview; the test calls stop-tracking
        // itself, as a released thumb would.
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        // Twice the 18sp of the Arabic text, at xhdpi's two pixels a unit
        assertEquals(72f, dialog.findViewById<TextView>(R.id.ayah_text)!!.textSize)
        // The positive button leads on to the file and the chooser; only a decodable, non-empty
        // image is required here.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Host.idle()
        assertTrue(sharedPng(activity).width > 0)
    }

    @Test
    fun generatedImageIsAThousandPixelCardSharedAsPng() {
        val activity = Host.launch().get()
        // Calls the extension directly on a hand-built ayah, skipping the sheet and dialog, to pin
        // the card's 1000 by 1000 pixel size.
        AyahDetailed(1, "Al-Fatihah", 2, "001002", "الحمد", "الحمد", "Segala puji")
            .generateAndShareImage(activity)
        val png = sharedPng(activity)
        assertEquals(1000, png.width)
        assertEquals(1000, png.height)
    }
}
