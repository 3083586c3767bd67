/*
 * Room DAO for the album table, offering suspend insert, update and delete plus reads of all rows,
 * one row by id, and a count of rows with a given name.
 */
package com.tech.catti_camera.framework.datasource.cache.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tech.catti_camera.framework.datasource.cache.model.AlbumEntity

@Dao
interface AlbumDao {

    /**
     * REPLACE means inserting an album whose primary key already exists deletes the old row and
     * writes this one, so add also acts as an overwrite.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addAlbum(albumEntity: AlbumEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateAlbum(albumEntity: AlbumEntity)

    /**
     * Matches the row by primary key only, and does nothing when no row has that key.
     */
    @Delete
    suspend fun removeAlbum(albumEntity: AlbumEntity)

    @Query("SELECT * FROM album")
    suspend fun getAlbum(): List<AlbumEntity>

    /**
     * Returns null when no album row has this id.
     */
    @Query("SELECT * FROM album WHERE id = :id")
    suspend fun getAlbumById(id: Int): AlbumEntity?

    @Query("SELECT count(*) FROM album WHERE name = :name")
    suspend fun getAlbumCountByName(name: String): Int
}
