/*
 * Converts stored AlbumEntity rows to the domain Album and back, one at a time or as a list;
 * AppModule injects it into AlbumCacheImpl.
 */
package com.tech.catti_camera.framework.datasource.cache.mappers

import com.tech.catti_camera.business.domain.Album
import com.tech.catti_camera.framework.datasource.DomainMapper
import com.tech.catti_camera.framework.datasource.cache.model.AlbumEntity
import javax.inject.Inject

class AlbumEntityMapper @Inject constructor() : DomainMapper<AlbumEntity, Album> {

    override fun toDomain(model: AlbumEntity): Album {
        return Album(
            model.idAlbum, model.nameAlbum, model.sizeVideo, model.sizeImage, model.urlAlbum,
            model.timeCreated, model.lastModified
        )
    }

    override fun fromDomain(domainModel: Album): AlbumEntity {
        return AlbumEntity(
            domainModel.idAlbum, domainModel.nameAlbum, domainModel.urlAlbum,
            domainModel.sizeVideo, domainModel.sizeImage, domainModel.timeCreated,
            domainModel.lastModified
        )
    }

    fun toDomainList(list: List<AlbumEntity>): List<Album> {
        // Keeps list order; an empty list gives an empty list.
        return list.map { toDomain(it) }
    }
}
