/*
 * Shows a fixed list of bookmarks in a RecyclerView and passes a tapped row's bookmark to the
 * supplied callback. onBindViewHolder gives each holder the bookmark at its position and the
 * callback, and the holder fills in the surah, the page and the ayah text.
 */
package com.solreno.qtt.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solreno.qtt.databinding.ListItemBookmarkBinding
import com.solreno.qtt.model.Bookmark

class BookmarkListAdapter(
    private val bookmarkList: List<Bookmark>,
    private val clickListener: (Bookmark) -> Unit
) :
    RecyclerView.Adapter<BookmarkListAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ListItemBookmarkBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            bookmark: Bookmark,
            onClickListener: (Bookmark) -> Unit
        ) {
            // The label reads name, surah number in brackets, then the ayah, so surah 2, ayah 255
            // shows as "Name (2): 255".
            binding.ayahNumber.text =
                bookmark.surahName + " (" + bookmark.surahNumber + ")" + ": " + bookmark.ayahNumber
            binding.pageNumber.text = bookmark.pageNumber.toString()
            binding.ayahText.text = bookmark.ayahText
            binding.root.setOnClickListener {
                onClickListener(bookmark)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ListItemBookmarkBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int {
        return bookmarkList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each bind sets a fresh click listener holding this position's bookmark, so a recycled
        // row reports its current bookmark.
        holder.bind(bookmarkList[position], clickListener)
    }
}
