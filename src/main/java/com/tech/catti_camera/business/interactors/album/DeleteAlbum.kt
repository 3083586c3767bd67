/*
 * Deletes an album as a cold flow that does nothing until collected: it emits Loading, then looks
 * up the album and its media by id. A missing album yields Error; otherwise each media file is
 * deleted from storage and its cache entry, then the album record is removed, and Success carries
 * the deleted album.
 */
package com.tech.catti_camera.business.interactors.album

import com.tech.catti_camera.business.data.DataState
import com.tech.catti_camera.business.data.cache.abstraction.AlbumCacheDataSource
import com.tech.catti_camera.business.data.cache.abstraction.MediaCacheDataSource
import com.tech.catti_camera.business.data.util.StorageDataSource
import com.tech.catti_camera.business.domain.Album
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteAlbum @Inject constructor(
    private val albumCacheDataSource: AlbumCacheDataSource,
    private val mediaCacheDataSource: MediaCacheDataSource,
    private val storageDataSource: StorageDataSource
) {

    suspend fun deleteAlbum(idAlbum: Int): Flow<DataState<Album>> = flow {
        emit(DataState.Loading())

        val album = albumCacheDataSource.getAlbumById(idAlbum)
        val mediaList = mediaCacheDataSource.getMediaByIdAlbum(idAlbum)

        if (album == null)
            // The error carries the null album, and runCatching captures any exception thrown by
            // this emit instead of letting it end the flow.
            runCatching { emit(DataState.Error(1, album)) }
        else {
            // Remove every file of the album from storage and cache before the album itself
            for (media in mediaList!!) {
                storageDataSource.deleteFile(media)
                mediaCacheDataSource.removeMedia(media)
            }
            albumCacheDataSource.removeAlbum(album)
            emit(DataState.Success(album))
        }
    }
}
