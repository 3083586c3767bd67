/*
 * Passes the media carried by a data state, which may be null, to onComplete on the main thread.
 */
package com.tech.catti_camera.framework.presentation.action

import com.tech.catti_camera.business.data.DataState
import com.tech.catti_camera.business.domain.Media
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun deleteMediaExternalCompleteJob(
    state: DataState<Media>,
    onComplete: (Media?) -> Unit
) {
    withContext(Dispatchers.Main) {
        onComplete.invoke(state.data)
    }
}
