package com.tech.catti_camera.business.data

/**
 * State of one data operation: Loading, then Success with its data or Error with a code.
 */
sealed class DataState<T>(open val data: T? = null) {
    class Loading<T> : DataState<T>()
    class Success<T>(override val data: T) : DataState<T>(data)
    class Error<T>(val error: Int = 0, data: T? = null) : DataState<T>(data)
}
