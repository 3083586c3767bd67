/*
 * Converts stored MediaEntity rows to the domain Media and back, one at a time or as a list;
 * AppModule injects it into MediaCacheImpl.
 */
package com.tech.catti_camera.framework.datasource.cache.mappers

import com.tech.catti_camera.business.domain.Media
import com.tech.catti_camera.framework.datasource.DomainMapper
import com.tech.catti_camera.framework.datasource.cache.model.MediaEntity
import javax.inject.Inject

/**
 * The fields MediaEntity does not store (date text, folder id, selection, duration) come back as
 * their empty values.
 */
class MediaEntityMapper @Inject constructor() : DomainMapper<MediaEntity, Media> {

    override fun toDomain(model: MediaEntity): Media {
        // A round trip keeps the origin folder: fromDomain reads it back from pathFolderOrigin,
        // which returns the same slot filled here.
        return Media(
            model.id, model.idAlbum, model.name, model.isImage, model.typeMedia, model.uri,
            model.path, model.pathFolderOrigin, model.size, model.isHide, model.timeCreated,
            "", 0L, model.timeAddToAlbum, false, 0L, model.isFavorite
        )
    }

    override fun fromDomain(domainModel: Media): MediaEntity {
        return MediaEntity(
            domainModel.id, domainModel.idAlbum, domainModel.name, domainModel.isImage,
            domainModel.typeMedia, domainModel.uri, domainModel.path,
            domainModel.pathFolderOrigin, domainModel.size, domainModel.isHide,
            domainModel.timeCreated, domainModel.timeAddToAlbum, domainModel.isFavorite
        )
    }

    fun toDomainList(list: List<MediaEntity>): List<Media> {
        // Keeps list order; an empty list gives an empty list.
        return list.map { toDomain(it) }
    }
}
