/*
 * Handles the result of adding one media item to an album. A success state that carries data
 * appends that media to the caller's list and then deletes the file at deletePath, while any other
 * state or a null value is ignored.
 */
package com.tech.catti_camera.framework.presentation.action

import android.util.Log
import com.tech.catti_camera.business.data.DataState
import com.tech.catti_camera.business.domain.Media
import com.tech.catti_camera.util.FileUtils
import kotlinx.coroutines.flow.FlowCollector

class AddListMediaCollector(
    private val listAdd: ArrayList<Media>,
    private val model: MediaActionViewModel,
    private val deletePath: String
) : FlowCollector<DataState<Media>?> {
    override suspend fun emit(value: DataState<Media>?) {
        if (value is DataState.Success && value.data != null) {
            Log.d("hhhh", "addListMedia: 2 " + value.data?.path)
            listAdd.add(value.data!!)
            // The internal copy is stored, so the original file is removed
            val isDeleted = FileUtils.deleteFile(model.application, deletePath)
            Log.d("hhhh", "addListMedia: 3 $isDeleted $deletePath")
        }
    }
}
