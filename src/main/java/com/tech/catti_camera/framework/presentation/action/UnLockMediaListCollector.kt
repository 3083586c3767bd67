/*
 * Handles the unlock result for one media item by deleting that item's file at item.path.
 */
package com.tech.catti_camera.framework.presentation.action

import com.tech.catti_camera.business.data.DataState
import com.tech.catti_camera.business.domain.Media
import com.tech.catti_camera.util.FileUtils
import kotlinx.coroutines.flow.FlowCollector

class UnLockMediaListCollector(
    private val viewModel: MediaActionViewModel,
    private val item:Media,
) : FlowCollector<DataState<Media>?> {
    override suspend fun emit(value: DataState<Media>?) {
        // Null and non-success states leave the file in place.
        if (value is DataState.Success) {
            FileUtils.deleteFile(viewModel.application, item.path)
        }
    }
}
