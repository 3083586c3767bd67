/*
 * Deletes a batch of media one at a time and reports progress as a flow. For each item it looks up
 * the cached record and its album, deletes the file, then updates the album's counts, cover and
 * modified time and removes the record. A missing media or album emits Error for the whole list,
 * but the loop still moves on to the next item.
 */
package com.tech.catti_camera.business.interactors.media

import com.tech.catti_camera.business.data.DataState
import com.tech.catti_camera.business.domain.Folder
import com.tech.catti_camera.business.domain.Media

import java.io.File

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteMediaListFlow(private val listMedia: List<Media>, private val deleteMedia: DeleteMedia) :
    suspend (FlowCollector<DataState<List<Media>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<DataState<List<Media>>>) {
        collector.emit(DataState.Loading())
        listMedia.onEachIndexed { index, media ->
            val mediaItem = deleteMedia.mediaCacheDataSource.getMediaById(media.id)
            if (mediaItem == null) {
                runCatching { collector.emit(DataState.Error(Exception(), listMedia)) }
            } else {
                val album = deleteMedia.albumCacheDataSource.getAlbumById(mediaItem.idAlbum)
                // Sorting newest first makes index 0 the album's cover item. The non-null
                // assertion throws if the cache returns no list.
                val mediaList = deleteMedia.mediaCacheDataSource.getMediaByIdAlbum(mediaItem.idAlbum)!!
                    .sortedByDescending { it.timeAddToAlbum }

                if (album == null) {
                    runCatching { collector.emit(DataState.Error(Exception(), listMedia)) }
                } else {
                    val isDelete =
                        deleteMedia.storageDataSource.deleteFile(mediaItem)
                    // A failed delete is only an error while the file is still on disk
                    if (!isDelete) {
                        if (File(mediaItem.path).exists()) {
                            collector.emit(DataState.Error(Exception(), listMedia))
                            return@onEachIndexed
                        }
                    }
                    if (mediaList.isNotEmpty()) {
                        if (mediaItem.isImage() == Folder.IS_IMAGE) {
                            album.sizeImage -= 1
                        } else {
                            album.sizeVideo -= 1
                        }
                        // Deleting the cover moves it to the next newest item: for [C, B, A],
                        // removing C sets urlAlbum to B's path. A one-item album falls back to
                        // "default".
                        if (mediaList[0].id == mediaItem.id) {
                            if (mediaList.size == 1) {
                                album.urlAlbum = "default"
                            } else {
                                album.urlAlbum = mediaList[1].path
                            }
                        }
                    }
                    album.lastModified = System.currentTimeMillis()
                    deleteMedia.albumCacheDataSource.updateAlbum(album)
                    deleteMedia.mediaCacheDataSource.removeMedia(mediaItem)
                    // Success is sent only from the last index. With three items it is sent when
                    // index 2 finishes, and never if that item errored or was skipped.
                    if (index == listMedia.size - 1)
                        collector.emit(DataState.Success(listMedia))

                }
            }
        }
    }
}
