package com.tech.catti_camera.business.data.network

/**

NetworkResult
Sealed Class that represents the various success/error states that can result from a network call.
If an error occurs (bad request, parsing exceptions, etc), they will be caught here.
 */
sealed class NetworkResult<out T> {
    data class Success<T>(val value: T) : NetworkResult<T>()
    /**
     * Holds no value; Nothing with out T lets it stand for any NetworkResult<T>.
     */
    data class GenericError(val code: Int, val errorMessage: String) : NetworkResult<Nothing>()
}
