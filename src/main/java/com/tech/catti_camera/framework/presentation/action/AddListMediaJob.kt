/*
 * Copies each media item into internal storage, adds the copy to the album and gathers the added
 * items, deleting each original once its copy succeeds. Items whose copy returns null or leaves no
 * file are skipped.
 */
package com.tech.catti_camera.framework.presentation.action

import android.util.Log
import com.tech.catti_camera.business.domain.Media
import com.tech.catti_camera.util.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MediaActionViewModel.addListMediaJob(
    media: List<Media>,
    idAlbum: Int,
    onComplete: (List<Media>) -> Unit
) {
    val listAdd = ArrayList<Media>()
    media.forEach { media ->
        val  deletePath = media.path
        FileUtils.copyFileToInternal(
            application,
            media.copy()
        )?.let { mediaFileInternal ->
            if (File(mediaFileInternal.path).exists()) {
                Log.d("hhhh", "addListMedia: 1")
                addMedia.addMediaNew(idAlbum, mediaFileInternal).apply {
                    collect(AddListMediaCollector(listAdd, this@addListMediaJob, deletePath))
                }
            }
        }
    }
    withContext(Dispatchers.Main) {
        onComplete.invoke(listAdd)
    }
}
