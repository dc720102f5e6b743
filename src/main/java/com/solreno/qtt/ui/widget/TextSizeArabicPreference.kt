/*
 * Seek-bar preference that uses its own layout. On every bind it looks up the preview TextView and
 * fires onPreviewInitialized, so its owner can size or style the preview.
 */
package com.solreno.qtt.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.PreferenceViewHolder
import androidx.preference.SeekBarPreference
import com.solreno.qtt.R

class TextSizeArabicPreference : SeekBarPreference {
    var textPreview: TextView? = null
    var onPreviewInitialized: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        setLayoutResource(R.layout.pref_seekbar_textsize_arabic)
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // This is null if the layout lacks that id. The callback still runs, so it must handle a
        // null preview and being called again on each rebind.
        textPreview = holder.findViewById(R.id.seekbar_textsize_preview) as TextView?
        onPreviewInitialized?.invoke()
    }
}
