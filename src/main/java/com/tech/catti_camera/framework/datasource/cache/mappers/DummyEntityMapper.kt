/*
 * Copies id, name and desc field for field between the stored DummyEntity and the domain Dummy, in
 * both directions. The list helpers apply the single-item conversion to each element.
 */
package com.tech.catti_camera.framework.datasource.cache.mappers

import com.tech.catti_camera.business.domain.Dummy
import com.tech.catti_camera.framework.datasource.DomainMapper
import com.tech.catti_camera.framework.datasource.cache.model.DummyEntity
import javax.inject.Inject

class DummyEntityMapper @Inject constructor() : DomainMapper<DummyEntity, Dummy> {

    override fun toDomain(model: DummyEntity): Dummy {
        return Dummy(
            id = model.id,
            name = model.name,
            desc = model.desc
        )
    }

    override fun fromDomain(domainModel: Dummy): DummyEntity {
        return DummyEntity(
            id = domainModel.id,
            name = domainModel.name,
            desc = domainModel.desc
        )
    }

    /**
     * Order and size are kept, and an empty list maps to an empty list.
     */
    fun toDomainList(list: List<DummyEntity>): List<Dummy> {
        return list.map { toDomain(it) }
    }

    fun fromDomainList(list: List<Dummy>): List<DummyEntity> {
        return list.map { fromDomain(it) }
    }



}
