/*
 * Stateless helpers: dpToPx and spToPx turn dp and sp sizes into pixels with the context's display
 * metrics, and copyText puts plain text on the system clipboard.
 */
package com.solreno.qtt.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.TypedValue

object Utils {
    fun dpToPx(context: Context, dip: Float): Float =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dip, context.resources.displayMetrics
        )

    /**
     * Unlike dp, sp also scales with the user's font size setting.
     */
    fun spToPx(context: Context, sp: Float) = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, sp,
        context.resources.displayMetrics
    )

    fun copyText(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "message" is only the clip's label; the text is the content.
        val clip = ClipData.newPlainText("message", text)
        clipboard.setPrimaryClip(clip)
    }
}
