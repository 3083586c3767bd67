/*
 * Reads one album from the cache as a cold flow that emits Loading, then Success with the album or
 * Error when none has that id.
 */
package com.tech.catti_camera.business.interactors.album

import com.tech.catti_camera.business.data.DataState
import com.tech.catti_camera.business.data.cache.abstraction.AlbumCacheDataSource
import com.tech.catti_camera.business.domain.Album
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAlbumById @Inject constructor(
    private val albumCacheDataSource: AlbumCacheDataSource
) {

    suspend fun getAlbumById(idAlbum: Int): Flow<DataState<Album>> = flow {
        emit(DataState.Loading())

        val album = albumCacheDataSource.getAlbumById(idAlbum)
        if (album == null)
            // The error's value is the null album.
            runCatching { emit(DataState.Error(2, album)) }
        else
            emit(DataState.Success(album))
    }
}
