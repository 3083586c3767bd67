/*
 * Suspending contract for the media store, bound in AppModule to MediaCacheImpl over the media
 * DAO; the id and album lookups have nullable results.
 */
package com.tech.catti_camera.business.data.cache.abstraction

import com.tech.catti_camera.business.domain.Media

interface MediaCacheDataSource {
    suspend fun addMedia(media: Media)
    suspend fun setMediaFavorite(media: Media)
    suspend fun updateMedia(media: Media)
    suspend fun removeMedia(media: Media)
    suspend fun getMedia(): List<Media>
    suspend fun getMediaFavorite(): List<Media>
    suspend fun getMediaById(id: Int): Media?
    suspend fun getMediaByIdAlbum(idAlbum: Int): List<Media>?
}
