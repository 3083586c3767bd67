/*
 * Room DAO for the media table. It covers insert, update and delete by primary key, and lists
 * every row or only the rows of one album through the idAlbum column. It also has a favorites
 * insert and query.
 */
package com.tech.catti_camera.framework.datasource.cache.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tech.catti_camera.framework.datasource.cache.model.MediaEntity

@Dao
interface MediaDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addMedia(mediaEntity: MediaEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateMedia(mediaEntity: MediaEntity)

    @Delete
    suspend fun removeMedia(mediaEntity: MediaEntity)

    @Query("SELECT * FROM media")
    suspend fun getMedia(): List<MediaEntity>

    /**
     * Returns an empty list, not null, when the album has no media rows.
     */
    @Query("SELECT * FROM media WHERE idAlbum = :idAlbum")
    suspend fun getMediaByIdAlbum(idAlbum: Int): List<MediaEntity>

    @Query("SELECT * FROM media WHERE id = :id")
    suspend fun getMediaById(id: Int): MediaEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addMediaFavorite(mediaEntity: MediaEntity)

    /**
     * Returns rows whose idAlbum is exactly 2, fixed in the query. addMediaFavorite is the same
     * REPLACE insert as addMedia and sets no album id itself, so a row shows up here only if the
     * entity already carries 2.
     */
    @Query("SELECT * FROM media WHERE media.idAlbum = 2")
    suspend fun getMediaFavorite(): List<MediaEntity>
}
