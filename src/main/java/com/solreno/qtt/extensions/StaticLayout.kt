/*
 * Draws the layout with its top-left corner at (x, y) and restores the canvas even if drawing
 * throws.
 */
package com.solreno.qtt.extensions

import android.graphics.Canvas
import android.text.StaticLayout

fun StaticLayout.draw(canvas: Canvas, x: Float, y: Float) {
	val save = canvas.save()
	canvas.translate(x, y)
	try {
		this.draw(canvas)
	} finally {
		canvas.restoreToCount(save)
	}
}
