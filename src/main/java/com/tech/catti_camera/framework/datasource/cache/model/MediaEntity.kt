package com.tech.catti_camera.framework.datasource.cache.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = MediaEntity.TABLE_NAME)
data class MediaEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val idAlbum: Int = -1,
    val name: String,
    val isImage: Int,
    val typeMedia: String,
    val uri: String,
    val path: String,
    val pathFolderOrigin: String,
    val size: Long,
    val isHide: Boolean,
    val timeCreated: Long,
    var timeAddToAlbum: Long,
    val isFavorite: Int
) {
    /**
     * Each constant equals its property's name, which Room uses as the column name by default.
     * Renaming a property therefore means renaming its matching constant too.
     */
    companion object {
        const val TABLE_NAME: String = "media"
        const val ID = "id"
        const val ID_ALBUM = "idAlbum"
        const val NAME = "name"
        const val IS_IMAGE = "isImage"
        const val TYPE_MEDIA = "typeMedia"
        const val URI = "uri"
        const val PATH = "path"
        const val PATH_FOLDER_ORIGIN = "pathFolderOrigin"
        const val SIZE = "size"
        const val IS_HIDE = "isHide"
        const val TIME_CREATED = "timeCreated"
        const val TIME_ADD_TO_ALBUM = "timeAddToAlbum"
        const val IS_FAVORITE = "isFavorite"
    }
}
