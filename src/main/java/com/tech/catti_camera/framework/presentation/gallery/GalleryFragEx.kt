/*
 * Click handling and helpers for the gallery viewer, written as top-level functions over
 * GalleryFrag's state: listShow, index, isMute, isPlayVideo and the pager. Video playback is
 * steered by posting ControlVideo events on the default EventBus for the item at the pager's
 * current position. Favourites are written through AddMedia taken from a Hilt entry point, and
 * deletion on Android 11 and later goes through the system's delete request.
 */
package com.tech.catti_camera.framework.presentation.gallery

import android.app.Dialog
import android.content.ContentUris
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.provider.MediaStore
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.tech.catti_camera.R
import com.tech.catti_camera.business.data.DataState
import com.tech.catti_camera.business.domain.Folder
import com.tech.catti_camera.business.domain.isFavorite
import com.tech.catti_camera.business.domain.isImage
import com.tech.catti_camera.business.interactors.media.AddMedia
import com.tech.catti_camera.databinding.DialogDeleteBinding
import com.tech.catti_camera.framework.datasource.cache.model.ControlVideo
import com.tech.catti_camera.util.FileUtils
import com.tech.catti_camera.util.openMarket2
import com.tech.catti_camera.util.setPreventDoubleClick
import com.test.dialognew.databinding.DialogRateBinding
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * getMediaFavorite reads the favourites back from this album.
 */
private const val ALBUM_FAVORITE = 2

/**
 * Lets these functions, which are not injected, take AddMedia from the singleton graph.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface GalleryEntryPoint {
    fun addMedia(): AddMedia
}

fun initOnClick(fragment: GalleryFrag) = with(fragment) {
    binding.inHeader.imgBack.setPreventDoubleClick { findNavController().popBackStack() }
    binding.inBottom.imgDelete.setPreventDoubleClick { showDialogDelete(this) }
    binding.inBottom.imgFavorite.setPreventDoubleClick { toggleFavorite(this) }
    binding.inBottom.imgShare.setPreventDoubleClick { share(this) }
    binding.inBottom.imgPauseVideo.setPreventDoubleClick { setPauseOrPlayVideo(this) }
    binding.inBottom.imgMute.setPreventDoubleClick {
        isMute = !isMute
        binding.inBottom.imgMute.setImageResource(if (isMute) R.drawable.ic_mute else R.drawable.ic_unmute)
        // Picks the item by the pager's position; with an empty list or a stale position getOrNull
        // yields null and nothing is posted.
        listShow.getOrNull(binding.pagerPhotos.currentItem)?.let {
            // The first two flags are true, false here and false, true in setPauseOrPlayVideo;
            // both events also carry the current mute and play state and the path.
            EventBus.getDefault().post(ControlVideo(true, false, isMute, isPlayVideo, it.path))
        }
    }
}

/**
 * Plays or pauses the current video and shows the icon of what a tap will do next.
 */
fun setPauseOrPlayVideo(fragment: GalleryFrag) = with(fragment) {
    isPlayVideo = !isPlayVideo
    binding.inBottom.imgPauseVideo.setImageResource(if (isPlayVideo) R.drawable.ic_pause_video else R.drawable.ic_play_video)
    listShow.getOrNull(binding.pagerPhotos.currentItem)?.let {
        // Only videos get the event; on a picture the flag and icon still toggle but nothing is
        // posted.
        if (it.isImage() == Folder.IS_VIDEO) EventBus.getDefault().post(ControlVideo(false, true, isMute, isPlayVideo, it.path))
    }
}

/**
 * The rate dialog, until the user has rated: 4 or 5 stars open the store page.
 */
fun showRating(fragment: GalleryFrag) = with(fragment) {
    if (prefUtil.isRate) return@with
    val dialogBinding = DialogRateBinding.inflate(LayoutInflater.from(requireContext()))
    val dialog = Dialog(requireContext())
    dialog.setContentView(dialogBinding.root)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // Starts at 0, so pressing Rate without tapping a star just closes the dialog.
    var rating = 0
    val stars = listOf(dialogBinding.ivStar1, dialogBinding.ivStar2, dialogBinding.ivStar3, dialogBinding.ivStar4, dialogBinding.ivStar5)
    stars.forEachIndexed { index, star ->
        star.setOnClickListener {
            rating = index + 1
            // Fills the stars up to the tapped one: tapping the third sets rating 3, stars 1 to 3
            // on and 4 and 5 off.
            stars.forEachIndexed { i, s -> s.setImageResource(if (i < rating) R.drawable.ic_star_on else R.drawable.ic_star_off) }
        }
    }
    dialogBinding.btnRate.setOnClickListener {
        // Ratings of 1 to 3 close the dialog but leave isRate false, so the dialog can appear
        // again.
        if (rating >= 4) {
            prefUtil.isRate = true
            requireContext().openMarket2(requireContext().packageName)
        }
        dialog.dismiss()
    }
    dialogBinding.btnClose.setOnClickListener { dialog.dismiss() }
    dialog.show()
}

/**
 * Asks the system to delete the file; its answer comes back through launcher.
 */
@RequiresApi(Build.VERSION_CODES.R)
fun createRequestActionMediaAPI30(
    fragment: GalleryFrag,
    path: String,
    launcher: ActivityResultLauncher<IntentSenderRequest>
) {
    val resolver = fragment.requireContext().contentResolver
    // Finds the file's MediaStore id by matching its absolute path in the DATA column, because
    // createDeleteRequest takes content URIs, not paths.
    val filesUri = MediaStore.Files.getContentUri("external")
    // If MediaStore has no row for the path, the cursor is empty and the function returns without
    // asking.
    val uri = resolver.query(
        filesUri, arrayOf(MediaStore.MediaColumns._ID), MediaStore.MediaColumns.DATA + "=?",
        arrayOf(File(path).absolutePath), null
    )?.use { cursor ->
        if (cursor.moveToFirst()) ContentUris.withAppendedId(filesUri, cursor.getLong(0)) else null
    } ?: return
    val request = MediaStore.createDeleteRequest(resolver, listOf(uri))
    launcher.launch(IntentSenderRequest.Builder(request.intentSender).build())
}

/**
 * The adapter position of the item under the list's centre, -1 when none is there.
 */
fun RecyclerView.getPos(): Int {
    // Example: on a list 400 pixels high the probe is at height 200; if that point falls in a gap
    // between items the result is -1.
    val child = findChildViewUnder(width / 2f, height / 2f) ?: return -1
    return getChildAdapterPosition(child)
}

private fun showDialogDelete(fragment: GalleryFrag) = with(fragment) {
    val dialogBinding = DialogDeleteBinding.inflate(LayoutInflater.from(requireContext()))
    val dialog = Dialog(requireContext())
    dialog.setContentView(dialogBinding.root)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
    dialogBinding.btnDelete.setOnClickListener {
        dialog.dismiss()
        delete(true)
    }
    dialog.show()
}

/**
 * Favourites are kept in the app database: in album ALBUM_FAVORITE while marked, out of it once
 * cleared.
 */
private fun toggleFavorite(fragment: GalleryFrag) = with(fragment) {
    val media = listShow.getOrNull(index) ?: return@with
    // Targets album ALBUM_FAVORITE when the item is not yet a favourite and album 0 when it is;
    // isFavorite itself is not changed here.
    media.idAlbum = if (media.isFavorite == 0) ALBUM_FAVORITE else 0
    val addMedia = EntryPointAccessors.fromApplication(
        requireContext().applicationContext, GalleryEntryPoint::class.java
    ).addMedia()
    // The write runs on IO; the icon update switches to Main because views may only be touched
    // there.
    lifecycleScope.launch(Dispatchers.IO) {
        addMedia.setMediaFavorite(media).collect { state ->
            if (state is DataState.Success) {
                withContext(Dispatchers.Main) {
                    binding.inBottom.imgFavorite.setImageResource(
                        if (media.isFavorite() == 1) R.drawable.ic_favorite_green else R.drawable.ic_favorite_boder_green
                    )
                }
            }
        }
    }
}

private fun share(fragment: GalleryFrag) = with(fragment) {
    val media = listShow.getOrNull(index) ?: return@with
    // Without a shareable URI for the path nothing is sent.
    val uri = FileUtils.getUriForFile(requireContext(), media.path) ?: return@with
    val intent = Intent(Intent.ACTION_SEND)
        .setType(if (media.isImage() == Folder.IS_VIDEO) "video/*" else "image/*")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivity(Intent.createChooser(intent, null))
}
