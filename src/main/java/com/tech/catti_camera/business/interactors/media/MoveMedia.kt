/*
 * Moves media items between albums in the cache and keeps each affected album's image and video
 * counts, cover path and modification time in step. Each method returns a cold flow that emits
 * Loading first and then reads the media and the target album. It adjusts the old album while the
 * media still belongs to it, then reassigns the media, and finally updates the target album.
 * moveListMedia repeats these single-item steps for each list entry against one target album.
 */
package com.tech.catti_camera.business.interactors.media

import com.tech.catti_camera.business.data.DataState
import com.tech.catti_camera.business.data.cache.abstraction.AlbumCacheDataSource
import com.tech.catti_camera.business.data.cache.abstraction.MediaCacheDataSource
import com.tech.catti_camera.business.domain.Folder
import com.tech.catti_camera.business.domain.Media
import com.tech.catti_camera.business.domain.isImage
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MoveMedia @Inject constructor(
    private val albumCacheDataSource: AlbumCacheDataSource,
    private val mediaCacheDataSource: MediaCacheDataSource
) {
    suspend fun moveMedia(idMedia: Int,idAlbum: Int):Flow<DataState<Media>> = flow {
        emit(DataState.Loading())
        val media = mediaCacheDataSource.getMediaById(idMedia)
        // A missing target album ends the flow right after Loading, before the media is touched.
        val newAlbum = albumCacheDataSource.getAlbumById(idAlbum)?:return@flow
        if(media != null){
            val idOldAlbum = media.idAlbum
            // Within one album both updates go to the same copy, so they cancel out.
            val oldAlbum = if (idOldAlbum == idAlbum) newAlbum else albumCacheDataSource.getAlbumById(idOldAlbum)
            // This list is read before idAlbum is reassigned, so it still contains the moved
            // media; !! throws if the source returns null.
            val mediaList = mediaCacheDataSource.getMediaByIdAlbum(idOldAlbum)!!
            // The list is sorted newest first. With add times 30, 20 and 10, moving the item at 30
            // makes the item at 20 the cover, while moving the item at 10 leaves the cover as it
            // is.
            val sortedMedia = mediaList.sortedByDescending { it.timeAddToAlbum }
            if(sortedMedia.isNotEmpty()){
                // Throws IllegalArgumentException when the old album still has media but cannot be
                // loaded.
                requireNotNull(oldAlbum)
                //Cập nhật cho album cũ
                if(media.isImage() == Folder.IS_IMAGE){
                    oldAlbum.sizeImage -=1
                }else{
                    oldAlbum.sizeVideo -=1
                }

                if(sortedMedia[0].id == media.id){
                    if(sortedMedia.size == 1){
                        oldAlbum.urlAlbum = "default"
                    }else{
                        oldAlbum.urlAlbum = sortedMedia[1].path
                    }
                }
                oldAlbum.lastModified = System.currentTimeMillis()
                albumCacheDataSource.updateAlbum(oldAlbum)
            }
            media.idAlbum = idAlbum
            // The fresh add time makes the media the newest in its new album, which matches using
            // its path as that album's cover below.
            media.timeAddToAlbum = System.currentTimeMillis()
            mediaCacheDataSource.updateMedia(media)

            //Cập nhật cho album mới
            if(media.isImage() == Folder.IS_IMAGE){
                newAlbum.sizeImage+=1
            }else{
                newAlbum.sizeVideo+=1
            }

            newAlbum.urlAlbum = media.path
            newAlbum.lastModified = System.currentTimeMillis()
            albumCacheDataSource.updateAlbum(newAlbum)
            return@flow
        }
        // This is reached only when the media is null, so the Error carries null data.
        runCatching {
            emit(DataState.Error(1,media))
        }
    }

    suspend fun moveListMedia(listMedia :List<Media>,idAlbum: Int):Flow<DataState<List<Media>>> = flow {
        emit(DataState.Loading())
        for((index,i) in listMedia.withIndex()) {
            val media = mediaCacheDataSource.getMediaById(i.id)
            // The target album is reloaded from the cache on each pass, so each pass starts from
            // the stored album rather than from the previous pass's copy.
            val newAlbum = albumCacheDataSource.getAlbumById(idAlbum) ?: continue
            if (media != null) {
                val idOldAlbum = media.idAlbum
                val oldAlbum = if (idOldAlbum == idAlbum) newAlbum else albumCacheDataSource.getAlbumById(idOldAlbum)
                val mediaList = mediaCacheDataSource.getMediaByIdAlbum(idOldAlbum)!!
                val sortedMedia = mediaList.sortedByDescending { it.timeAddToAlbum }
                if (sortedMedia.isNotEmpty()) {
                    requireNotNull(oldAlbum)
                    //Cập nhật cho album cũ
                    if (media.isImage() == Folder.IS_IMAGE) {
                        oldAlbum.sizeImage -= 1
                    } else {
                        oldAlbum.sizeVideo -= 1
                    }

                    if (sortedMedia[0].id == media.id) {
                        if (sortedMedia.size == 1) {
                            oldAlbum.urlAlbum = "default"
                        } else {
                            oldAlbum.urlAlbum = sortedMedia[1].path
                        }
                    }
                    oldAlbum.lastModified = System.currentTimeMillis()
                    albumCacheDataSource.updateAlbum(oldAlbum)
                }

                    media.idAlbum = idAlbum
                    media.timeAddToAlbum = System.currentTimeMillis()
                    mediaCacheDataSource.updateMedia(media)

                    //Cập nhật cho album mới
                    if (media.isImage() == Folder.IS_IMAGE) {
                        newAlbum.sizeImage += 1
                    } else {
                        newAlbum.sizeVideo += 1
                    }

                    newAlbum.urlAlbum = media.path
                    newAlbum.lastModified = System.currentTimeMillis()
                    albumCacheDataSource.updateAlbum(newAlbum)
                // Success is emitted at most once, and only when the last entry is moved. An
                // earlier missing entry emits Error but the loop goes on, and a missing target
                // album on the last entry means no Success.
                if(index == listMedia.size-1){
                    emit(DataState.Success(listMedia))
                }
                continue
            }
            // Each entry whose media is not found emits its own Error carrying the whole input
            // list.
            runCatching {
                emit(DataState.Error(1,listMedia))
            }
        }
    }
}
