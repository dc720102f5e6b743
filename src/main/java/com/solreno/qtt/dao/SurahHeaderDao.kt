/*
 * Declares a Room query that streams the surah header rows stored for one page number.
 */
package com.solreno.qtt.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.solreno.qtt.model.SurahHeader

@Dao
interface SurahHeaderDao {

    @Query("SELECT * FROM surah_header WHERE page = :page")
    fun getSurahHeadersInPage(page: Int): LiveData<List<SurahHeader>>
}
