/*
 * Updates albums held in the cache data source and reports each outcome as a cold Flow of
 * DataState, so nothing runs until the flow is collected. Both public methods emit Loading, read
 * the album by id, change that cached object, write it back, then read it again and emit Success
 * with the stored result. An unknown id emits Error instead. Renaming passes the new name through
 * a check that asks the cache for a count per candidate name.
 */
package com.tech.catti_camera.business.interactors.album

import com.tech.catti_camera.business.data.DataState
import com.tech.catti_camera.business.data.cache.abstraction.AlbumCacheDataSource
import com.tech.catti_camera.business.domain.Album
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateAlbum @Inject constructor(
    private val albumCacheDataSource: AlbumCacheDataSource,
)
{
    suspend fun renameAlbum(name: String, idAlbum: Int): Flow<DataState<Album?>> = flow {
        emit(DataState.Loading())
        val cachedAlbum = albumCacheDataSource.getAlbumById(idAlbum)
        if(cachedAlbum != null) {

            // The name is made unique among the other albums before saving, and an empty name
            // gets an "Album 0<n>" default.
            cachedAlbum.nameAlbum = if (name == cachedAlbum.nameAlbum) name else getUniqueName2(name)
            cachedAlbum.lastModified = System.currentTimeMillis()

            albumCacheDataSource.updateAlbum(cachedAlbum)
            // Reading again after the write makes Success carry what the cache returns, not the
            // local object.
            val cacheResult = albumCacheDataSource.getAlbumById(cachedAlbum.idAlbum)
            emit(DataState.Success(cacheResult))
        }
        else{
            // In this branch cachedAlbum is null, so the Error holds no data.
            runCatching {
                emit(DataState.Error(data = cachedAlbum))
            }
        }

    }
    /**
     * Only the name, both sizes and the url are copied from the argument; the name is stored
     * without any uniqueness check.
     */
    suspend fun upDateAlbum(album: Album): Flow<DataState<Album?>> = flow {
        emit(DataState.Loading())
        val cachedAlbum = albumCacheDataSource.getAlbumById(album.idAlbum)
        if(cachedAlbum != null) {

            cachedAlbum.nameAlbum = album.nameAlbum
            cachedAlbum.sizeVideo = album.sizeVideo
            cachedAlbum.sizeImage = album.sizeImage
            cachedAlbum.urlAlbum = album.urlAlbum
            // The timestamp always comes from the clock, whatever lastModified the argument holds.
            cachedAlbum.lastModified = System.currentTimeMillis()

            albumCacheDataSource.updateAlbum(cachedAlbum)
            val cacheResult = albumCacheDataSource.getAlbumById(cachedAlbum.idAlbum)
            emit(DataState.Success(cacheResult))
        }
        else{
            runCatching {
                emit(DataState.Error(data = cachedAlbum))
            }
        }

    }
    // Appends "(n)" to the name until no album with that name exists
    private suspend fun getUniqueName(newName: String): String {
        var modifiedName = newName
        var counter = 1

        val fileName = newName

        var fileCount = albumCacheDataSource.getFileCountByName(newName)

        while (fileCount > 0) {
            // The suffix is always built on the original name, so the candidates run "Trip(1)",
            // "Trip(2)", never "Trip(1)(1)".
            modifiedName = "$fileName($counter)"
            counter++

            fileCount = albumCacheDataSource.getFileCountByName(modifiedName)
        }

        return modifiedName
    }
    // Like getUniqueName, but an empty name falls back to "Album 0<n>"
    private suspend fun getUniqueName2(newName: String): String {
        var modifiedName = newName
        var counter =1
        var fileName = newName

        if (newName.isEmpty()){
            modifiedName = "Album 01"
            var fileCount = albumCacheDataSource.getFileCountByName(modifiedName)
            while (fileCount > 0) {
                // Since counter starts at 1, a taken "Album 01" is tried once more before "Album
                // 02" and "Album 03".
                modifiedName = "Album 0"+counter
                counter++

                fileCount = albumCacheDataSource.getFileCountByName(modifiedName)
            }


        }
        else{
            fileName = newName

            var fileCount = albumCacheDataSource.getFileCountByName(fileName)


            while (fileCount > 0) {
                modifiedName = "$fileName($counter)"
                counter++


                fileCount = albumCacheDataSource.getFileCountByName(modifiedName)
            }
        }



        // Each candidate costs one cache query, so three taken names mean four lookups.
        return modifiedName
    }
}
