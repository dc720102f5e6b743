/*
 * Declares a Room query for index categories under one parent id, sorted by name. The default
 * limit of -1 makes SQLite return all rows.
 */
package com.solreno.qtt.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.solreno.qtt.model.IndexCategory

@Dao
interface IndexDao {

    @Query("SELECT * FROM index_category WHERE parent_id = :parentId ORDER BY name ASC LIMIT :limit")
    fun getIndexes(parentId: Int = 0, limit: Int = -1): LiveData<List<IndexCategory>>
}
