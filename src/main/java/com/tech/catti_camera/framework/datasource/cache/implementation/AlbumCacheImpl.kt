/*
 * Implements the business-layer album cache by delegating each call to AlbumDao and converting
 * with AlbumEntityMapper. Writes map the domain Album to an entity before the DAO call. Reads map
 * returned entities back, so callers never handle Room types.
 */
package com.tech.catti_camera.framework.datasource.cache.implementation

import com.tech.catti_camera.business.data.cache.abstraction.AlbumCacheDataSource
import com.tech.catti_camera.business.domain.Album
import com.tech.catti_camera.framework.datasource.cache.database.dao.AlbumDao
import com.tech.catti_camera.framework.datasource.cache.mappers.AlbumEntityMapper

class AlbumCacheImpl constructor(
    private val albumDao: AlbumDao,
    private val albumEntityMapper: AlbumEntityMapper
): AlbumCacheDataSource {

    override suspend fun addAlbum(album: Album) {
        albumDao.addAlbum(albumEntityMapper.fromDomain(album))
    }

    override suspend fun updateAlbum(album: Album) {
        albumDao.updateAlbum(albumEntityMapper.fromDomain(album))
    }

    override suspend fun removeAlbum(album: Album) {
        // The DAO deletes by the primary key of the mapped entity, so only the album's id decides
        // which row goes.
        albumDao.removeAlbum(albumEntityMapper.fromDomain(album))
    }

    override suspend fun getAlbum(): List<Album> {
        return albumEntityMapper.toDomainList(albumDao.getAlbum())
    }

    override suspend fun getAlbumById(id: Int): Album? {
       // A null from the DAO short-circuits through ?.let, so the mapper only ever receives a
       // found entity.
       return albumDao.getAlbumById(id)?.let{ albumEntityMapper.toDomain(it) }
    }

    override suspend fun getFileCountByName(name: String): Int {
        // Passes the DAO count through unmapped, which is 0 when no album has exactly this name.
        return albumDao.getAlbumCountByName(name)
    }
}
