/*
 * Passes only DataState.Success values from a flow of photo-list results to onComplete, and drops
 * every other state without notice.
 */
package com.tech.catti_camera.framework.presentation.action

import com.tech.catti_camera.business.data.DataState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class AlbumActionViewModelGetAllAlbumCollector(
    val onComplete: (DataState<ActionViewState.GetAllPhotos>) -> Unit
) : FlowCollector<DataState<ActionViewState.GetAllPhotos?>>{
    override suspend fun emit(value: DataState<ActionViewState.GetAllPhotos?>) {
        if (value is DataState.Success) {
            // emit suspends until the callback finishes on the main dispatcher, so the upstream
            // flow waits for it before emitting again.
            withContext(Dispatchers.Main) {
                onComplete.invoke(value as DataState<ActionViewState.GetAllPhotos>)
            }
        }
    }
}
