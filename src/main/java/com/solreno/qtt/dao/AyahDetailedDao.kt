/*
 * Declares a Room query that loads ayahs by id, each joined with its surah name, as observable
 * data.
 */
package com.solreno.qtt.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.solreno.qtt.model.AyahDetailed

@Dao
interface AyahDetailedDao {

    @Query("SELECT a.*,s.name AS surah_name FROM ayah a LEFT JOIN surah s ON a.surah=s.number WHERE ayah_id IN (:ayahIds)")
    fun getByAyahIds(ayahIds: List<String>): LiveData<List<AyahDetailed>>
}
