/*
 * Extension functions on AyahDetailed handle actions on a single verse. showMenu opens a bottom
 * sheet for copy, bookmark and share, and its share item calls share, which offers the verse as
 * text or as an image. The image preview draws a laid-out view into a bitmap, while
 * generateAndShareImage paints a fixed 1000 by 1000 canvas itself. Both image paths save the
 * bitmap with saveToCache and send it to a chooser through a FileProvider URI built from the
 * package name.
 */
package com.solreno.qtt.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import com.solreno.qtt.R
import com.solreno.qtt.data.QuranInfo
import com.solreno.qtt.databinding.DialogShareImageBinding
import com.solreno.qtt.model.AyahDetailed
import com.solreno.qtt.model.Bookmark
import com.solreno.qtt.util.BookmarkUtils
import com.solreno.qtt.util.SettingUtils
import com.solreno.qtt.util.Utils
import com.github.rubensousa.bottomsheetbuilder.BottomSheetBuilder
import kotlin.math.max
import kotlin.math.min

fun AyahDetailed.showMenu(context: Context) {
	// Building this bookmark looks up the page number. The same object is checked against the
	// stored list and is also passed to add or remove.
	val bookmarkedAyah = Bookmark(surahNumber, surahName, number,
		QuranInfo.getPageFromSurahAyah(surahNumber, number), text)

	// The list is read once, when the menu opens. Both the menu choice and the bookmark toggle use
	// this snapshot, so a change made elsewhere while the sheet is open is not seen.
	val bookmarks = SettingUtils.getInstance(context.applicationContext).getBookmarks()

	BottomSheetBuilder(context, R.style.ThemeOverlay_MyTheme_BottomSheetDialog)
		.setMenu(if (bookmarks.contains(bookmarkedAyah)) R.menu.ayah_bookmarked else R.menu.ayah)
		.setItemClickListener {
			when (it.itemId) {
				// Copies the same formatted string as the text share, with arguments in this
				// order: Arabic text, translation, surah name, surah number, verse number.
				R.id.action_copy -> Utils.copyText(context, context.getString(
					R.string.format_share_translation,
					text, translation, surahName, surahNumber, number
				))
				R.id.action_bookmark -> {
					if (bookmarks.contains(bookmarkedAyah)) {
						BookmarkUtils.getInstance(context.applicationContext).removeBookmark(bookmarkedAyah)
					} else {
						BookmarkUtils.getInstance(context.applicationContext).addBookmark(bookmarkedAyah)
					}
				}
				R.id.action_share -> share(context)
			}
		}
		.createDialog()
		.show()
}

fun AyahDetailed.share(context: Context) {
	BottomSheetBuilder(context, R.style.ThemeOverlay_MyTheme_BottomSheetDialog)
		.setMenu(R.menu.share_ayah)
		.setItemClickListener {
			when (it.itemId) {
				R.id.action_share_as_text -> {
					val translationText = context.getString(
						R.string.format_share_translation,
						text, translation, surahName, surahNumber, number)
					// The cast throws if the context is not an Activity, so this path needs an
					// Activity context.
					ShareCompat.IntentBuilder.from((context as Activity))
						.setText(translationText)
						.setType("text/plain")
						.setChooserTitle(R.string.share_via)
						.startChooser()
				}
				R.id.action_share_as_image -> previewAndShareImage(context)
			}
		}
		.createDialog()
		.show()
}

fun AyahDetailed.previewAndShareImage(context: Context) {
	// Base sizes in pixels. The seek bar always multiplies these bases rather than the current
	// size, so repeated drags do not compound.
	val ayahTextSize = Utils.spToPx(context, 18f)
	val translationTextSize = Utils.spToPx(context, 14f)
	val binding = DialogShareImageBinding.inflate(LayoutInflater.from(context))
	binding.shareView.apply {
		ayahText.text = text
		ayahTranslation.text = translation
		ayahInfo.text = "(QS $surahName [$surahNumber]: $number)"
	}
	binding.seekBarTextscale.apply {
		setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
			override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

			}

			override fun onStartTrackingTouch(seekBar: SeekBar?) {

			}

			// Scales both texts once the user releases the seek bar
			override fun onStopTrackingTouch(seekBar: SeekBar?) {
				if (seekBar != null) {
					val progress = seekBar.progress.toFloat()
					// Converts progress to a factor. Progress 45 gives (45+5)/50 = 1.0, the base
					// size, and progress 0 gives 0.1.
					val value = (progress + 5f) / 50
					binding.shareView.ayahText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ayahTextSize * value)
					binding.shareView.ayahTranslation.setTextSize(TypedValue.COMPLEX_UNIT_PX, translationTextSize * value)
				}
			}
		})
	}


	AlertDialog.Builder(context)
		.setView(binding.root)
		.setPositiveButton(R.string.share) { di, _ ->
			di.dismiss()
			// Captures the view at the measured size from its last layout pass in the dialog.
			val bitmap = binding.shareView.root.toBitmap()
			// If saveToCache returns null, the share is skipped with no message.
			bitmap.saveToCache(context)?.let { file ->
				FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)?.let { uri ->
					val shareIntent = Intent().apply {
						action = Intent.ACTION_SEND
						addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
						// The provider supplies the MIME type for this URI, and the read flag lets
						// the receiving app open it.
						setDataAndType(uri, context.contentResolver.getType(uri))
						putExtra(Intent.EXTRA_STREAM, uri)
					}
					context.startActivity(
						Intent.createChooser(shareIntent, context.getString(R.string.share_via))
					)
				}
			}
		}
		.show()

}

fun AyahDetailed.generateAndShareImage(context: Context) {

	val textArabic = text
	val textTranslation = translation

	val translationTextSizeMax = 100f
	val translationTextSizeMin = 40f
	val arabicTextSizeMax = 120f
	val arabicTextSizeMin = 56f
	// Width in pixels the measured text is scaled to
	val textFitWidth = 790f

	val bitmapWidth = 1000
	val bitmapHeight = 1000
	val layoutWidth = 800

	val textPadding = 50


	val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
	val canvas = Canvas(bitmap)

	canvas.drawColor(Color.WHITE)

	val textArabicPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
		typeface = ResourcesCompat.getFont(context, R.font.lpmq_isepmisbah)
		textSize = 100f
		color = ResourcesCompat.getColor(context.resources, R.color.color_on_surface, null)
	}
	var realSize = Rect().apply {
		textArabicPaint.getTextBounds(textArabic, 0 , textArabic.length, this)
	}
	var actualTextWidth = realSize.right - realSize.left
	// The paint measures the text at 100px, scales it so one line would span textFitWidth, then
	// clamps it. A width of 395px gives 790/395*100 = 200, clamped to 120. A width of 1580px gives
	// 50, raised to 56. Empty text measures 0 wide, the float division gives infinity, and the
	// clamp returns the maximum.
	textArabicPaint.textSize = min(max(textFitWidth / actualTextWidth * textArabicPaint.textSize, arabicTextSizeMin), arabicTextSizeMax)

	val textTranslationPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
		textSize = 100f
		color = Color.BLACK
	}
	realSize = Rect().apply {
		textTranslationPaint.getTextBounds(textTranslation, 0, textTranslation.length, this)
	}
	actualTextWidth = realSize.right - realSize.left
	textTranslationPaint.textSize = min(max(textFitWidth / actualTextWidth * textTranslationPaint.textSize, translationTextSizeMin), translationTextSizeMax)

	val referencePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
		textSize = 48f
		color = Color.BLACK
		textAlign = Paint.Align.CENTER
	}


	// The text wraps at layoutWidth, centred. StaticLayout.Builder needs API 23, so older devices
	// use the deprecated constructor with the same settings.
	val layoutArabic =
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			StaticLayout.Builder.obtain(textArabic, 0, textArabic.length, textArabicPaint, layoutWidth)
				.setAlignment(Layout.Alignment.ALIGN_CENTER)
				.setLineSpacing(0.0f, 1.2f)
				.setIncludePad(false)
				.build()
		} else {
			@Suppress("DEPRECATION")
			StaticLayout(textArabic, textArabicPaint, layoutWidth,
				Layout.Alignment.ALIGN_CENTER, 1.2f, 0.0f, false)
		}


	var h = layoutArabic.height
	// The Arabic block ends above the centre line: x = (1000-800)/2 = 100, and its bottom sits
	// textPadding above y = 500, at 450.
	layoutArabic.draw(canvas, (bitmap.width - layoutWidth) / 2f, bitmap.height / 2f - h - textPadding)

	val layoutTranslation =
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			StaticLayout.Builder.obtain(textTranslation, 0, textTranslation.length, textTranslationPaint, layoutWidth)
				.setAlignment(Layout.Alignment.ALIGN_CENTER)
				.setLineSpacing(0.0f, 1.0f)
				.setIncludePad(false)
				.build()
		} else {
			@Suppress("DEPRECATION")
			StaticLayout(textTranslation, textTranslationPaint, layoutWidth,
				Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false)
		}
	// The translation block begins textPadding below the centre, at y = 550, and grows downward.
	layoutTranslation.draw(canvas, (bitmap.width - layoutWidth) / 2f, bitmap.height / 2f + textPadding)


	// The reference line is centred at x = 500, with its baseline 100px above the bottom edge.
	canvas.drawText("(QS $surahName [$surahNumber]: $number)", bitmap.width / 2f, (bitmapHeight-100).toFloat(), referencePaint)


	bitmap.saveToCache(context)?.let {
		FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", it)?.let { uri ->
			val shareIntent = Intent().apply {
				action = Intent.ACTION_SEND
				addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
				setDataAndType(uri, context.contentResolver.getType(uri))
				putExtra(Intent.EXTRA_STREAM, uri)
				putExtra(Intent.EXTRA_TEXT, "via Qur'an Tarjamah Tafsiriyah")
			}
			context.startActivity(
				Intent.createChooser(shareIntent, context.getString(R.string.share_via))
			)
		}
	}
}
