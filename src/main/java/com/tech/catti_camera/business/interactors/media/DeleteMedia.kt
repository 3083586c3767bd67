/*
 * Removes media records from the cache and keeps each owning album's image/video counters, cover
 * path and modification time in step, sometimes deleting or copying the underlying file as well.
 * Each Flow-returning method emits Loading first, then an Error carrying the media or a Success.
 * They share one sequence: fetch the media by id, fetch its album by media.idAlbum, decrement
 * sizeImage or sizeVideo based on isImage(), remove the record, choose a new urlAlbum from the
 * album's sorted remaining media, stamp lastModified and call updateAlbum.
 */
package com.tech.catti_camera.business.interactors.media

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import android.util.Log
import com.tech.catti_camera.business.data.DataState
import com.tech.catti_camera.business.data.cache.abstraction.AlbumCacheDataSource
import com.tech.catti_camera.business.data.cache.abstraction.MediaCacheDataSource
import com.tech.catti_camera.business.data.util.StorageDataSource
import com.tech.catti_camera.business.domain.Album
import com.tech.catti_camera.business.domain.Folder
import com.tech.catti_camera.business.domain.Media
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds no state of its own; all reads and writes go through the three injected data sources.
 */
class DeleteMedia @Inject constructor(
    private val albumCacheDataSource: AlbumCacheDataSource,
    private val mediaCacheDataSource: MediaCacheDataSource,
    private val storageDataSource: StorageDataSource,
) {
    suspend fun deleteMediaExternal(media: Media): Flow<DataState<Media>> = flow{

    }

    /**
     * The album list is read before the record is removed, so it still contains the deleted item.
     * If that item sorts first, the next one becomes the cover: sorted [A, B, C] with A deleted
     * gives urlAlbum = B.path, while [A] alone gives "default".
     */
    suspend fun deleteMedia(idMedia: Int): Flow<DataState<Media>> = flow {
        emit(DataState.Loading())
        val media = mediaCacheDataSource.getMediaById(idMedia)
        if (media == null) {
            // runCatching swallows any exception thrown by this emit, and the flow then ends
            // without a Success.
            runCatching { emit(DataState.Error(1, media)) }
            return@flow
        } else {
            val album: Album? = albumCacheDataSource.getAlbumById(media.idAlbum)
            // The !! throws a NullPointerException if the data source returns null for the album's
            // media list.
            val listMedia = mediaCacheDataSource.getMediaByIdAlbum(media.idAlbum)!!
                .sortedWith(DeleteMediaComparator())
            if (album == null) {
                runCatching { emit(DataState.Error(1, media)) }
                return@flow
            } else {
                // A failed storage delete counts as an error only while the file is still on disk.
                // If the file at media.path is already gone, the cache cleanup continues.
                val isDelete = storageDataSource.deleteFile(media)
                if (!isDelete) {
                    val file = File(media.path)
                    if (file.exists()) {
                        emit(DataState.Error(1, media))
                        return@flow
                    }
                }
                // With an empty list, the counters and the cover are left unchanged.
                if (listMedia.isNotEmpty()) {
                    if (media.isImage() == Folder.IS_IMAGE) album.sizeImage =
                        album.sizeImage - 1
                    else album.sizeVideo =
                        album.sizeVideo - 1
                    if (listMedia[0].id == media.id) {
                        if (listMedia.size == 1) album.urlAlbum =
                            "default"
                        else album.urlAlbum = listMedia[1].path
                    }
                }
                album.lastModified = System.currentTimeMillis()
                albumCacheDataSource.updateAlbum(album)
                mediaCacheDataSource.removeMedia(media)
                emit(DataState.Success(media))
            }
        }
    }
    /**
     * Returns false when the media or album is missing. When isDeleteFileUnlock is true, only the
     * unlocked copy is deleted and rescanned, and the cache is untouched. Otherwise the file at
     * media.path and the record are removed, the album is updated, and the unlocked copy's path is
     * rescanned.
     */
    suspend fun updateUnlockMedia(context: Context,idAlbum: Int, idMedia: Int,isOriginFolder: Boolean,isDeleteFileUnlock: Boolean): Boolean {
        val album = albumCacheDataSource.getAlbumById(idAlbum)
        val media = mediaCacheDataSource.getMediaById(idMedia)
        if (media == null||album == null) return false

        val directory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path,"Gomin")
        // pathFolderOrigin and name are joined as plain strings, so the folder path must end with
        // a separator for the file to land inside it.
        val file = if(isOriginFolder) File(media.pathFolderOrigin+media.name) else File(directory,media.name)
        if(isDeleteFileUnlock){
            file.delete()
            // Null MIME types and a null callback let the scanner infer the type, and the scan
            // completes asynchronously without being awaited.
            MediaScannerConnection.scanFile(
                context,
                arrayOf(file.toString()),
                null,
                null
            )
            return true
        }else {
            File(media.path).delete()
            Log.d("vvv", "updateUnlockMedia1: ${media.path}")
            mediaCacheDataSource.removeMedia(media)
            if (media.isImage() == Folder.IS_IMAGE) album.sizeImage =
                album.sizeImage - 1
            else album.sizeVideo =
                album.sizeVideo - 1
            // Here the list is read after removeMedia, so the first element after sorting is
            // already a remaining item.
            val listMedia = mediaCacheDataSource.getMediaByIdAlbum(album.idAlbum)
            if (!listMedia.isNullOrEmpty()) {
                album.urlAlbum = listMedia!!.sortedWith(UpdateUnlockComparator())[0].path
            } else {
                album.urlAlbum = "default"
            }
            album.lastModified = System.currentTimeMillis()
            albumCacheDataSource.updateAlbum(album)

            MediaScannerConnection.scanFile(
                context,
                arrayOf(file.toString()),
                null,
                null
            )
            return true
        }
    }

    suspend fun deleteListMedia(listMedia: List<Media>): Flow<DataState<List<Media>>> = flow {

    }

    /**
     * The counter is decremented before the copy. If the copy returns null, updateAlbum is never
     * reached, so the decrement stays only on this in-memory album object.
     */
    suspend fun unLockMedia(idMedia: Int,isOriginFolder: Boolean = true,isUpdateData: Boolean = true): Flow<DataState<Media>> = flow {
        emit(DataState.Loading())
        val media = mediaCacheDataSource.getMediaById(idMedia)
        if (media == null) {
            runCatching { emit(DataState.Error(1, media)) }
            return@flow
        } else {
            val album: Album? = albumCacheDataSource.getAlbumById(media.idAlbum)
            if (album == null) {
                runCatching { emit(DataState.Error(1, media)) }
                return@flow
            } else {
                if (media.isImage() == Folder.IS_IMAGE) album.sizeImage =
                    album.sizeImage - 1
                else album.sizeVideo =
                    album.sizeVideo - 1
                // Only a null result is treated as failure; the returned value is otherwise
                // unused.
                val copyFile = storageDataSource.copyFileToExternal(media,isOriginFolder,isUpdateData)
                if (copyFile == null) {
                    runCatching { emit(DataState.Error(1, media)) }
                    return@flow
                } else {
                        mediaCacheDataSource.removeMedia(media)
                        val listMedia = mediaCacheDataSource.getMediaByIdAlbum(album.idAlbum)
                        if (!listMedia.isNullOrEmpty()) {
                            album.urlAlbum = listMedia!!.sortedWith(UnLockMediaComparator())[0].path
                        } else {
                            album.urlAlbum = "default"
                        }
                        album.lastModified = System.currentTimeMillis()
                        albumCacheDataSource.updateAlbum(album)
                        emit(DataState.Success(media))
                    }

            }
        }
    }
    /**
     * Copies no file. Success is decided by re-reading the id after removal: a missing record
     * means Success, and a record still present is returned inside an Error.
     */
    fun unLockMediaNew(idMedia: Int,isOriginFolder: Boolean = true): Flow<DataState<Media>> = flow {
        emit(DataState.Loading())
        val media = mediaCacheDataSource.getMediaById(idMedia)
        if (media == null) {
            runCatching { emit(DataState.Error(1, media)) }
            return@flow
        } else {
            val album: Album? = albumCacheDataSource.getAlbumById(media.idAlbum)
            if (album == null) {
                runCatching { emit(DataState.Error(1, media)) }
                return@flow
            } else {
                if (media.isImage() == Folder.IS_IMAGE) album.sizeImage =
                    album.sizeImage - 1
                else album.sizeVideo =
                    album.sizeVideo - 1
                mediaCacheDataSource.removeMedia(media)
                val listMedia = mediaCacheDataSource.getMediaByIdAlbum(album.idAlbum)
                if (!listMedia.isNullOrEmpty()) {
                    album.urlAlbum = listMedia!!.sortedWith(UnLockMediaNewComparator())[0].path
                } else {
                    album.urlAlbum = "default"
                }
                album.lastModified = System.currentTimeMillis()
                albumCacheDataSource.updateAlbum(album)
                // This check confirms that removeMedia actually took effect in the cache.
                val mediaNew = mediaCacheDataSource.getMediaById(idMedia)
                if(mediaNew == null){
                    emit(DataState.Success(media))
                }else{
                    emit(DataState.Error(1, mediaNew))
                }

            }
        }
    }
    /**
     * Processes the items returned by copyFileToExternalNew, not the input list. An item whose
     * album or cached record is missing is skipped, because return@forEachIndexed acts as a
     * continue. Success is emitted at most once, for the last index only.
     */
    suspend fun unLockMediaList(listMedia: List<Media>,isOriginFolder: Boolean = true): Flow<DataState<Media>> = flow {
        emit(DataState.Loading())
        val listNewMedia = storageDataSource.copyFileToExternalNew(listMedia,isOriginFolder)
        // With three copied items, len is 2 and Success fires at index 2. With an empty result,
        // len is -1, so only Loading is ever emitted.
        val len = listNewMedia.size - 1
        listNewMedia.forEachIndexed { index, media ->
            val album: Album = albumCacheDataSource.getAlbumById(media.idAlbum)?: return@forEachIndexed
                // The decrement happens before the record check below, but it is persisted only if
                // the loop reaches updateAlbum.
                if (media.isImage() == Folder.IS_IMAGE) album.sizeImage =  album.sizeImage - 1
                else album.sizeVideo =  album.sizeVideo - 1

                Log.d("copyFileToExternalNew","unLockMediaList${media}")
                // The record is re-fetched by id so that the cached copy, rather than the storage
                // result, is what gets removed and reported.
                val mediaNew = mediaCacheDataSource.getMediaById(media.id)?: return@forEachIndexed
                mediaCacheDataSource.removeMedia(mediaNew)

                Log.d("copyFileToExternalNew","removeMedia${mediaNew}")

                val listMediaNew = mediaCacheDataSource.getMediaByIdAlbum(album.idAlbum)
                if (!listMediaNew.isNullOrEmpty()) {
                    album.urlAlbum = listMediaNew!!.sortedWith(UnLockMediaListComparator())[0].path
                } else {
                    album.urlAlbum = "default"
                }
                album.lastModified = System.currentTimeMillis()
                albumCacheDataSource.updateAlbum(album)
                // If the last item was skipped by either early return, no Success is emitted even
                // when earlier items succeeded.
                if(index == len) emit(DataState.Success(mediaNew))

        }
    }
}
