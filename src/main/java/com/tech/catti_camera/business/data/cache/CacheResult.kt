package com.tech.catti_camera.business.data.cache

/**

CacheResult
Sealed Class that represents the various success/error states that can result from a DB cache call.
If an error occurs (fail to insert into db, fail to delete, etc), they will be caught here. These errors
are considered "generic", rather than network failures, etc. See NetworkResult.
 */
sealed class CacheResult<out T> {
    data class Success<T>(val value: T) : CacheResult<T>()
    /**
     * Typed as Nothing so, with out T, one error value fits any CacheResult<T>.
     */
    data class GenericError(val errorMessage: String) : CacheResult<Nothing>()
}
