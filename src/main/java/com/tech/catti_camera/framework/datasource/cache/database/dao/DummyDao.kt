/*
 * Room DAO for the dummy table with the same insert, update, delete and read set as the other
 * DAOs, where lookup by id filters on the dummyId column.
 */
package com.tech.catti_camera.framework.datasource.cache.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tech.catti_camera.framework.datasource.cache.model.DummyEntity

@Dao
interface DummyDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addDummy(dummy: DummyEntity)

    /**
     * Finds the row by primary key, and an entity whose key matches no row changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateDummy(dummy: DummyEntity)

    @Delete
    suspend fun removeDummy(dummy: DummyEntity)

    @Query("SELECT * FROM dummy")
    suspend fun getDummies(): List<DummyEntity>

    /**
     * Returns null when no dummy row has this dummyId.
     */
    @Query("SELECT * FROM dummy WHERE dummyId = :id")
    suspend fun getDummyById(id: Int): DummyEntity?
}
