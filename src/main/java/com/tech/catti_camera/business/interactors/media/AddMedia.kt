/*
 * Adds media to an album in the local cache and toggles a media item's favorite flag, reporting
 * each step through a Flow of DataState that always starts with Loading. Each add method follows
 * the same sequence: look up the album, store the media under that album id, read back the row
 * with the highest id, then update the album's image or video count, cover path and modification
 * time. A missing album, or a failed copy in addMedia, ends in an error state carrying the input.
 * addMediaNew stores the media without copying its file first.
 */
package com.tech.catti_camera.business.interactors.media

import android.util.Log

import com.tech.catti_camera.business.data.DataState
import com.tech.catti_camera.business.data.cache.abstraction.AlbumCacheDataSource
import com.tech.catti_camera.business.data.cache.abstraction.MediaCacheDataSource
import com.tech.catti_camera.business.data.util.StorageDataSource
import com.tech.catti_camera.business.domain.Folder
import com.tech.catti_camera.business.domain.Media

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AddMedia @Inject constructor(
    private val albumCacheDataSource: AlbumCacheDataSource,
    private val mediaCacheDataSource: MediaCacheDataSource,
    private val storageDataSource: StorageDataSource
) {
    suspend fun addMedia(
        idAlbum: Int,
        media: Media
    ): Flow<DataState<Media>> = flow {
        emit(DataState.Loading())
        Log.d("addMedia", "Loading")
        // A null album skips everything below and falls through to the error emit at the end of
        // the flow.
        val album = albumCacheDataSource.getAlbumById(idAlbum)
        if (album != null) {
            // A null result from the copy also falls through to the error emit, leaving the album
            // unchanged.
            val copiedMedia = storageDataSource.copyFileToInternal(media)
            if (copiedMedia != null) {
                copiedMedia.timeAddToAlbum = System.currentTimeMillis()
                // The id is reset to 0 before the insert, so the stored row's real id is only
                // known by reading it back below.
                copiedMedia.id = 0
                copiedMedia.idAlbum = idAlbum
                mediaCacheDataSource.addMedia(copiedMedia)
                // The newest row is taken as the one with the highest id among all media, e.g. ids
                // 3, 7 and 5 give the row with id 7.
                val newMedia = mediaCacheDataSource.getMedia().sortedByDescending { it.id }
                    .let { listMedia ->
                        listMedia[0]
                    }
                // Only Folder.IS_IMAGE counts as an image. Any other value is counted as a video.
                if (newMedia.isImage == Folder.IS_IMAGE) {
                    album.sizeImage = album.sizeImage + 1
                } else {
                    album.sizeVideo = album.sizeVideo + 1
                }
                // The album's cover becomes the path of the copied file, not the path of the
                // original media.
                album.urlAlbum = copiedMedia.path
                album.lastModified = System.currentTimeMillis()
                albumCacheDataSource.updateAlbum(album)
                emit(DataState.Success(newMedia))
                return@flow
            }
        }
        // runCatching catches any exception thrown while emitting the error, so the flow completes
        // without rethrowing it.
        runCatching {
            emit(DataState.Error(error = 1, data = media))
        }
    }


    suspend fun addListMedia(
        idAlbum: Int,
        media: List<Media>
    ): Flow<DataState<List<Media>>> = flow {
        emit(DataState.Loading())
        val album = albumCacheDataSource.getAlbumById(idAlbum)
        val listMedia = arrayListOf<Media>()
        if (album != null) {
            // Every returned item is stored in order, and each insert is followed by a read-back
            // of the highest-id row to update the album counts one at a time.
            val copiedList = storageDataSource.copyFileToInternalNew(media)
            copiedList.forEachIndexed { index, media ->
                media.timeAddToAlbum = System.currentTimeMillis()
                media.id = 0
                media.idAlbum = idAlbum
                mediaCacheDataSource.addMedia(media)
                Log.d("vvvv", "addMedia:  ${media.path}")
                val newMedia = mediaCacheDataSource.getMedia().sortedByDescending { it.id }
                    .let { listMedia ->
                        listMedia[0]
                    }
                if (newMedia.isImage == Folder.IS_IMAGE) {
                    album.sizeImage = album.sizeImage + 1
                } else {
                    album.sizeVideo = album.sizeVideo + 1
                }
                listMedia.add(newMedia)
                // The album is saved and Success is emitted only on the last item. An empty copied
                // list therefore leaves the flow with Loading as its only emission.
                if (index == copiedList.size - 1) {
                    album.urlAlbum = media.path
                    album.lastModified = System.currentTimeMillis()
                    albumCacheDataSource.updateAlbum(album)
                    emit(DataState.Success(listMedia.toList()))
                }
            }
        } else {
            runCatching {
                emit(DataState.Error(error = 1, data = media))
            }
        }
    }


    suspend fun addMediaNew(
        idAlbum: Int,
        media: Media
    ): Flow<DataState<Media>> = flow {
        emit(DataState.Loading())
        val album = albumCacheDataSource.getAlbumById(idAlbum)
        val listMedia = arrayListOf<Media>()
        if (album != null) {

            // These fields are set on the caller's own Media object, since no copy is made here.
            media.timeAddToAlbum = System.currentTimeMillis()
            media.id = 0
            media.idAlbum = idAlbum
            mediaCacheDataSource.addMedia(media)
            val newMedia = mediaCacheDataSource.getMedia().sortedByDescending { it.id }[0]
            if (newMedia.isImage == Folder.IS_IMAGE) {
                album.sizeImage = album.sizeImage + 1
            } else {
                album.sizeVideo = album.sizeVideo + 1
            }
            listMedia.add(media)
            album.urlAlbum = media.path
            album.lastModified = System.currentTimeMillis()
            albumCacheDataSource.updateAlbum(album)
            // Success carries the passed-in object, whose id is still 0, rather than the newMedia
            // row read back from the cache.
            emit(DataState.Success(media))
            return@flow
        }
        runCatching {
            emit(DataState.Error(error = 1, data = media))
        }

    }


    suspend fun setMediaFavorite(
        media: Media
    ): Flow<DataState<Media>> = flow {
        emit(DataState.Loading())
        val cachedMedia = mediaCacheDataSource.getMediaById(media.id)
        // Only 0 becomes 1. Every other value, including values other than 1, becomes 0.
        if (media.isFavorite == 0) {
            media.isFavorite = 1
        } else {
            media.isFavorite = 0
        }
        // The lookup uses the original id, so a media item not yet in the cache is inserted
        // instead of updated.
        if (cachedMedia != null) {
            mediaCacheDataSource.updateMedia(media)
        } else {
            mediaCacheDataSource.addMedia(media)
        }
        emit(DataState.Success(media))
    }
}
