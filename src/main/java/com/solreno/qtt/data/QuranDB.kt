/*
 * Opens the bundled SQLite database through SQLiteAssetHelper and runs two raw queries on it: one
 * reads all surah names, the other does a substring search over ayah translations and simplified
 * text. Each query opens the database, reads the whole cursor into a list, then closes both cursor
 * and database, so nothing stays open between calls.
 */
package com.solreno.qtt.data

import android.content.Context
import com.solreno.qtt.data.Constants.DB_NAME
import com.solreno.qtt.data.Constants.DB_VERSION
import com.solreno.qtt.helper.SingletonHolder
import com.solreno.qtt.model.AyahDetailed
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper

class QuranDB(context: Context) : SQLiteAssetHelper(context, DB_NAME, null, DB_VERSION) {

    init {
        // With no argument, this replaces the local file with the asset copy whenever DB_VERSION
        // exceeds the installed version, instead of running upgrade scripts.
        setForcedUpgrade()
    }

    val surahNames: List<String>
        get() {
            val names = mutableListOf<String>()
            val db = writableDatabase
            // There is no ORDER BY, so names come back in table order, and an empty table yields
            // an empty list.
            val cursor = db.rawQuery("SELECT name FROM surah", null)
            if (cursor.moveToFirst()) {
                do {
                    names.add(cursor.getString(0))
                } while (cursor.moveToNext())
            }
            cursor.close()
            db.close()

            return names
        }

    fun searchTranslation(searchQuery: String): List<AyahDetailed> {
        val ayahs = mutableListOf<AyahDetailed>()
        val db = readableDatabase
        val sql = "SELECT a.*,s.name AS surah_name FROM ayah a LEFT JOIN surah s ON a.surah=s.number WHERE a.translation LIKE ? OR a.text_simple LIKE ?"
        // Both placeholders get the same pattern. An empty query becomes "%%" and matches every
        // row with non-null text, and any % or _ in the query act as wildcards.
        val args = arrayOf("%$searchQuery%", "%$searchQuery%")
        val cursor = db.rawQuery(sql, args)
        if (cursor.moveToFirst()) {
            do {
                val surah = cursor.getInt(cursor.getColumnIndex("surah"))
                val surahName = cursor.getString(cursor.getColumnIndex("surah_name"))
                val ayah = cursor.getInt(cursor.getColumnIndex("ayah"))
                val ayahId = cursor.getString(cursor.getColumnIndex("ayah_id"))
                val text = cursor.getString(cursor.getColumnIndex("text"))
                val textSimple = cursor.getString(cursor.getColumnIndex("text_simple"))
                val translation = cursor.getString(cursor.getColumnIndex("translation"))
                ayahs.add(AyahDetailed(surah, surahName, ayah, ayahId, text, textSimple, translation))
            } while (cursor.moveToNext())
        }
        cursor.close()
        db.close()

        return ayahs
    }

    companion object : SingletonHolder<QuranDB, Context>(::QuranDB)
}
