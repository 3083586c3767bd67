/*
 * Copies media files between the app's private files directory, the public DCIM/Gomin album and a
 * media's original folder, creates new JPEG and MP4 files in that album, and deletes files. Media
 * objects carry path, name, uri and pathFolderOrigin: copyFileToInternal repoints path and uri at
 * the copy, while copyFileToExternal returns the media unchanged. After writing or deleting in
 * shared storage, the methods ask MediaScannerConnection to rescan the path so the system media
 * index follows the change. Most failures are caught and reported as null, false or a failed
 * ResultSave rather than thrown.
 */
package com.tech.catti_camera.util

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log

import androidx.core.content.FileProvider

import com.tech.catti_camera.business.data.model.ResultSave
import com.tech.catti_camera.business.domain.Media

import java.io.File
import java.io.FileOutputStream

import timber.log.Timber

object FileUtils {
    private const val TAG = "hhhh"

    /**
     * Copies the file at media.path into filesDir/file under media.name and returns the same,
     * mutated Media object. File.copyTo does not overwrite, so copying a second file with an
     * existing name throws, and the method returns null.
     */
    fun copyFileToInternal(context: Context,media: Media):  Media?{
        try {
            Log.d(TAG, "copyFileToInternal: 1 ${media.name}")
            val folderInternal = context.filesDir.path + "/file"
            val directoryInternal = File(folderInternal)
            if (!directoryInternal.exists()) {
                directoryInternal.mkdirs()
            }
            val imageSource = File(media.path)
            val targetFile = File(folderInternal, media.name)
            imageSource.copyTo(targetFile)
            Log.d(TAG, "copyFileToInternal: 2 ${media.path}")
            Log.d("addMedia", "e.message.toString()")
            media.path  = targetFile.path
            Log.d(TAG, "copyFileToInternal: 3  ${media.path}")
            media.uri = Uri.fromFile(
                targetFile
            ).toString()
            return media
        } catch (e: Exception) {
        }

        return null
    }

    /**
     * Computes the same target file that copyFileToExternal writes to, without touching the disk,
     * so callers can predict the output path.
     */
    fun getPathOutput(context: Context, media: Media, isOriginFolder: Boolean): File {
        val albumName = "Gomin"
        val directory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path + File.separator + albumName)
        return if (isOriginFolder) File(media.pathFolderOrigin, media.name) else File(directory, media.name)
    }

    /**
     * The target is pathFolderOrigin/name when isOriginFolder is set, otherwise DCIM/Gomin/name.
     * An existing target or any IO error is logged and gives null.
     */
    fun copyFileToExternal(context: Context, media: Media, isOriginFolder: Boolean):  Media?{
        val albumName = "Gomin"
        val directory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path + File.separator + albumName)
        try {
            Log.d(TAG, "copyFileToInternal: external ${media.name}")
            Log.d(TAG, "copyFileToInternal: origin ${media.pathFolderOrigin}")
            val imageSource = File(media.path)
            val targetFile = if (isOriginFolder) File(media.pathFolderOrigin, media.name) else File(directory, media.name)
            if (!directory.exists()) {
                directory.mkdirs()
            }
            imageSource.copyTo(targetFile)
            // The scan is asynchronous and no callback is passed, so the media index may not list
            // the file yet when this returns.
            MediaScannerConnection.scanFile(context, arrayOf(targetFile.toString()), null, null)
            Log.d("zzzz", "copyFileToExternal1: ${targetFile.name}")
            return media
        } catch (e: Exception) {

            Log.d("zzzz", "copyFileToExternal2: ${e.message}")
        }
        return null
    }



    /**
     * Finds the first MediaStore image row whose DATA column equals the path and deletes it
     * through its content URI. If no row matches, nothing happens; only image rows are searched.
     */
    fun deleteMediaStore(context: Context, path: String) {
        val projection = arrayOf(MediaStore.Images.ImageColumns._ID)

        val selection: String = MediaStore.Images.ImageColumns.DATA + " = ?"
        val selectionArgs = arrayOf(path)
        val queryUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val contentResolver: ContentResolver = context.contentResolver
        val c = contentResolver.query(
            queryUri, projection, selection, selectionArgs, null
        )
        // use closes the cursor also when delete throws
        c?.use {
            if (c.moveToFirst()) {
                val id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID))
                val deleteUri = ContentUris.withAppendedId(queryUri, id)
                val status =   contentResolver.delete(deleteUri, null, null)
                Log.d("deleteStatus", "deleteFile22: $status")
            }
        }
    }

    fun scanFileOutput(context: Context, path: String){
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }

    /**
     * Tries each deletion route only while the file still exists: a plain delete, then the
     * canonical path, then context.deleteFile, then the absolute path, and finally the MediaStore
     * row. The returned status comes from the last File or context call, so the MediaStore step
     * never changes it. Any exception gives false.
     */
    fun deleteFile(context: Context, path: String): Boolean {
        try {

            val fdelete = File(path)
            var status = fdelete.delete()
            if (fdelete.exists()) {
                status = fdelete.getCanonicalFile().delete()
                if (fdelete.exists()) {
                    // context.deleteFile takes only the name and acts on the app's private files
                    // directory, so it reaches this file only when the path lies there.
                    status = context.deleteFile(fdelete.getName())
                    if (fdelete.exists()) {
                        status = fdelete.absoluteFile.delete()
                        if (fdelete.exists()) {
                            deleteMediaStore(context, path)
                        }
                    }
                }
            }
            // The rescan runs whatever the status, so the media index drops an entry whose file is
            // gone.
            MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
            Log.d("deleteStatus", "deleteFile: $status")
            return status

        } catch (e: Exception) {
        }
        return false
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into DCIM/Gomin, named by the current time in ms.
     * On failure it returns ResultSave("", false).
     */
    fun save(context: Context, bitmap: Bitmap): ResultSave {
        val ROOT_PATH: String =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .toString() + File.separator + "Gomin"
        var fOut: FileOutputStream? = null
        val file = File(ROOT_PATH)
        if (!file.exists()) file.mkdirs()
        // Two saves in the same millisecond get the same name; createNewFile then returns false
        // and the stream overwrites the earlier picture.
        val picturePath =
            file.absolutePath + File.separator + System.currentTimeMillis() + ".jpg"
        val picture: File = File(picturePath)
        return try {
            picture.createNewFile()
            fOut = FileOutputStream(picture)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
            fOut.close()
            MediaScannerConnection.scanFile(context, arrayOf(picturePath), null, null)
            ResultSave(picturePath, true)
        } catch (e: Exception) {
            e.printStackTrace()
            ResultSave("",  false)
        }
    }

    /**
     * Creates an empty .mp4 in DCIM/Gomin, named by the current time in milliseconds, for a
     * recorder to fill. It is not scanned here; scanFileOutput can do that once the file is
     * written. Errors are logged through Timber and give null.
     */
    fun newFileVideo(): File? {
        try {
            val ROOT_PATH =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    .toString() + File.separator + "Gomin"
            val file = File(ROOT_PATH)
            if (!file.exists()) file.mkdirs()
            val path = file.absolutePath + File.separator + System.currentTimeMillis()+".mp4"
            val videoFile =  File(path)
            videoFile.createNewFile()
            return videoFile
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }
    }

    /**
     * Builds a content URI through FileProvider, using the package name as the authority. If the
     * file lies outside the provider's configured paths, the exception is printed and null is
     * returned.
     */
    fun getUriForFile(context: Context, path: String?): Uri? {
        val file = File(path)
        try {
            return FileProvider.getUriForFile(
                context,
                context.packageName,
                file
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
