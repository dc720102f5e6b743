/*
 * Keeps the last viewed page and the bookmark list in the app's default SharedPreferences, shared
 * through the SingletonHolder companion. Bookmarks go through Gson: setBookmarks writes the list
 * as one JSON string and getBookmarks parses it back into a new list.
 */
package com.solreno.qtt.util

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.solreno.qtt.data.Constants.NO_PAGE_SAVED
import com.solreno.qtt.data.Constants.PREF_BOOKMARKS
import com.solreno.qtt.data.Constants.PREF_LAST_PAGE
import com.solreno.qtt.helper.SingletonHolder
import com.solreno.qtt.model.Bookmark
import com.google.gson.Gson

class SettingUtils private constructor(context: Context) {
    val sharedPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun getLastPage(): Int {
        // Gives NO_PAGE_SAVED until a page has been stored.
        return sharedPrefs.getInt(PREF_LAST_PAGE, NO_PAGE_SAVED)
    }

    fun setLastPage(page: Int) {
        // apply() writes to disk in the background, but reads through this object see the new
        // value at once.
        sharedPrefs.edit().putInt(PREF_LAST_PAGE, page).apply()
    }

    // Bookmarks are stored as a JSON array string
    fun getBookmarks(): List<Bookmark> {
        // A missing key yields "", which takes the empty-list branch.
        val bookmarksString = sharedPrefs.getString(PREF_BOOKMARKS, "")
        return if (!bookmarksString.isNullOrEmpty()) {
            // Parsing into an array class gives Gson the element type without a TypeToken.
            val fromJson = Gson().fromJson(bookmarksString, Array<Bookmark>::class.java)
            fromJson.toList()
        } else {
            emptyList()
        }

    }

    fun setBookmarks(value: List<Bookmark>) {
        sharedPrefs
            .edit()
            .putString(PREF_BOOKMARKS, Gson().toJson(value))
            .apply()
    }

    companion object : SingletonHolder<SettingUtils, Context>(::SettingUtils)
}
