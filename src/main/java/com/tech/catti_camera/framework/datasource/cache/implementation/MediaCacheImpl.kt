package com.tech.catti_camera.framework.datasource.cache.implementation

import com.tech.catti_camera.business.data.cache.abstraction.MediaCacheDataSource
import com.tech.catti_camera.business.domain.Media
import com.tech.catti_camera.framework.datasource.cache.database.dao.MediaDao
import com.tech.catti_camera.framework.datasource.cache.mappers.MediaEntityMapper

class MediaCacheImpl(
    private val mediaDao: MediaDao,
    private val mediaEntityMapper: MediaEntityMapper,
) : MediaCacheDataSource {


    override suspend fun addMedia(media: Media) {
        mediaDao.addMedia(mediaEntityMapper.fromDomain(media))
    }

    /**
     * The whole mapped media is passed to the DAO's favorite insert, not just an id or flag.
     */
    override suspend fun setMediaFavorite(media: Media) {
        mediaDao.addMediaFavorite(mediaEntityMapper.fromDomain(media))
    }

    override suspend fun updateMedia(media: Media) {
        mediaDao.updateMedia(mediaEntityMapper.fromDomain(media))
    }

    override suspend fun removeMedia(media: Media) {
        mediaDao.removeMedia(mediaEntityMapper.fromDomain(media))
    }

    override suspend fun getMedia(): List<Media> {
        return mediaEntityMapper.toDomainList(mediaDao.getMedia())
    }

    override suspend fun getMediaFavorite(): List<Media> {
        return mediaEntityMapper.toDomainList(mediaDao.getMediaFavorite())
    }

    override suspend fun getMediaById(id: Int): Media? {
        // When the DAO finds no row it returns null, and that null passes through unchanged, so
        // mapping only runs on a found entity.
        return mediaDao.getMediaById(id)?.let { mediaEntityMapper.toDomain(it) }
    }

    override suspend fun getMediaByIdAlbum(idAlbum: Int): List<Media>? {
        // A null result from the DAO stays null here rather than becoming an empty list.
        return mediaDao.getMediaByIdAlbum(idAlbum)?.let {
            mediaEntityMapper.toDomainList(
                it
            )
        }
    }
}
