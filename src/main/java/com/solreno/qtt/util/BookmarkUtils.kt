/*
 * Adds and removes bookmarks by loading the saved list from SettingUtils, changing a mutable copy
 * and writing the whole list back. Every change is a full read-modify-write.
 */
package com.solreno.qtt.util

import android.content.Context
import com.solreno.qtt.helper.SingletonHolder
import com.solreno.qtt.model.Bookmark

class BookmarkUtils private constructor(private val context: Context){
    /**
     * Not cached: each access reads and parses the stored list again, so every edit starts from
     * what is saved now.
     */
    private val bookmarks: List<Bookmark> get() = SettingUtils.getInstance(context).getBookmarks()

    fun addBookmark(bookmark: Bookmark) {
        val bookmarks = bookmarks.toMutableList()
        bookmarks.add(bookmark)
        saveBookmarks(bookmarks)
    }

    fun removeBookmark(bookmark: Bookmark) {
        val bookmarks = bookmarks.toMutableList()
        // Drops only the first equal element; if none matches, the unchanged list is still saved.
        bookmarks.remove(bookmark)
        saveBookmarks(bookmarks)
    }

    private fun saveBookmarks(bookmarks: List<Bookmark>) {
        SettingUtils.getInstance(context).setBookmarks(bookmarks)
    }

    companion object : SingletonHolder<BookmarkUtils, Context>(::BookmarkUtils)
}
