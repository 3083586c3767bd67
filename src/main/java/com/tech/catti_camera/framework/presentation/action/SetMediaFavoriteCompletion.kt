package com.tech.catti_camera.framework.presentation.action

import com.tech.catti_camera.business.data.DataState
import com.tech.catti_camera.business.domain.Media

/**
 * action: when get a result from flow collector and complete the action
 * with onComplete functional type
 */
internal class SetMediaFavoriteCompletion(
    private val onComplete: (Media) -> Unit,
    val state: DataState<Media>
) {
    /**
     * Unlike the collectors, this does no Success check and no dispatcher switch; onComplete runs
     * on the caller's context.
     */
    suspend fun invoke() {
        onComplete(state.data!!)
    }
}
