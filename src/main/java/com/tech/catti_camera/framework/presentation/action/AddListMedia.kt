/*
 * Copies each picked media item into internal storage, stores the copy in album idAlbum through
 * addMedia, and reports the stored items to onComplete on the main thread. Items run one after
 * another, because collect suspends until each add flow finishes. An item whose copy fails or
 * whose copied file is missing is skipped without any report, so an empty input or all-failed
 * input still calls onComplete with an empty list.
 */
package com.tech.catti_camera.framework.presentation.action

import android.util.Log
import com.tech.catti_camera.business.data.DataState
import com.tech.catti_camera.business.domain.Media
import com.tech.catti_camera.util.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

suspend fun MediaActionViewModel.addListMedia(
    value: List<Media>,
    idAlbum: Int,
    onComplete: (List<Media>) -> Unit
) {
    val mediaAdded = mutableListOf<Media>()
    for (item in value) {
        val oldPath = item.path
        // The source path is saved in oldPath first, so the original can still be deleted after
        // the copy has its own internal path.
        val newMedia = FileUtils.copyFileToInternal(application, item.copy())
        if (newMedia != null) {
            val imageFile = File(newMedia.path)
            if (imageFile.exists()) {
                Log.d("hhhh", "addListMedia: 1")

                // Each Success carrying data adds one entry to mediaAdded, and other states add
                // nothing.
                addMedia.addMediaNew(idAlbum, newMedia).collect {
                    if(it is DataState.Success) {
                        if(it.data != null) {
                            Log.d("hhhh", "addListMedia: 2 ${ it.data?.path}")
                            mediaAdded.add(it.data!!)
                            // the original file is removed once its internal copy is stored
                            val isDeleted = FileUtils.deleteFile(
                                application,
                                oldPath
                            )
                            Log.d("hhhh", "addListMedia: 3 $isDeleted ${oldPath}")
                        }
                    }
                }
            }
        }
    }
    // The callback runs on the main dispatcher, so callers can update views directly, and it runs
    // only after every item has been handled.
    withContext(Dispatchers.Main) {
        onComplete.invoke(mediaAdded)
    }
}
