/*
 * Runs album create, list, delete, rename, update and lookup for the UI as background coroutines.
 * Each method launches in viewModelScope on the IO dispatcher and collects the flow from one album
 * interactor. For each DataState.Success emission it switches to the main dispatcher and passes
 * the data to the caller's callback. Other states are ignored. The returned Job lets the caller
 * cancel the work, and clearing the view model cancels it too.
 */
package com.tech.catti_camera.framework.presentation.action

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tech.catti_camera.business.data.DataState
import com.tech.catti_camera.business.domain.Album
import com.tech.catti_camera.business.interactors.album.AddAlbum
import com.tech.catti_camera.business.interactors.album.DeleteAlbum
import com.tech.catti_camera.business.interactors.album.GetAlbumById
import com.tech.catti_camera.business.interactors.album.GetAllAlbum
import com.tech.catti_camera.business.interactors.album.UpdateAlbum
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

class AlbumActionViewModel @Inject constructor(
    private val savedStateHandler: SavedStateHandle,
    private val addAlbum: AddAlbum,
    private val deleteAlbum: DeleteAlbum,
    private val updateAlbum: UpdateAlbum,
    private val getAlbumById: GetAlbumById,
    private val listAlbum: GetAllAlbum,
) : ViewModel() {

    fun addAlbum(name: String, onComplete: (Album) -> Unit): Job =
        viewModelScope.launch(Dispatchers.IO) {
            // collect runs until the flow completes, so onComplete fires once per Success value
            // and can fire several times or never.
            addAlbum.addAlbum(name).collect {
                if (it is DataState.Success) {
                    // Collection runs on IO, so the callback is moved to Main for UI work; collect
                    // waits for it to return, which keeps callbacks in emission order.
                    withContext(Dispatchers.Main) {
                        onComplete.invoke(it.data)
                    }
                }
            }
        }

    fun getAllAlbum(onComplete: (List<Album>) -> Unit): Job =
        viewModelScope.launch(Dispatchers.IO) {
            // An empty list is still a Success and is delivered as is.
            listAlbum.getAllAlbum().collect {
                if (it is DataState.Success) {
                    withContext(Dispatchers.Main) {
                        onComplete.invoke(it.data)
                    }
                }
            }
        }

    fun deleteAlbum(idAlbum: Int, onComplete: (Album) -> Unit): Job =
        viewModelScope.launch(Dispatchers.IO) {
            // Only the id goes to the interactor; the callback gets whatever Album its Success
            // carries.
            deleteAlbum.deleteAlbum(idAlbum).collect {
                if (it is DataState.Success) {
                    withContext(Dispatchers.Main) {
                        onComplete.invoke(it.data)
                    }
                }
            }
        }

    fun renameAlbum(name: String, idAlbum: Int, onComplete: (Album) -> Unit): Job =
        viewModelScope.launch(Dispatchers.IO) {
            // The name comes before the id here and in the interactor call.
            updateAlbum.renameAlbum(name, idAlbum).collect {
                if (it is DataState.Success) {
                    withContext(Dispatchers.Main) {
                        onComplete.invoke(it.data)
                    }
                }
            }
        }

    fun upDateAlbum(album: Album, idAlbum: Int, onComplete: (Album) -> Unit): Job =
        viewModelScope.launch(Dispatchers.IO) {
            updateAlbum.upDateAlbum(album).collect {
                if (it is DataState.Success) {
                    withContext(Dispatchers.Main) {
                        onComplete.invoke(it.data)
                    }
                }
            }
        }

    fun getAlbumById(idAlbum: Int, onComplete: (Album) -> Unit): Job =
        viewModelScope.launch(Dispatchers.IO) {
            // If the lookup emits no Success, the caller gets no callback at all.
            getAlbumById.getAlbumById(idAlbum).collect {
                if (it is DataState.Success) {
                    withContext(Dispatchers.Main) {
                        onComplete.invoke(it.data)
                    }
                }
            }
        }
}
