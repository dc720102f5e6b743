/*
 * View extensions for slide and fade animations, a rotation toggle and rendering to a bitmap. Hide
 * methods move or fade the view and set it to GONE when the animation ends. Show methods set
 * VISIBLE and zero alpha first, then animate to full opacity and zero offset.
 */
package com.solreno.qtt.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

fun View.slideTopHide() {
	animate()
		.translationY(-height.toFloat())
		.alpha(0f)
		.setListener(object : AnimatorListenerAdapter() {
			override fun onAnimationEnd(animation: Animator) {
				super.onAnimationEnd(animation)
				visibility = View.GONE
			}
		})
}

fun View.slideTopShow() {
	visibility = View.VISIBLE
	alpha = 0f
	// ViewPropertyAnimator keeps its listener between animations, so a hide listener left attached
	// would set GONE when this show ends.
	animate()
		.translationY(0f)
		.alpha(1f)
		.setListener(null)
}

fun View.slideBottomHide() {
	animate()
		.translationY(height.toFloat())
		.alpha(0f)
		.setListener(object : AnimatorListenerAdapter() {
			override fun onAnimationEnd(animation: Animator) {
				super.onAnimationEnd(animation)
				visibility = View.GONE
			}
		})
}

fun View.slideBottomShow() {
	visibility = View.VISIBLE
	alpha = 0f
	animate()
		.translationY(0f)
		.alpha(1f)
		.setListener(null)
}

fun View.fadeOut() {
	animate()
		.alpha(0f)
		.setListener(object : AnimatorListenerAdapter() {
			override fun onAnimationEnd(animation: Animator) {
				super.onAnimationEnd(animation)
				visibility = View.GONE
			}
		})
}

fun View.fadeIn() {
	visibility = View.VISIBLE
	alpha = 0f
	animate()
		.alpha(1f)
		.setListener(null)
}

fun View.rotate90(rotate: Boolean) {
	// True rotates from 0 to 90 degrees and false from 90 back to 0, always starting from that
	// fixed endpoint.
	val from = if (rotate) 0f else 90f
	val to = if (rotate) 90f else 0f
	ObjectAnimator.ofFloat(this, View.ROTATION, from, to).apply {
		start()
	}
}

fun View.toBitmap(): Bitmap {
	// The view must already be measured. A zero measured width or height makes createBitmap throw.
	this.layout(0, 0, this.measuredWidth, this.measuredHeight)
	val bitmap = Bitmap.createBitmap(this.measuredWidth, this.measuredHeight, Bitmap.Config.ARGB_8888)
	val canvas = Canvas(bitmap)
	// draw() paints the background too.
	this.draw(canvas)

	return bitmap
}
