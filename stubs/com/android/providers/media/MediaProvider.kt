package com.android.providers.media

import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import kotlin.math.abs

/**
 * Stand-in for the device's media provider, which Robolectric lacks; the launcher and the tests
 * register it as the host's part. It lists the pictures and videos really present under external
 * storage for the "external" files query, deletes a listed file by its uri, and answers the API 30
 * delete request with a PendingIntent whose confirmation (confirmDeleteRequest, what the system
 * dialog does on OK) deletes the files.
 */
class MediaProvider : ContentProvider() {

    /** Each delete request gets its own PendingIntent, so it carries its own uris. */
    private var requests = 0

    override fun onCreate(): Boolean = true

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor {
        val db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files (_id INTEGER, media_type INTEGER, _display_name TEXT, relative_path TEXT," +
                " _data TEXT, bucket_id INTEGER, bucket_display_name TEXT, _size INTEGER)"
        )
        for (file in mediaFiles()) {
            val folder = file.parentFile!!
            db.insert("files", null, ContentValues().apply {
                put("_id", idOf(file))
                put("media_type", mediaType(file))
                put("_display_name", file.name)
                put("relative_path", folder.relativeTo(root()).path + "/")
                put("_data", file.absolutePath)
                put("bucket_id", idOf(folder))
                put("bucket_display_name", folder.name)
                put("_size", file.length())
            })
        }
        db.query("files", projection, selection, selectionArgs, null, null, sortOrder).use { rows ->
            val cursor = MatrixCursor(rows.columnNames)
            while (rows.moveToNext()) {
                cursor.addRow(Array(rows.columnCount) {
                    if (rows.getType(it) == Cursor.FIELD_TYPE_INTEGER) rows.getLong(it) else rows.getString(it)
                })
            }
            db.close()
            return cursor
        }
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val id = uri.lastPathSegment?.toLongOrNull() ?: return 0
        return mediaFiles().filter { idOf(it) == id && it.delete() }.size
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method != "create_delete_request") return null
        // MediaStore.createDeleteRequest hands the uris over as ClipData items
        val clip = extras?.getParcelable<ClipData>("clip_data")
        val uris = ArrayList((0 until (clip?.itemCount ?: 0)).map { clip!!.getItemAt(it).uri })
        val intent = Intent(ACTION_DELETE_REQUEST).putParcelableArrayListExtra(EXTRA_URIS, uris)
        val pendingIntent = PendingIntent.getActivity(context, ++requests, intent, PendingIntent.FLAG_IMMUTABLE)
        return Bundle().apply { putParcelable("result", pendingIntent) }
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0

    companion object {
        const val ACTION_DELETE_REQUEST = "com.android.providers.media.DELETE_REQUEST"
        const val EXTRA_URIS = "uris"

        private val IMAGE = setOf("jpg", "jpeg", "png", "gif", "webp")
        private val VIDEO = setOf("mp4", "3gp", "mkv", "webm")

        /** What the system's confirmation does on OK: deletes the files the request names. */
        fun confirmDeleteRequest(context: Context, request: Intent) {
            request.getParcelableArrayListExtra<Uri>(EXTRA_URIS)?.forEach {
                context.contentResolver.delete(it, null, null)
            }
        }

        private fun root(): File = Environment.getExternalStorageDirectory()

        private fun mediaFiles(): List<File> =
            root().walk().filter { it.isFile && mediaType(it) != 0 }.toList()

        private fun mediaType(file: File): Int = when (file.extension.lowercase()) {
            in IMAGE -> MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
            in VIDEO -> MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
            else -> 0
        }

        private fun idOf(file: File): Long = abs(file.absolutePath.hashCode().toLong())
    }
}
