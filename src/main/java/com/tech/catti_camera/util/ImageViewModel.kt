/*
 * Reads every image and video row from the external MediaStore Files table, turns each file that
 * exists on disk and is over 5000 bytes into a Media item, and publishes the list through LiveData
 * for the UI to observe. Each loader first collects a flow from GetAllMedia, and any emission
 * other than Loading triggers a full cursor scan; in getAllImageAndVideoNew the favorites from
 * that flow flag matching items. During a scan, one Folder entry per bucket and one DateSelect
 * entry per day are built up, and an entry's type is changed once an item's isImage value differs
 * from it. Work runs on Dispatchers.Default in a newly created CoroutineScope, and LiveData is
 * assigned on Dispatchers.Main or set with postValue. The class also publishes favorites filtered
 * to existing files, a lazily filled per-position LiveData cache and a list of filter previews.
 */
package com.tech.catti_camera.util

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tech.catti_camera.business.data.DataState
import com.tech.catti_camera.business.domain.DataLocal
import com.tech.catti_camera.business.domain.DateSelect
import com.tech.catti_camera.business.domain.Folder
import com.tech.catti_camera.business.domain.Media
import com.tech.catti_camera.business.interactors.media.GetAllMedia
import com.tech.catti_camera.framework.datasource.cache.model.ControlVideo
import com.tech.catti_camera.framework.datasource.cache.model.ItemFilter
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.text.SimpleDateFormat
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import timber.log.Timber

/**
 * Hilt supplies the application Context and GetAllMedia. The scans query the ContentResolver
 * through this application Context rather than through a caller's.
 */
@HiltViewModel
class ImageViewModel @Inject constructor(
    @ApplicationContext
    private val application: Context,
    private val getAllMedia: GetAllMedia
) : ViewModel() {

    /**
     * Uses a day/month/year pattern and is shared by both scans. It turns a file's last-modified
     * millis into the string key that groups items into DateSelect headers, so two files modified
     * on the same local calendar day get the same dateStr.
     */
    val formatter = SimpleDateFormat("dd/MM/yyyy")

    private val _favoriteMedia = MutableLiveData<List<Media>>()
    /**
     * Read-only view of the favorites that still exist on disk, filled by getMediaFavorite.
     */
    val favoriteMedia: LiveData<List<Media>>
        get() = _favoriteMedia

    /**
     * Holds the scanned Media list and is exposed as MutableLiveData. Both scans assign it on the
     * Main dispatcher. getAllImageAndVideoNew assigns it once per accepted item and then again
     * with the final sorted list.
     */
    val _dataLocal = MutableLiveData<List<Media>>()
    val dataLocal : MutableLiveData<List<Media>>
        get() = _dataLocal

    private val _dataLocal2 = MutableLiveData<List<DataLocal>>()
    val dataLocal2 : LiveData<List<DataLocal>>
        get() = _dataLocal2

    /**
     * Scans MediaStore once the flow from getAllMedia emits a non-Loading state, then assigns the
     * accepted items to _dataLocal in one step, after the scan and sort. Items whose display name
     * matches a file under the app's filesDir/file directory are left out. The lists and maps
     * declared below live outside the coroutine, which captures them.
     */
    fun getAllImageAndVideo() {
        val context = application
        val arrayList = ArrayList<Media>()
        val arrayListHeader= ArrayList<Folder>()
        val arrayListHeaderDate = ArrayList<DateSelect>()
        // albumMap and dateHeaderKeys serve only as lookup sets, recording which buckets and which
        // date strings already have an entry in arrayListHeader and arrayListHeaderDate.
        val albumMap: HashMap<Long, String> = HashMap()
        val dateHeaderKeys: HashMap<String, String> = HashMap()
        // A new scope on the Default dispatcher keeps the cursor scan and file checks off the main
        // thread. It is not viewModelScope.
        CoroutineScope(Dispatchers.Default).launch {
            // collect keeps this coroutine running for as long as the flow keeps emitting, and the
            // body below runs for each non-Loading emission.
            getAllMedia.getAllMedia().collect { dataState ->
                when(dataState){
                    // Any state other than Loading starts the scan, so a failed favorites load
                    // still produces the media list.
                    !is DataState.Loading -> {
                        val favoriteMedia = HashMap<String, Media>()
                        if (dataState is DataState.Success) {
                            dataState.data?.forEach {
                                favoriteMedia[it.path] = it
                            }
                        }
                        var contentUri: Uri
                        // From Android Q onward the DATA column is not requested, and the file
                        // location is rebuilt from RELATIVE_PATH. Older versions read the absolute
                        // path from DATA.
                        val projection: Array<String> =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                arrayOf(
                                    MediaStore.Files.FileColumns.MEDIA_TYPE,
                                    MediaStore.MediaColumns.RELATIVE_PATH,
                                    MediaStore.MediaColumns.DISPLAY_NAME,
                                    MediaStore.Files.FileColumns._ID,
                                    MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                                    MediaStore.MediaColumns.BUCKET_ID
                                )
                            } else {
                                arrayOf(
                                    MediaStore.Files.FileColumns.MEDIA_TYPE,
                                    MediaStore.MediaColumns.DATA,
                                    MediaStore.MediaColumns.DISPLAY_NAME,
                                    MediaStore.Files.FileColumns._ID,
                                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                                    MediaStore.Images.Media.BUCKET_ID
                                )
                            }

                        // The Files table covers all media types, so the selection below narrows
                        // it to rows whose MEDIA_TYPE is image OR video.
                        contentUri = MediaStore.Files.getContentUri("external")
                        val selection: String =
                            MediaStore.Files.FileColumns.MEDIA_TYPE + "="+MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE +
                                    " OR "+MediaStore.Files.FileColumns.MEDIA_TYPE + "="+MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                        // No sort order is passed; the order comes from the sort after the loop.
                        val cursor =
                            context.contentResolver.query(contentUri, projection, selection, null, null)

                        // A null cursor or an empty result skips the loop, and the else branch
                        // closes a non-null empty cursor.
                        if (cursor != null && cursor.count > 0) {
                            while (cursor.moveToNext()) {
                                // The try covers a single row. An exception in one row, such as a
                                // missing column or a null string, drops only that row, and the
                                // loop moves on to the next.
                                try {
                                    val columnIndexId = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                                    val id: Long = cursor.getLong(columnIndexId)
                                    // The display name drives three things below: the extension,
                                    // the hidden flag and the name of the exclusion file.
                                    val displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
                                    var isHidden = false
                                    val path: String
                                    val pathFile: String

                                    // Example on Q and later: RELATIVE_PATH "DCIM/Camera/" and the
                                    // name "a.jpg" give path "sdcard/DCIM/Camera/" and pathFile
                                    // "sdcard/DCIM/Camera/a.jpg".
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        path = "sdcard/" + cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH))
                                        pathFile = path + cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
                                    } else {
                                        // Before Q, path is DATA up to its last slash, so
                                        // "/storage/emulated/0/DCIM/a.jpg" gives
                                        // "/storage/emulated/0/DCIM". That has no trailing slash,
                                        // unlike the Q branch. A DATA value with no slash is used
                                        // whole.
                                        val pathTemp =
                                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                                        val lastSeparator = pathTemp.lastIndexOf("/")
                                        path = if (lastSeparator == -1) {
                                            pathTemp
                                        } else {
                                            pathTemp.substring(0, lastSeparator)
                                        }
                                        pathFile = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                                    }

                                    // Content URI for this row, made by appending the row id to
                                    // the Files table URI; id 42 appends "/42".
                                    val photoUri: Uri = Uri.withAppendedPath(contentUri, "" + id)
                                    // The extension is the last dot-separated segment.
                                    // "clip.final.mp4" gives "mp4", and a name with no dot yields
                                    // the whole name. A name starting with a dot (an empty first
                                    // segment) is a hidden file.
                                    val nameMedia = displayName.split(".")
                                    var type = "png"
                                    if(nameMedia.isNotEmpty()){
                                        type = nameMedia[nameMedia.size - 1]
                                        isHidden = nameMedia[0].isEmpty()
                                    }
                                    // The bucket id identifies the containing folder and is the
                                    // key for both albumMap and the Folder entries.
                                    val bucketId: Long =
                                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_ID))
                                    val folderNameIndex =
                                        cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)

                                    // The timestamp comes from the file system rather than from
                                    // MediaStore. The same value becomes timeCreated, which drives
                                    // the final sort.
                                    val lastModified = File(pathFile).lastModified()

                                    // If formatting throws, a fixed fallback date string is used
                                    // instead, so all such files share one date header.
                                    val dateStr = try {
                                        formatter.format(lastModified)
                                    } catch (e: Exception) {
                                        "14/05/2021"
                                    }
                                    // If a file with the same display name exists in the app's
                                    // private files/file directory, this item is left out of the
                                    // list.
                                    val fileFilter = File(context.filesDir.path+ "/file"+"/"+displayName)
                                    // The result of the exclusion check is logged only for items
                                    // whose isImage value is not Folder.IS_IMAGE.
                                    if (isImage(type) != Folder.IS_IMAGE)
                                        Log.d("fileDelete", "getAllImageAndVideo: ${fileFilter.exists()} ${pathFile}  ")

                                    if (!fileFilter.exists()) {
                                        // Only files that exist at pathFile and are larger than
                                        // 5000 bytes are kept. A 4000-byte file is skipped, and so
                                        // is any row whose pathFile does not resolve to an
                                        // existing file.
                                        if (File(pathFile).exists() && File(pathFile).length() > 5000) {
                                            // When a bucket is first seen, a Folder typed by this
                                            // item is added. For later items in that bucket, the
                                            // loop below may widen the Folder's type.
                                            if (albumMap.containsKey(bucketId)) {
                                                var j = 0
                                                val headerCount = arrayListHeader.size
                                                // Walks the Folder list to find this bucket's entry.
                                                // An entry already at Folder.IS_ALL ends the search
                                                // unchanged. An entry whose type differs from this
                                                // item's isImage value becomes Folder.IS_ALL.
                                                // Example: a bucket first met through an image and
                                                // later holding a video ends as IS_ALL, and stays
                                                // that way for all later items.
                                                while (j < headerCount) {
                                                    if (arrayListHeader[j].typeFolder == Folder.IS_ALL && arrayListHeader[j].id == bucketId) {
                                                        arrayListHeader[j].typeFolder = Folder.IS_ALL
                                                        break
                                                    }
                                                    if (arrayListHeader[j].id == bucketId) {
                                                        if (arrayListHeader[j].typeFolder != isImage(type) && arrayListHeader[j].typeFolder != Folder.IS_ALL) {
                                                            arrayListHeader[j].typeFolder = Folder.IS_ALL
                                                            break
                                                        }
                                                    }
                                                    j++
                                                }
                                            } else {
                                                // The folder name is read only when the bucket is
                                                // first met, so later rows of the same bucket keep
                                                // that first name.
                                                val folderNameFile: String = cursor.getString(folderNameIndex)
                                                val headerEntity = Folder(
                                                    bucketId,
                                                    folderNameFile,
                                                    isImage(type)
                                                )
                                                albumMap[bucketId] = folderNameFile
                                                arrayListHeader.add(headerEntity)
                                            }
                                            // dateHeaderKeys only records which date strings already
                                            // have a header in arrayListHeaderDate.
                                            if (dateHeaderKeys.containsKey(dateStr)) {
                                                var j = 0
                                                val headerCount = arrayListHeaderDate.size
                                                // For the header with this date, the bucket id is
                                                // appended to listIdFolder if it is missing. This
                                                // happens before either break below, so even an
                                                // IS_ALL header still collects new buckets. A header
                                                // whose type differs from this item's isImage value
                                                // is widened to Folder.IS_ALL.
                                                while (j < headerCount) {
                                                    if (arrayListHeaderDate[j].date == dateStr && !arrayListHeaderDate[j].listIdFolder.contains(
                                                            bucketId
                                                        )
                                                    ) {
                                                        arrayListHeaderDate[j].listIdFolder.add(bucketId)
                                                    }

                                                    if (arrayListHeaderDate[j].type == Folder.IS_ALL && arrayListHeaderDate[j].date == formatter.format(
                                                            lastModified
                                                        )
                                                    ) {
                                                        break
                                                    }
                                                    if (arrayListHeaderDate[j].date == dateStr ) {
                                                        if (arrayListHeaderDate[j].type != isImage(type) && arrayListHeaderDate[j].type != Folder.IS_ALL) {
                                                            arrayListHeaderDate[j].type = Folder.IS_ALL
                                                            break
                                                        }
                                                    }
                                                    j++
                                                    }
                                            } else {
                                                // The first item of a day creates that day's
                                                // DateSelect with this item's isImage value, its
                                                // timestamp and a one-element bucket list.
                                                // dateHeaderKeys then marks the day as present.
                                                arrayListHeaderDate.add(DateSelect(dateStr,lastModified,isImage(type), listIdFolder = arrayListOf(bucketId)))
                                                dateHeaderKeys[dateStr] = dateStr
                                            }
                                            // The folder path is passed as the mimeType argument
                                            // and the file size is read again from disk.
                                            // timeCreated takes lastModified, and the current
                                            // wall-clock time is passed as well.
                                            val dataLocal = Media(id.toInt(), 0, displayName,isImage(type),type,photoUri.toString(),
                                                pathFile, mimeType = path, File(pathFile).length(),isHidden,
                                                timeCreated = lastModified, dateStr,bucketId, System.currentTimeMillis(), false, 0L)

                                            arrayList.add(dataLocal)
                                            Timber.e("Lan", pathFile)
                                        } else {
                                            Timber.e("Binh $pathFile")
                                        }
                                    } else {
                                        Timber.e("Binh $pathFile")
                                    }
                                } catch (e: Exception) {
                                    Log.d("hhhh", "MMMMMMM: ")
                                }
                            }

                            // After the loop, the cursor is closed and the two lookup maps are
                            // emptied. The Folder and DateSelect lists stay as built.
                            cursor.close()
                            albumMap.clear()
                            dateHeaderKeys.clear()
                        } else cursor?.close()

                        // The comparator (a, b) returns a.timeCreated compared with b.timeCreated,
                        // so this list ends up oldest first: items at 200 and 100 end up as 100,
                        // 200. getAllImageAndVideoNew sorts the other way.
                        arrayList.sortWith() { cate2, cate1 ->
                            if (cate1 != null && cate2 != null) {
                                (cate2.timeCreated).compareTo(cate1.timeCreated)
                            } else 0
                        }

                        // LiveData.value has to be set on the main thread, hence the switch back
                        // from Default.
                        withContext(Dispatchers.Main) {
                            _dataLocal.value = arrayList
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Returns the DURATION of the first row the video query yields for uri. It returns 0 when the
     * cursor is null or has no rows.
     */
    private fun checkVideoDurationValidation(context: Context, uri: Uri): Long {
        var duration: Long = 0
        val cursor: Cursor? = MediaStore.Video.query(context.contentResolver,
            uri,
            arrayOf(MediaStore.Video.VideoColumns.DURATION)
        )
        if (cursor != null && cursor.moveToFirst()) {
            duration =
                cursor.getLong(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION))
            cursor.close()
        }
        return duration
    }

    /**
     * Runs the same scan as getAllImageAndVideo, with these differences: it collects
     * getAllMediaFavorite and flags items whose id is a favorite; it skips the filesDir/file
     * exclusion check; each new Folder also gets the first kept file's path and an image count;
     * _dataLocal is updated after every accepted item; and the final list is newest first.
     */
    fun getAllImageAndVideoNew() {
        val context = application
        val arrayList = ArrayList<Media>()
        val arrayListHeader= ArrayList<Folder>()
        val arrayListHeaderDate = ArrayList<DateSelect>()
        val albumMap: HashMap<Long, String> = HashMap()
        val dateHeaderKeys: HashMap<String, String> = HashMap()
        CoroutineScope(Dispatchers.Default).launch {
            getAllMedia.getAllMediaFavorite().collect { dataState ->  when(dataState){
                !is DataState.Loading -> {
                    // Favorites are keyed here by Media.id and matched against the MediaStore id
                    // narrowed with toInt(). getAllImageAndVideo keys them by path instead.
                    val favoriteMedia = HashMap<Int, Media>()
                    if (dataState is DataState.Success) {
                        dataState.data?.forEach {
                            favoriteMedia[it.id] = it
                        }
                    }
                    var contentUri: Uri
                    val projection: Array<String> =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            arrayOf(
                                MediaStore.Files.FileColumns.MEDIA_TYPE,
                                MediaStore.MediaColumns.RELATIVE_PATH,
                                MediaStore.Files.FileColumns.DISPLAY_NAME,
                                MediaStore.Files.FileColumns._ID,
                                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                                MediaStore.MediaColumns.BUCKET_ID
                            )
                        } else {
                            arrayOf(
                                MediaStore.Files.FileColumns.MEDIA_TYPE,
                                MediaStore.MediaColumns.DATA,
                                MediaStore.Files.FileColumns.DISPLAY_NAME,
                                MediaStore.Files.FileColumns._ID,
                                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                                MediaStore.Images.Media.BUCKET_ID
                            )
                        }

                    contentUri = MediaStore.Files.getContentUri("external")
                    val selection: String =
                        MediaStore.Files.FileColumns.MEDIA_TYPE + "="+MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE +
                                " OR "+MediaStore.Files.FileColumns.MEDIA_TYPE + "="+MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                    val cursor =
                        context.contentResolver.query(contentUri, projection, selection, null, null)

                    if (cursor != null && cursor.count > 0) {

                        while (cursor.moveToNext()) {
                            try {
                                val columnIndexId = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                                val id: Long = cursor.getLong(columnIndexId)
                                val displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
                                var isHidden = false

                                val path: String
                                val pathFile: String


                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    path = "sdcard/" + cursor.getString(cursor.getColumnIndexOrThrow(
                                        MediaStore.MediaColumns.RELATIVE_PATH))
                                    pathFile = path + cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
                                } else {
                                    val pathTemp =
                                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                                    // The !! throws for a null DATA value, and the row's try/catch
                                    // then drops that row.
                                    val lastSeparator = pathTemp!!.lastIndexOf("/")
                                    path = if (lastSeparator == -1) {
                                        pathTemp
                                    } else {
                                        pathTemp.substring(0, lastSeparator)
                                    }
                                    pathFile = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                                }

                                val photoUri: Uri = Uri.withAppendedPath(contentUri, "" + id)
                                val nameMedia = displayName.split(".")
                                var type = "png"
                                if(nameMedia.isNotEmpty()){
                                    type = nameMedia[nameMedia.size - 1]
                                    isHidden = nameMedia[0].isEmpty()
                                }
                                val bucketId: Long =
                                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_ID))
                                val folderNameIndex =
                                    cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)

                                val lastModified = File(pathFile).lastModified()

                                val dateStr = try {
                                    formatter.format(lastModified)
                                } catch (e: Exception) {
                                    "14/05/2021"
                                }

                                // Applies the same existence and more-than-5000-byte test as the
                                // other scan, but with no check against the app's files/file
                                // directory.
                                if(File(pathFile).exists() && File(pathFile).length() > 5000) {
                                    if (albumMap.containsKey(bucketId)) {
                                        var j = 0
                                        val headerCount = arrayListHeader.size
                                        while (j < headerCount) {
                                            if(arrayListHeader[j].typeFolder == Folder.IS_ALL && arrayListHeader[j].id == bucketId){
                                                arrayListHeader[j].typeFolder = Folder.IS_ALL
                                                break
                                            }
                                            if(arrayListHeader[j].id == bucketId){
                                                if(arrayListHeader[j].typeFolder != isImage(type) && arrayListHeader[j].typeFolder != Folder.IS_ALL ){
                                                    arrayListHeader[j].typeFolder = Folder.IS_ALL
                                                    break
                                                }
                                            }
                                            j++
                                        }
                                    } else {
                                        val folderNameFile: String = cursor.getString(folderNameIndex)
                                        // The Folder also gets the path of the first kept file in
                                        // the bucket and the result of getCount, which runs one
                                        // extra query per newly seen bucket.
                                        val headerEntity = Folder(
                                            bucketId,
                                            folderNameFile,
                                            isImage(type),
                                            pathFile,
                                            getCount(contentUri,bucketId.toString())
                                        )
                                        albumMap[bucketId] = folderNameFile
                                        arrayListHeader.add(headerEntity)
                                    }
                                    if (dateHeaderKeys.containsKey(dateStr)) {
                                        var j = 0
                                        val headerCount = arrayListHeaderDate.size
                                        // Merges days the same way as getAllImageAndVideo. The
                                        // bucket id is appended to the day's listIdFolder if
                                        // missing, and the header type changes when this item's
                                        // isImage value differs; here the new type is written as
                                        // 3.
                                        while (j < headerCount) {
                                            if(arrayListHeaderDate[j].date == dateStr && !arrayListHeaderDate[j].listIdFolder.contains(bucketId)){
                                                arrayListHeaderDate[j].listIdFolder.add(bucketId)
                                            }

                                            if(arrayListHeaderDate[j].type == Folder.IS_ALL && arrayListHeaderDate[j].date ==formatter.format(lastModified)){
                                                break
                                            }
                                            if(arrayListHeaderDate[j].date == dateStr ){
                                                if(arrayListHeaderDate[j].type != isImage(type) && arrayListHeaderDate[j].type != Folder.IS_ALL ){
                                                    arrayListHeaderDate[j].type =(3 )
                                                    break
                                                }
                                            }
                                            j++
                                    }
                                    } else {
                                        arrayListHeaderDate.add(DateSelect(dateStr,lastModified,isImage(type), listIdFolder = arrayListOf(bucketId)))
                                        dateHeaderKeys[dateStr] = dateStr
                                    }



                                    // The last argument is 1 when favoriteMedia holds this row's
                                    // id and 0 otherwise. The other arguments match the call in
                                    // getAllImageAndVideo.
                                    val dataLocal = Media(id.toInt(), 0, displayName,isImage(type),type,photoUri.toString(),
                                        pathFile, mimeType = path, File(pathFile).length(),isHidden,
                                        timeCreated = lastModified, dateStr,bucketId, System.currentTimeMillis(),
                                        false, 0L, if (favoriteMedia[id.toInt()] != null) 1 else 0)

                                    arrayList.add(dataLocal)

                                    // Publish a copy after each item so the list fills in
                                    // progressively while the scan goes on changing its own.
                                    withContext(Dispatchers.Main) {
                                        _dataLocal.value = ArrayList(arrayList)
                                    }
                                }
                            } catch (e: Exception) {
                                Log.d("hhhh", "MMMMMMM: ")
                            }
                        }

                        cursor.close()
                        albumMap.clear()
                        dateHeaderKeys.clear()
                    } else cursor?.close()


                    // This comparator compares the second argument with the first, so the result
                    // is newest first: items at 100 and 200 end up as 200, 100.
                    arrayList.sortWith() { cate2, cate1 ->
                        if (cate1 != null && cate2 != null) {
                            (cate1.timeCreated).compareTo(cate2.timeCreated)
                        } else 0
                    }

                    // This final assignment passes arrayList itself, after the per-item copies
                    // above showed the items in scan order.
                    withContext(Dispatchers.Main) {
                        _dataLocal.value = arrayList
                    }
                }
                else -> {}
            } }
        }
    }

    /**
     * Counts the image rows in one bucket. The selection binds bucketId to the ? placeholder and
     * fixes media_type to images, so a folder holding only videos yields 0. use closes the cursor
     * in every case, and moveToFirst fails on an empty result, which leaves count at 0.
     */
    private fun getCount(contentUri: Uri, bucketId: String): Int {
        var count = 0
        application.contentResolver.query(contentUri, null, " media_type = ${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE} AND ${MediaStore.Images.Media.BUCKET_ID}=?", arrayOf(bucketId), null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                count = cursor.count
            }
        }

        return count
    }

    /**
     * Publishes the favorites from getAllMediaFavorite, filtered to those whose path still exists.
     * Any state that is neither Loading nor Success publishes an empty list.
     */
    fun getMediaFavorite(){
        CoroutineScope(Dispatchers.Default).launch {
            getAllMedia.getAllMediaFavorite().collect {  dataState ->
                when(dataState){
                    !is DataState.Loading -> {
                        val listFavorite = ArrayList<Media>()
                        if (dataState is DataState.Success) {
                            dataState.data?.forEach {
                                if(File(it.path).exists())
                                    listFavorite.add(it)
                            }
                        }
                        withContext(Dispatchers.Main){
                            _favoriteMedia.value = listFavorite
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Holds one MutableLiveData per position. Entries are created on demand and are never removed
     * in this class.
     */
    private val hashMap = HashMap<Int,MutableLiveData<DataLocal>>()

    /**
     * Returns the same instance on repeat calls for a position, so everything that reads or writes
     * that position shares one LiveData. The first call for a position creates it with no value.
     */
    fun getDataPosition(position : Int) : MutableLiveData<DataLocal>{
        var dataPosition = hashMap[position]
        if(dataPosition == null){
            dataPosition = MutableLiveData<DataLocal>()
            hashMap[position] = dataPosition
        }
        return dataPosition
    }

    /**
     * Public and mutable, so other classes can set the last media item directly; mediaLast is the
     * read-only view.
     */
    val _mediaLast = MutableLiveData<Media>()
    val mediaLast : LiveData<Media>
        get() = _mediaLast

    /**
     * videoSlow and controlVideo are plain MutableLiveData that callers both write and observe.
     */
    val videoSlow = MutableLiveData<String>()
    val controlVideo = MutableLiveData<ControlVideo>()

    private val _listImageFilter = MutableLiveData<ArrayList<ItemFilter>>()
    val listImageFilter : LiveData<ArrayList<ItemFilter>>
        get() = _listImageFilter

    /**
     * Builds the filter previews off the main thread using the given context. postValue is used
     * because this runs on Default, and the value reaches observers on the main thread.
     */
    fun getListImageFilter(context: Context){
        CoroutineScope(Dispatchers.Default).launch {
            _listImageFilter.postValue(ImageUtils.getListFilterPreview(context))
        }
    }

}
