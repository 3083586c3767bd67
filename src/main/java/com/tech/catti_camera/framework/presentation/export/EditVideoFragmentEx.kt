/*
 * Extension functions that run the edit-video screen: they load the banner, wire the back, play,
 * mute, speed and export controls, and keep the player and buttons in step with the fragment's
 * isPlaying, isMute, currentVolume and speed fields. The clip comes from Constants.fileVideo and
 * its length from Constants.durationVideo; export passes both with the chosen speed to
 * ServiceExportVideo and moves to the export screen.
 */
package com.tech.catti_camera.framework.presentation.export

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.gson.Gson
import com.tech.catti_camera.R
import com.tech.catti_camera.business.domain.Media
import com.tech.catti_camera.util.Constants
import com.tech.catti_camera.util.TimeUtils
import com.tech.catti_camera.util.setPreventDoubleClick
import java.io.File

fun EditVideoFragment.loadBanner() {
    showAdsNative(
        "Banner_Edit",
        binding.layoutAds,
        LayoutInflater.from(context).inflate(R.layout.layout_ads_banner_custom, binding.layoutAds, false)
    )
}

fun EditVideoFragment.initOnBackPressed() {
    // Tied to viewLifecycleOwner, so the callback is removed with the view and does not pile up
    // when the screen is entered again.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
        findNavController().popBackStack()
    }
}

fun EditVideoFragment.initListener() {
    binding.btnBack.setPreventDoubleClick { findNavController().popBackStack() }
    binding.btnPlay.setPreventDoubleClick { checkPlay(!isPlaying) }
    binding.btnMute.setPreventDoubleClick {
        isMute = !isMute
        if (isMute) {
            // Saves the volume before muting so unmuting restores it: at 0.6, mute sets 0 and
            // unmute sets 0.6 again.
            currentVolume = player.volume
            player.volume = 0f
        } else {
            player.volume = currentVolume
        }
        binding.btnMute.setImageResource(if (isMute) R.drawable.ic_mute else R.drawable.ic_unmute)
    }
    speedViews().forEach { (view, value) ->
        view.setPreventDoubleClick {
            speed = value
            checkSpeed()
        }
    }
    binding.btnExport.setPreventDoubleClick { export() }
}

private fun EditVideoFragment.speedViews() =
    mapOf(binding.tvSpeed025 to 0.25f, binding.tvSpeed05 to 0.5f, binding.tvSpeed075 to 0.75f)

fun EditVideoFragment.playVideo(path: String) {
    binding.playerView.player = player
    player.setMediaItem(MediaItem.fromUri(Uri.fromFile(File(path))))
    player.prepare()
    checkPlay(true)
}

fun EditVideoFragment.updateDurationVideo() {
    // Shows the length stored in Constants, not one read from the player.
    binding.tvDuration.text = TimeUtils.formatMillisToTimeProgress(Constants.durationVideo.toLong())
}

/**
 * Marks the chosen speed and plays the clip at it.
 */
fun EditVideoFragment.checkSpeed() {
    speedViews().forEach { (view, value) ->
        view.setTextColor(if (value == speed) Color.parseColor("#F2C94C") else Color.WHITE)
    }
    // The one-argument PlaybackParameters keeps pitch at 1, so slower playback does not lower the
    // pitch.
    player.setPlaybackParameters(PlaybackParameters(speed))
}

fun EditVideoFragment.checkPlay(play: Boolean) {
    isPlaying = play
    player.playWhenReady = play
    binding.btnPlay.setImageResource(if (play) R.drawable.ic_pause_video else R.drawable.ic_play_video)
}

/**
 * Hands the whole clip to ServiceExportVideo to be slowed by speed, and shows its progress.
 */
private fun EditVideoFragment.export() {
    // With no clip set, the export tap does nothing.
    val file = Constants.fileVideo ?: return
    checkPlay(false)
    // Passes 1 as isImage, the video code, and the file's folder in the slot read back as
    // pathFolderOrigin.
    val media = Media(
        0, 0, file.name, 1, file.extension, Uri.fromFile(file).toString(), file.path,
        file.parent ?: "", file.length(), false, file.lastModified(), "", 0L, 0L, false,
        Constants.durationVideo.toLong()
    )
    val intent = Intent(requireContext(), ServiceExportVideo::class.java)
        .putExtra("KEY_SERVICE", 0)
        .putExtra("KEY_BUNDLE_MEDIA", Gson().toJson(media))
        .putExtra("KEY_BUNDLE_START_TIME", 0f)
        .putExtra("KEY_BUNDLE_END_TIME", Constants.durationVideo)
        .putExtra("KEY_BUNDLE_SPEED_INFO", speed)
    // Started as a foreground service so it can keep running in the background; the 0 to
    // durationVideo range covers the whole clip.
    ContextCompat.startForegroundService(requireContext(), intent)
    safeNav(R.id.editVideoFragment, R.id.action_editVideoFragment_to_exportFragment)
}
