/*
 * Two-way conversion between a stored model T and a domain model D.
 */
package com.tech.catti_camera.framework.datasource

interface DomainMapper<T, D> {
    fun toDomain(model: T): D
    fun fromDomain(domainModel: D): T
}
