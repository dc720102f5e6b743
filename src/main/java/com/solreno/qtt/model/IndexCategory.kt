package com.solreno.qtt.model

import com.solreno.qtt.adapter.IndexListAdapter
import com.solreno.qtt.extensions.rotate90

data class IndexCategory(
    var id: Int,
    var level: Int,
    var parentId: Int,
    var text: String,
    var ayahIds: String?,
    var itemsCount: Int
) : IndexBaseItem {
    /**
     * Declared in the body, so it is left out of data-class equals, hashCode and copy.
     */
    var itemListener: ItemListener? = null
    var expanded = false

    var children: MutableList<IndexBaseItem> = mutableListOf()

    interface ItemListener {
        fun onItemExpanded(indexCategory: IndexCategory, childrenList: List<IndexBaseItem>)
        fun onItemCollapsed(indexCategory: IndexCategory)
    }

    fun onExpansionToggled(holder: IndexListAdapter.CategoryViewHolder, expanding: Boolean) {
        // When collapsed, the text is cut to one line. When expanded, there is no line limit.
        holder.binding.text.maxLines = if (expanding) Integer.MAX_VALUE else 1
        val iconSrc = holder.binding.iconArrow
        iconSrc.rotate90(expanding)
    }
}
