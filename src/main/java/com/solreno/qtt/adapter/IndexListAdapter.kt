/*
 * Shows index rows in one flat list where IndexCategory rows expand and collapse in place and
 * every row is indented by its level. Each bound category gets this adapter as its ItemListener
 * and reports expansion or collapse back to it. The adapter then splices the category's children
 * into or out of indexList right after it and sends the matching notify calls. Taps on any row go
 * to the supplied callback.
 */
package com.solreno.qtt.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solreno.qtt.R
import com.solreno.qtt.databinding.ListItemIndexBinding
import com.solreno.qtt.databinding.ListItemIndexCategoryBinding
import com.solreno.qtt.model.IndexBaseItem
import com.solreno.qtt.model.IndexCategory
import com.solreno.qtt.model.IndexItem

class IndexListAdapter(
    private val indexList: MutableList<IndexBaseItem>,
    private val clickListener: (IndexBaseItem) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), IndexCategory.ItemListener {

    /**
     * Kept by the attach and detach callbacks; only the first entry is searched for a category's
     * holder after a toggle.
     */
    private val recyclerViews = mutableListOf<RecyclerView>()

    inner class CategoryViewHolder(val binding: ListItemIndexCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: IndexCategory, itemListener: IndexCategory.ItemListener, clickListener: (IndexBaseItem) -> Unit) {
            // Set on every bind, so the category can report through onItemExpanded and
            // onItemCollapsed.
            item.itemListener = itemListener
            binding.text.text = item.text
            binding.text.maxLines = if (item.expanded) Int.MAX_VALUE else 1
            binding.count.text = item.itemsCount.toString()
            binding.count.visibility = if (item.itemsCount == 0) View.GONE else View.VISIBLE
            binding.iconArrow.rotation = if (item.expanded) 90f else 0f
            itemView.setOnClickListener { clickListener(item) }
            val keyline2 = itemView.resources.getDimensionPixelSize(R.dimen.keyline_2)
            // Indent grows with nesting: at level 2 the left padding is twice keyline_2, and top
            // and bottom padding are set to zero.
            val paddingLeft = keyline2 * item.level
            itemView.setPadding(paddingLeft, 0, itemView.paddingRight, 0)
        }
    }

    inner class ViewHolder(private val binding: ListItemIndexBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: IndexItem, clickListener: (IndexBaseItem) -> Unit) {
            item.ayah?.let { ayah ->
                val stringBuilder = StringBuilder()
                // A single-ayah range shows one number, otherwise both ends, so ayahStart 3 and
                // ayahEnd 7 give "3 - 7".
                if (item.ayahStart == item.ayahEnd) {
                    stringBuilder.append(item.ayahStart)
                } else {
                    stringBuilder.append(item.ayahStart)
                        .append(" - ")
                        .append(item.ayahEnd)
                }
                binding.text.text = ayah.surahName + " (" + ayah.surahNumber + ")" +
                        ": " + stringBuilder.toString()
            }
            itemView.setOnClickListener { clickListener(item) }
            val keyline2 = itemView.resources.getDimensionPixelSize(R.dimen.keyline_2)
            val paddingLeft = keyline2 * item.level
            itemView.setPadding(paddingLeft, 0, itemView.paddingRight, 0)
        }
    }

    companion object {
        const val TYPE_CATEGORY = 0
        const val TYPE_ITEM = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder = if (viewType == TYPE_CATEGORY) {
            CategoryViewHolder(ListItemIndexCategoryBinding.inflate(inflater, parent, false))
        } else {
            ViewHolder(ListItemIndexBinding.inflate(inflater, parent, false))
        }
        return viewHolder
    }

    override fun getItemCount() = indexList.size

    override fun getItemViewType(position: Int): Int {
        // Every entry that is not an IndexCategory counts as an item and is later cast to
        // IndexItem.
        return if (indexList[position] !is IndexCategory) TYPE_ITEM else TYPE_CATEGORY
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = indexList[position]
        val viewType = getItemViewType(position)
        if (viewType == TYPE_CATEGORY) {
            (holder as CategoryViewHolder).bind((item as IndexCategory), this, clickListener)
        } else {
            (holder as ViewHolder).bind((item as IndexItem), clickListener)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViews.add(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerViews.remove(recyclerView)
    }

    override fun onItemExpanded(item: IndexCategory, children: List<IndexBaseItem>) {
        val parentIdx = indexList.indexOf(item)
        // indexOf gives -1 for a missing category; only a category that is present has its stored
        // children replaced, and expandItem then skips a missing one.
        if (indexList.isNotEmpty() && parentIdx in indexList.indices) {
            item.children.clear()
            item.children.addAll(children)
        }
        expandItem(parentIdx, item)
    }

    override fun onItemCollapsed(item: IndexCategory) {
        collapseItem(indexList.indexOf(item), item)
    }

    private fun expandItem(parentIdx: Int, item: IndexCategory) {
        // An absent or already expanded category is left alone, so repeated expand calls do not
        // insert the children twice.
        if (parentIdx !in indexList.indices || item.expanded) return
        val children = item.children
        val count = children.size
        // Children go in order right after the category: with the category at 4 and 3 children,
        // they land at 5, 6 and 7.
        for (i in 0 until count) {
            indexList.add(parentIdx + i + 1, children[i])
        }
        notifyItemRangeInserted(parentIdx + 1, count)
        // Rebinds from the last child onward; the size test runs on the grown list, so it skips
        // only when nothing was inserted and the category is the last row.
        val index = parentIdx + count
        if (parentIdx != indexList.size - 1) {
            notifyItemRangeChanged(index, indexList.size - index)
        }
        item.expanded = true
        // A row with no bound holder, such as one scrolled away, shows expanded when it is bound.
        if (recyclerViews.isNotEmpty()) {
            val categoryHolder =
                recyclerViews[0].findViewHolderForAdapterPosition(parentIdx) as? CategoryViewHolder
            categoryHolder?.let { item.onExpansionToggled(it, true) }
        }
    }

    private fun collapseItem(parentIdx: Int, item: IndexCategory) {
        if (!item.expanded) return
        val children = item.children
        if (children.isEmpty()) return
        val count = children.size
        // Removal runs from the last child back, so the indices of earlier children stay valid
        // while rows are removed.
        for (i in count - 1 downTo 0) {
            val idx = parentIdx + i + 1
            // Nested categories are collapsed first so their children are removed too
            if (indexList[idx] is IndexCategory) {
                collapseItem(idx, indexList[idx] as IndexCategory)
            }
            indexList.removeAt(idx)
        }
        notifyItemRangeRemoved(parentIdx + 1, count)
        item.expanded = false
        if (recyclerViews.isNotEmpty()) {
            // The cast throws when no holder is bound at that position, and the empty catch then
            // skips the arrow update.
            try {
                val categoryHolder =
                    recyclerViews[0].findViewHolderForAdapterPosition(parentIdx) as CategoryViewHolder
                item.onExpansionToggled(categoryHolder, false)
            } catch (e: Exception) {
            }
        }
        val from = parentIdx + 1
        // Every row after the category up to the end of the shrunk list is rebound; with the
        // category at 4 in a list now 10 long, that is rows 5 to 9.
        notifyItemRangeChanged(from, indexList.size - parentIdx - 1)
    }
}
