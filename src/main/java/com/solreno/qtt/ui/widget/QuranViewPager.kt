/*
 * Pager that switches between normal and full-screen reading. Setting isNavShown changes the
 * window's system UI flags and fires the matching callback. The system-UI listener, init() and
 * every window visibility change all set it back to shown.
 */
package com.solreno.qtt.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.solreno.qtt.R
import com.solreno.qtt.util.Utils

class QuranViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    var onNavHidden: (() -> Unit)? = null
    var onNavShown: (() -> Unit)? = null

    var isNavShown = true
        set(value) {
            systemUiVisibility = if (value) {
                _baseSystemUiVisibility
            } else {
                _baseSystemUiVisibility or View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_FULLSCREEN
            }
            // The callbacks run before field is assigned, so reading isNavShown inside them still
            // returns the previous value.
            if (value) {
                onNavShown?.invoke()
            } else {
                onNavHidden?.invoke()
            }
            field = value
        }

    private var _baseSystemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    private var _lastSystemUiVis = 0

    init {
        if (!isInEditMode) {
            setOnSystemUiVisibilityChangeListener { visibility ->
                val diff = _lastSystemUiVis xor visibility
                _lastSystemUiVis = visibility
                if (diff and View.SYSTEM_UI_FLAG_LOW_PROFILE != 0 && visibility and View.SYSTEM_UI_FLAG_LOW_PROFILE == 0) {
                    isNavShown = true
                }
            }
        }
    }

    fun init() {
        pageMargin = Utils.dpToPx(context, 1f).toInt()
        setPageMarginDrawable(R.color.color_on_primary)

        isNavShown = true
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)

        isNavShown = true
    }
}
