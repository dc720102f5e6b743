/*
 * Gives screens read access to the Quran database. The constructor fetches the shared database
 * once and keeps five DAOs; each getter forwards its arguments to one DAO and returns that DAO's
 * LiveData as it is. Observers therefore get results straight from the DAO, and this class holds
 * none of the data itself.
 */
package com.solreno.qtt.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.solreno.qtt.dao.AyahDetailedDao
import com.solreno.qtt.dao.AyahMarkerDao
import com.solreno.qtt.dao.IndexDao
import com.solreno.qtt.dao.SurahDao
import com.solreno.qtt.dao.SurahHeaderDao
import com.solreno.qtt.data.QuranDatabase
import com.solreno.qtt.model.AyahDetailed
import com.solreno.qtt.model.AyahMarker
import com.solreno.qtt.model.IndexCategory
import com.solreno.qtt.model.Surah
import com.solreno.qtt.model.SurahHeader

class MainViewModel(application: Application) : AndroidViewModel(application) {
    private val surahDao: SurahDao
    private val ayahDao: AyahDetailedDao
    private val indexDao: IndexDao
    private val surahHeaderDao: SurahHeaderDao
    private val ayahMarkerDao: AyahMarkerDao

    init {
        // The !! makes construction fail with a NullPointerException if getInstance returns null,
        // so no DAO field is ever left unset.
        val database = QuranDatabase.getInstance(application.applicationContext)!!
        surahDao = database.surahDao()
        ayahDao = database.ayahDao()
        indexDao = database.indexDao()
        surahHeaderDao = database.surahHeaderDao()
        ayahMarkerDao = database.ayahMarkerDao()
    }

    fun getAllSurahs(): LiveData<List<Surah>> {
        return surahDao.getAll()
    }

    fun getAyahsByAyahIds(ayahIds: List<String>): LiveData<List<AyahDetailed>> {
        return ayahDao.getByAyahIds(ayahIds)
    }

    /**
     * The defaults 0 and -1 reach the DAO unchanged; this method gives them no meaning of its own,
     * so callers that omit them get whatever the DAO query does with those values.
     */
    fun getIndexes(parentId: Int = 0, limit: Int = -1): LiveData<List<IndexCategory>> {
        return indexDao.getIndexes(parentId, limit)
    }

    fun getSurahHeadersInPage(page: Int): LiveData<List<SurahHeader>> {
        return surahHeaderDao.getSurahHeadersInPage(page)
    }

    fun getAyahMarkersInPage(page: Int): LiveData<List<AyahMarker>> {
        return ayahMarkerDao.getAyahMarkersInPage(page)
    }
}
