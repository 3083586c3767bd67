/*
 * Suspending contract for the album store, bound to AlbumCacheImpl in AppModule; getAlbumById may
 * return null when no album matches.
 */
package com.tech.catti_camera.business.data.cache.abstraction

import com.tech.catti_camera.business.domain.Album

interface AlbumCacheDataSource {
    suspend fun addAlbum(album: Album)
    suspend fun updateAlbum(album: Album)
    suspend fun removeAlbum(album: Album)
    suspend fun getAlbum(): List<Album>
    suspend fun getAlbumById(id: Int): Album?
    suspend fun getFileCountByName(name: String): Int
}
