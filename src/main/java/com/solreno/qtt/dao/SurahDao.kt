/*
 * Declares a Room query that streams all surah rows, in table order.
 */
package com.solreno.qtt.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.solreno.qtt.model.Surah

@Dao
interface SurahDao {

    @Query("SELECT * FROM surah")
    fun getAll(): LiveData<List<Surah>>
}
