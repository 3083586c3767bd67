/*
 * Exposes the cached full media list and the favorite list as cold flows, each emitting Loading
 * and then Success with the list read from the cache.
 */
package com.tech.catti_camera.business.interactors.media

import com.tech.catti_camera.business.data.DataState
import com.tech.catti_camera.business.data.cache.abstraction.MediaCacheDataSource
import com.tech.catti_camera.business.domain.Media
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class GetAllMedia @Inject constructor(
    private val mediaCacheDataSource: MediaCacheDataSource
) {
    /**
     * Nothing is read until collection, and each collector triggers a fresh cache query.
     */
    suspend fun getAllMedia(): Flow<DataState<List<Media>>> = flow {
        emit(DataState.Loading())
        val listMedia = mediaCacheDataSource.getMedia()

        emit(DataState.Success(listMedia))
    }

    suspend fun getAllMediaFavorite(): Flow<DataState<List<Media>>> = flow {
        emit(DataState.Loading())
        val listMedia = mediaCacheDataSource.getMediaFavorite()

        emit(DataState.Success(listMedia))
    }
}
