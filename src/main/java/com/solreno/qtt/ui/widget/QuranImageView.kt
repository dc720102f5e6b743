/*
 * Draws surah header backgrounds and numbered ayah markers for a page, from coordinates given in
 * page units and scaled to the view's current width. Callers assign the two lists, and each setter
 * triggers a redraw. onDraw paints the headers first, then the markers, and then lets the image
 * view paint its drawable.
 */
package com.solreno.qtt.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import com.solreno.qtt.R
import com.solreno.qtt.model.AyahMarker
import com.solreno.qtt.model.SurahHeader

class QuranImageView : AppCompatImageView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Assigning a new list calls invalidate so the next onDraw uses it; changing the old list in
     * place does not trigger a redraw.
     */
    var surahHeaders: List<SurahHeader> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    var ayahMarkers: List<AyahMarker> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    private val headerDrawable = ResourcesCompat.getDrawable(resources, R.drawable.bg_surah_header, null)
    private val circleStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ResourcesCompat.getColor(context.resources, R.color.color_on_primary, null)
        style = Paint.Style.STROKE
    }
    private val ayahNumberPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ResourcesCompat.getColor(context.resources, R.color.color_on_primary, null)
        typeface = ResourcesCompat.getFont(context, R.font.numbers)
        textAlign = Paint.Align.CENTER
    }

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // letterSpacing exists only from API 21, hence the check; older devices draw the
            // numbers with default spacing.
            ayahNumberPaint.letterSpacing = -0.05f
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Marker and header coordinates are given for a 1120px wide page
        val scale = width / 1120f

        if (surahHeaders.isNotEmpty()) {
            // Headers span the width minus 18dp and sit at a 9dp left margin, so the gap is equal
            // on both sides; the height is a fixed fraction of that width. At density 1 and a
            // 560px view, headerWidth is 542 and height is 57.
            val headerWidth = (width - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, resources.displayMetrics)).toInt()
            val height = (headerWidth.toDouble() * 0.1052631578947368).toInt()
            val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9f, resources.displayMetrics).toInt()

            for (header in surahHeaders) {
                val x = margin
                // header.y marks the header's vertical centre, so half the height is subtracted:
                // with scale 0.5 and y 200 the top is 100 - 28 = 72.
                val y = (header.y * scale).toInt() - height / 2

                headerDrawable?.setBounds(x, y, x + headerWidth, y + height)
                headerDrawable?.draw(canvas)
            }
        }

        if (ayahMarkers.isNotEmpty()) {
            circleStrokePaint.strokeWidth = scale * 3
            ayahNumberPaint.textSize = scale * 82

            val markerDiameter = scale * 24
            val markerRadius = markerDiameter / 2

            for (ayah in ayahMarkers) {
                val cx = scale * ayah.x
                val cy = scale * ayah.y

                // With scale 0.5 the text size is 41 and the radius 6, so the glyph is drawn 2.4px
                // right of x with its baseline 6px below y, and the number sits 3px below y.
                canvas.drawText("\u06dd", cx + markerRadius / 2.5f, cy + markerRadius, ayahNumberPaint)
                canvas.drawText(ayah.ayah.toString(), cx + markerRadius / 2.5f, cy + markerRadius / 2, ayahNumberPaint)
            }
        }

        // Called last, so the image drawable is painted over the headers and markers.
        super.onDraw(canvas)
    }
}
