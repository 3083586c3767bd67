/*
 * Moves, copies, renames and deletes media files through java.io.File paths taken from each Media.
 * The copy methods change the passed Media in place, pointing path and uri at the new file when a
 * move succeeds, and return that same object or list. Files go to one of three folders: filesDir
 * plus a "file" subfolder, a fixed subfolder of the public DCIM directory, or the media's
 * pathFolderOrigin. When files appear in or vanish from shared storage,
 * MediaScannerConnection.scanFile rescans those paths so the system media index follows.
 */
package com.tech.catti_camera.framework.datasource.util

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.util.Log

import com.tech.catti_camera.business.data.util.StorageDataSource
import com.tech.catti_camera.business.domain.Media

import java.io.File


class StorageImpl(private val context: Context) : StorageDataSource {

    override fun deleteFile(media: Media): Boolean {
        return File(media.path).delete()
    }

    /**
     * Deletes the file and asks the scanner to rescan its path, which runs asynchronously with no
     * callback. The result only says whether the path is absent afterwards, so a file that was
     * already missing also gives true.
     */
    override fun deleteFileExternal(media: Media): Boolean {
        File(media.path).apply {
            this.delete()
            MediaScannerConnection.scanFile(
                context,
                arrayOf(toString()),
                null,
                null
            )
            Log.e("TAG", "deleteFileExternal: ${!exists()}")
        }
        return !File(media.path).exists()
    }

    /**
     * Both names are resolved inside media.pathFolderOrigin, not media.path; the method returns
     * false when that folder or the old file is missing.
     */
    override fun renameFile(media: Media, nameNew: String, nameOld: String): Boolean {
        val f: File = File(media.pathFolderOrigin)
        if (f.exists()) {
            val from: File = File(f, nameOld)
            val to: File = File(f, nameNew)
            if (from.exists())
                return from.renameTo(to)

        }
        return false
    }

    /**
     * Kotlin's copyTo does not overwrite, so if a file of the same name already exists under
     * filesDir/file, it throws and the call returns null with the source untouched.
     */
    override fun copyFileToInternal(media: Media): Media? {
        try {
            Log.d("hhhh", "copyFileToInternal: 1")
            val fileDir = context.filesDir.path + "/file"
            val sourceFile = File(media.path)
            val targetFile = File("${fileDir}/${media.name}")

            sourceFile.copyTo(targetFile)
            Log.d("hhhh", "copyFileToInternal: 2")
            Log.d("addMedia", "e.message.toString()")

            val pathOld = media.path

            // The original is removed only after copyTo has finished, so a failed copy never loses
            // the source.
            File(media.path).delete()
            Log.d("hhhh", "copyFileToInternal: 3")
            media.path = targetFile.path
            media.uri = Uri.fromFile(targetFile).toString()

            // Rescanning the old path, which is now gone, lets the media index drop it. The
            // private internal copy is not scanned.
            File(pathOld).apply {
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(toString()),
                    null,
                    null
                )
            }
            Log.d("hhhh", "copyFileToInternal: 4")
            return media
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Copies every item first and deletes originals in a second pass. Only items whose copy
     * succeeded get recorded and repointed. With three items where the second copy throws, two
     * originals are deleted and the second keeps its old path.
     */
    override fun copyFileToInternalNew(mediaList: List<Media>): List<Media> {
        val pathOldList = ArrayList<String>()
        mediaList.forEach {
            try {
                val fileDir = context.filesDir.path + "/file"
                val sourceFile = File(it.path)
                val targetFile = File("${fileDir}/${it.name}")

                sourceFile.copyTo(targetFile)
                Log.d("addMedia", "e.message.toString()")

                val pathOld = it.path

                pathOldList.add(it.path)
                it.path = targetFile.path
                it.uri = Uri.fromFile(targetFile).toString()

                File(pathOld).apply {
                    Log.d("vvvv", "copyFileToInternalNew: ${it.path}")
                }
            } catch (e: Exception) {
                Log.d("vvvv", "copyFileToInternalNew: Error ${it.path}   ${e.message}")
                Log.d("loine", "copyFileToExternalNew: ${it.pathFolderOrigin}${it.name}")
            }
        }
        pathOldList.forEach {
            try {
                File(it).delete()
                Log.d("vvvv", "copyFileToInternalNew: delete $it")
            } catch (e: Exception) {
            }
        }

        // Let the media scanner drop the removed originals
        MediaScannerConnection.scanFile(
            context,
            pathOldList.toTypedArray(),
            null,
            null
        )
        return mediaList
    }

    /**
     * pathFolderOrigin is joined to the name by plain concatenation, so it must end with a
     * separator. With isDeleteFile false, the copy stays but media is not changed or scanned. Any
     * exception, including an existing target, returns null.
     */
    override fun copyFileToExternal(
        media: Media,
        isOriginFolder: Boolean,
        isDeleteFile: Boolean
    ): Media? {
        try {
            val filePath = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path, "Gomin")
            val sourceFile = File(media.path)
            val targetFile = if (isOriginFolder) {
                File("${media.pathFolderOrigin}${media.name}")
            } else {
                File(filePath, media.name)
            }
            if (!filePath.exists()) {
                filePath.mkdirs()
            }
            sourceFile.copyTo(targetFile)
            if (isDeleteFile) {
                File(media.path).delete()
                media.path = targetFile.path
                media.uri = Uri.fromFile(targetFile).toString()

                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(targetFile.toString()),
                    null,
                    null
                )
            }
        } catch (e: Exception) {
            return null
        }

        return media
    }

    /**
     * Always moves, scanning each new copy at once and deleting successfully copied originals
     * afterwards. Failed items are logged and left unchanged.
     */
    override fun copyFileToExternalNew(mediaList: List<Media>, isOriginFolder: Boolean): List<Media> {
        val pathOldList = ArrayList<String>()
        mediaList.forEach {
            Log.d("copyFileToExternalNew",it.toString())
            try {
                val filePath = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path, "Gomin")
                val sourceFile = File(it.path)
                val targetFile = if (isOriginFolder) {
                    File("${it.pathFolderOrigin}${it.name}")
                } else {
                    File(filePath, it.name)
                }
                if (!filePath.exists()) {
                    filePath.mkdirs()
                }
                sourceFile.copyTo(targetFile)
                pathOldList.add(it.path)
                it.path = targetFile.path
                it.uri = Uri.fromFile(targetFile).toString()

                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(targetFile.toString()),
                    null,
                    null
                )
            } catch (e: Exception) {
                Log.d("loine", "copyFileToExternalNew: ${it.pathFolderOrigin}${it.name}")
            }
        }
        pathOldList.forEach {
            try {
                Log.d("copyFileToExternalNew",it.toString())
                File(it).delete()
            } catch (e: Exception) {
            }
        }
        return mediaList
    }

    companion object
}
