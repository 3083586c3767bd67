package com.tech.catti_camera.business.domain

/**
 * One picture or video. isImage is 2 for a picture and 1 for a video; the 8th slot carries the
 * folder the file came from, read back as pathFolderOrigin.
 */
data class Media(
    var id: Int,
    var idAlbum: Int,
    var name: String,
    var isImage: Int,
    var typeMedia: String,
    var uri: String,
    var path: String,
    var mimeType: String,
    var size: Long,
    var isHide: Boolean,
    var timeCreated: Long,
    var dateSelect: String,
    var idFolder: Long,
    var timeAddToAlbum: Long,
    var isSelect: Boolean,
    var duration: Long,
    var isFavorite: Int = 0
) {
    val pathFolderOrigin: String
        get() = mimeType
}

fun Media.isImage(): Int = isImage

fun Media.isFavorite(): Int = isFavorite
