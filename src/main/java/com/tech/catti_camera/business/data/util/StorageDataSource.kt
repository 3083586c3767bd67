/*
 * File operations on Media, bound to StorageImpl in AppModule: delete, rename, and copy to
 * internal or external storage; single copies return a nullable Media, list copies a list.
 */
package com.tech.catti_camera.business.data.util

import com.tech.catti_camera.business.domain.Media

interface StorageDataSource {
    fun deleteFile(media: Media): Boolean
    fun deleteFileExternal(media: Media): Boolean
    fun renameFile(media: Media, nameNew: String, nameOld: String): Boolean
    fun copyFileToInternal(media: Media): Media?
    fun copyFileToInternalNew(mediaList: List<Media>): List<Media>
    fun copyFileToExternal(media: Media, isOriginFolder: Boolean, isDeleteFile: Boolean): Media?
    fun copyFileToExternalNew(mediaList: List<Media>, isOriginFolder: Boolean): List<Media>
}
