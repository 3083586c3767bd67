/*
 * Gives screens one place to run media actions (add, favorite, delete, unlock, move and lookups)
 * and to share the current media id and thumbnail size through LiveData. Most actions launch a
 * coroutine in viewModelScope on Dispatchers.IO, collect the Flow returned by an injected
 * interactor and pass each emitted value to the caller's onComplete callback. Those callbacks
 * therefore run on an IO thread, so UI work inside them must switch to the main thread itself.
 * Only updateUnlockMedia delivers its result on the main thread. The returned Job lets a caller
 * cancel an action, and all actions are cancelled when the ViewModel is cleared.
 */
package com.tech.catti_camera.framework.presentation.action

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tech.catti_camera.business.domain.Media
import com.tech.catti_camera.business.domain.ThumbSizeMedia
import com.tech.catti_camera.business.interactors.media.AddMedia
import com.tech.catti_camera.business.interactors.media.DeleteMedia
import com.tech.catti_camera.business.interactors.media.GetAllMedia
import com.tech.catti_camera.business.interactors.media.GetMediaById
import com.tech.catti_camera.business.interactors.media.GetMediaByIdAlbum
import com.tech.catti_camera.business.interactors.media.MoveMedia
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaActionViewModel

@Inject
constructor(
    private val savedStateHandler: SavedStateHandle,
    private val addMedia:AddMedia,
    private val deleteMedia:DeleteMedia,
    private val moveMedia:MoveMedia,
    private val getAllMedia:GetAllMedia,
    private val getMediaById:GetMediaById,
    private val getMediaByIdAlbum:GetMediaByIdAlbum,
    @ApplicationContext
    private val application: Context
    ): ViewModel() {
    // The mutable holder stays private so that only the setters below can change it, while
    // observers get the read-only LiveData view.
    private val _idCurrentMedia = MutableLiveData<Int>()
    var idCurrentMedia:LiveData<Int> = _idCurrentMedia

    private val _thumbSizeMedia = MutableLiveData<ThumbSizeMedia>()
    var thumbSizeMedia:LiveData<ThumbSizeMedia> = _thumbSizeMedia

    // postValue can be called from any thread; if several values are posted before the main thread
    // runs, observers see only the last one.
    fun setThumbSize(thumb:ThumbSizeMedia){
        _thumbSizeMedia.postValue(thumb)
    }
    fun setIdCurrentMedia(id:Int){
        _idCurrentMedia.postValue(id)
    }

    // onComplete is called once per value the interactor's flow emits, not once per call.
    fun setMediaFavorite(media: Media,onComplete:(media:Media)->Unit) = viewModelScope.launch(Dispatchers.IO) {
        val flow = addMedia.setMediaFavorite(media)
        flow.collect { onComplete(it) }
    }

    fun addMedia(idAlbum:Int,media: Media,onComplete:(media:Media)->Unit)= viewModelScope.launch(Dispatchers.IO) {
        val flow = addMedia.addMedia(idAlbum,media)
        flow.collect { onComplete(it) }
    }

    // Adds every item to the album and reports the added items once all are done
    fun addListMedia(idAlbum:Int,media: List<Media>,onComplete:(listMedia:List<Media>)->Unit)= viewModelScope.launch(Dispatchers.IO) {
        // Items are added one after another, so the list keeps the input order, e.g. three items
        // give one callback with up to three entries; an empty input reports an empty list at
        // once. If any add throws, the coroutine fails and onComplete is never called.
        val listMediaAdded = mutableListOf<Media>()
        media.forEach { item ->
            addMedia.addMedia(idAlbum, item).collect { listMediaAdded.add(it) }
        }
        onComplete(listMediaAdded)
    }

    // A null media is passed straight to the interactor; how it is handled depends on that
    // interactor.
    fun deleteMediaExternal(media: Media?,onComplete:(media:Media)->Unit)= viewModelScope.launch(Dispatchers.IO) {
        val flow = deleteMedia.deleteMediaExternal(media)
        flow.collect { onComplete(it) }
    }

    fun deleteMedia(idMedia:Int,onComplete:(media:Media)->Unit)= viewModelScope.launch(Dispatchers.IO) {
        val flow = deleteMedia.deleteMedia(idMedia)
        flow.collect { onComplete(it) }
    }

    fun deleteListMedia(listMedia:List<Media>,onComplete:(listMedia:List<Media>)->Unit)= viewModelScope.launch(Dispatchers.IO) {
        val flow = deleteMedia.deleteListMedia(listMedia)
        flow.collect { onComplete(it) }
    }

    // With the defaults, both isOriginFolder and isUpdateData are true.
    fun unLockMedia(idMedia:Int,isOriginFolder:Boolean=true,isUpdateData:Boolean=true,onComplete:(media: Media)-> Unit) = viewModelScope.launch(Dispatchers.IO) {
        val flow = deleteMedia.unLockMedia(idMedia,isOriginFolder,isUpdateData)
        flow.collect { onComplete(it) }
    }

    // Unlike the other actions, this one runs on viewModelScope's default dispatcher and returns
    // no Job.
    fun updateUnlockMedia(context:Context?,idAlbum:Int,idMedia:Int,isOriginFolder:Boolean,isDeleteFileUnlock:Boolean,onComplete: (success: Boolean) -> Unit) {
        viewModelScope.launch {
            val booleanValue = deleteMedia.updateUnlockMedia(context, idAlbum, idMedia, isOriginFolder, isDeleteFileUnlock)
            // Switching to Main makes the callback safe for direct UI updates.
            withContext(Dispatchers.Main) {
                onComplete(booleanValue)
            }
        }
    }

    // Unlocks each item in turn and reports every unlocked media
    fun unLockMediaList(listMedia:List<Media>,isOriginFolder:Boolean=true,onComplete:(media: Media)-> Unit)  = viewModelScope.launch(Dispatchers.IO) {
        // Each item's unlock flow is collected fully before the next item starts, and isUpdateData
        // is always true here.
        listMedia.forEach { item ->
            deleteMedia.unLockMedia(item.id, isOriginFolder, true).collect { onComplete(it) }
        }
    }

    fun moveMedia(idMedia:Int,idAlbum:Int,onComplete:(media:Media)->Unit)= viewModelScope.launch(Dispatchers.IO) {
        val flow = moveMedia.moveMedia(idMedia,idAlbum)
        flow.collect { onComplete(it) }
    }

    fun moveListMedia(media: List<Media>,idAlbum:Int,onComplete:(listMedia:List<Media>)->Unit)= viewModelScope.launch(Dispatchers.IO) {
        val flow = moveMedia.moveListMedia(media,idAlbum)
        flow.collect { onComplete(it) }
    }

    // The coroutine stays subscribed for as long as the flow keeps emitting, and it calls
    // onComplete with each new list.
    fun getAllMedia(onComplete:(listMedia:List<Media>)->Unit)= viewModelScope.launch(Dispatchers.IO) {
        val flow = getAllMedia.getAllMedia()
        flow.collect { onComplete(it) }
    }

    fun getMediaById(idMedia:Int,onComplete:(media:Media)->Unit)= viewModelScope.launch(Dispatchers.IO) {
        val flow = getMediaById.getMediaById(idMedia)
        flow.collect { onComplete(it) }
    }

    fun getMediaByIdAlbum(idAlbum: Int,onComplete:(listMedia:List<Media>)->Unit)= viewModelScope.launch(Dispatchers.IO) {
        val flow = getMediaByIdAlbum.getMediaByIdAlbum(idAlbum)
        flow.collect { onComplete(it) }
    }
}
