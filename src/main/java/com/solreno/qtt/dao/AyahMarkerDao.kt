/*
 * Declares a Room query that streams every ayah marker row stored for one page number.
 */
package com.solreno.qtt.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.solreno.qtt.model.AyahMarker

@Dao
interface AyahMarkerDao {

    @Query("SELECT * FROM ayah_marker WHERE page = :page")
    fun getAyahMarkersInPage(page: Int): LiveData<List<AyahMarker>>
}
