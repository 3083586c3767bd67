/*
 * Emits Loading, then either Success with the cached media list for an album id or, when the
 * lookup returns null, an Error state, all inside one cold flow.
 */
package com.tech.catti_camera.business.interactors.media

import com.tech.catti_camera.business.data.DataState
import com.tech.catti_camera.business.data.cache.abstraction.MediaCacheDataSource
import com.tech.catti_camera.business.domain.Media
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class GetMediaByIdAlbum @Inject constructor(
    private val mediaCacheDataSource: MediaCacheDataSource
) {
    suspend fun getMediaByIdAlbum(idAlbum: Int): Flow<DataState<List<Media>>> = flow {
        emit(DataState.Loading())
        val listMedia = mediaCacheDataSource.getMediaByIdAlbum(idAlbum)
        listMedia?.let {
            emit(DataState.Success(it))
        } ?: runCatching {
            emit(
                DataState.Error(
                    2,
                    listMedia
                )
            )
        }
    }
}
