/*
 * Deletes one media file from external storage and reports the outcome as a flow: Loading first,
 * then Success with the same media when the storage data source reports the deletion, or Error
 * when no media was given.
 */
package com.tech.catti_camera.business.interactors.media

import android.util.Log

import com.tech.catti_camera.business.data.DataState
import com.tech.catti_camera.business.domain.Media

import java.io.File

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteMediaExternalFlow(private val media: Media?, private val deleteMedia: DeleteMedia) :
    suspend (FlowCollector<DataState<Media>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<DataState<Media>>) {
        collector.emit(DataState.Loading())
        media?.let {
            // When this returns false, nothing is emitted after the Loading state.
            if (deleteMedia.storageDataSource.deleteFileExternal(it)) {
                Log.e("TAG", "deleteMediaExternal:" + File(media.path).exists().toString() + " ")
                collector.emit(DataState.Success(media))
            }
        } ?: run {
            runCatching { collector.emit(DataState.Error(Exception(), media)) }
        }

    }
}
