/*
 * Room entity for index_category rows, which form a tree through parent_id and level, plus
 * expansion state, child items and a listener that only the UI uses. onExpansionToggled updates a
 * list view holder, showing all of the text lines when expanding and rotating the arrow.
 */
package com.solreno.qtt.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.solreno.qtt.adapter.IndexListAdapter
import com.solreno.qtt.extensions.rotate90

@Entity(tableName = "index_category")
data class IndexCategory(
    @PrimaryKey var id: Int,
    var level: Int,
    @ColumnInfo(name = "parent_id") var parentId: Int,
    @ColumnInfo(name = "name") var text: String,
    @ColumnInfo(name = "ayah_ids") var ayahIds: String?,
    @ColumnInfo(name = "items_count") var itemsCount: Int
) : IndexBaseItem {
    @Ignore
    var itemListener: ItemListener? = null
    @Ignore
    var expanded = false

    @Ignore
    var children: MutableList<IndexBaseItem> = mutableListOf()

    interface ItemListener {
        fun onItemExpanded(indexCategory: IndexCategory, childrenList: List<IndexBaseItem>)
        fun onItemCollapsed(indexCategory: IndexCategory)
    }

    fun onExpansionToggled(holder: IndexListAdapter.CategoryViewHolder, expanding: Boolean) {
        // Collapsed shows one line; Int.MAX_VALUE lifts the line limit.
        holder.binding.text.maxLines = if (expanding) Int.MAX_VALUE else 1
        holder.binding.iconArrow.rotate90(expanding)
    }
}
