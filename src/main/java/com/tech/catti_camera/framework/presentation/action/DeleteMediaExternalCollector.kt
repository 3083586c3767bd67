/*
 * Collects DataState values and calls onComplete on Dispatchers.Main for Success only. Every other
 * state is discarded, and emission pauses until the main-thread callback has finished running.
 */
package com.tech.catti_camera.framework.presentation.action

import com.tech.catti_camera.business.data.DataState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class DeleteMediaExternalCollector(private val onComplete: (DataState<*>) -> Unit) :
    FlowCollector<DataState<*>> {
    override suspend fun emit(value: DataState<*>) {
        if (value is DataState.Success) {
            withContext(Dispatchers.Main) {
                onComplete.invoke(value)
            }
        }
    }
}
