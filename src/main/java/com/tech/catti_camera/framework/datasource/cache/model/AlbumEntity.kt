/*
 * Defines the Room table for albums. Each column name is taken from a constant in the companion
 * object, which is imported above for use in the annotations. Each constructor property becomes
 * one column.
 */
package com.tech.catti_camera.framework.datasource.cache.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tech.catti_camera.framework.datasource.cache.model.AlbumEntity.Companion.ID_ALBUM
import com.tech.catti_camera.framework.datasource.cache.model.AlbumEntity.Companion.LAST_MODIFIED
import com.tech.catti_camera.framework.datasource.cache.model.AlbumEntity.Companion.NAME_ALBUM
import com.tech.catti_camera.framework.datasource.cache.model.AlbumEntity.Companion.SIZE_IMAGE
import com.tech.catti_camera.framework.datasource.cache.model.AlbumEntity.Companion.SIZE_VIDEO
import com.tech.catti_camera.framework.datasource.cache.model.AlbumEntity.Companion.TABLE_NAME
import com.tech.catti_camera.framework.datasource.cache.model.AlbumEntity.Companion.TIME_CREATED
import com.tech.catti_camera.framework.datasource.cache.model.AlbumEntity.Companion.URL_ALBUM

@Entity(tableName = TABLE_NAME)
data class AlbumEntity(
    @PrimaryKey
    @ColumnInfo(name = ID_ALBUM)
    val idAlbum: Int,
    @ColumnInfo(name = NAME_ALBUM)
    val nameAlbum: String,
    @ColumnInfo(name = URL_ALBUM)
    val urlAlbum: String,
    @ColumnInfo(name = SIZE_VIDEO)
    val sizeVideo: Int,
    @ColumnInfo(name = SIZE_IMAGE)
    val sizeImage: Int,
    @ColumnInfo(name = TIME_CREATED)
    val timeCreated: Long,
    @ColumnInfo(name = LAST_MODIFIED)
    val lastModified: Long
) {
    companion object {
        const val TABLE_NAME = "album"
        /**
         * The column for idAlbum is named id, not idAlbum, so any raw query must use this
         * constant's value.
         */
        const val ID_ALBUM = "id"
        const val NAME_ALBUM = "name"
        const val URL_ALBUM = "urlAlbum"
        const val SIZE_VIDEO = "sizeVideo"
        const val SIZE_IMAGE = "sizeImage"
        const val TIME_CREATED = "timeCreated"
        const val LAST_MODIFIED = "lastModified"
    }
}
