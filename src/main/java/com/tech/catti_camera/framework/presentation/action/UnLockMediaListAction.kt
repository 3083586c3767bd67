/*
 * Unlocks a list of media by copying each item out to external storage and only then asking the
 * view model's deleteMedia to unlock it. The unlock result flow is collected with
 * UnLockMediaListCollector, which deletes the locked file on success. Items are handled one at a
 * time, since each collect suspends until its flow ends.
 */
package com.tech.catti_camera.framework.presentation.action

import com.tech.catti_camera.business.domain.Media
import com.tech.catti_camera.util.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnLockMediaListAction(
    private val listMedia: List<Media>,
    private val viewModel: MediaActionViewModel,
    private val isOriginFolder: Boolean,
    private val onComplete: (Media?) -> Unit,
) {

    suspend fun run() {
        listMedia.forEach { media ->
            FileUtils.copyFileToExternal(viewModel.application, media, isOriginFolder)

            val pathOutput = FileUtils.getPathOutput(viewModel.application, media, isOriginFolder)

            // Only drop the locked copy once the exported file is in place
            if (pathOutput.exists()) {

                FileUtils.scanFileOutput(viewModel.application, pathOutput.path)
                val status = viewModel.deleteMedia.unLockMediaNew(media.id, isOriginFolder)
                status.collect(
                    UnLockMediaListCollector(
                        viewModel,
                        media
                    ))

            }

        }

        // Runs on the main dispatcher after all items; an empty list gives onComplete null.
        withContext(Dispatchers.Main) {
            onComplete(listMedia.firstOrNull())
        }
    }
}
