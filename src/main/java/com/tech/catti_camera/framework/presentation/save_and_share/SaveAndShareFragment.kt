/*
 * Runs the save-and-share screen. On init it logs a show event, then sets up data, ads, click
 * handlers, video and the rating prompt, in that order. Video playback is wired through extension
 * functions imported from another package, which set up the player, add play/pause handling and
 * load the video at pathFile. The state fields are public, so helpers outside the class can read
 * and write them.
 */
package com.tech.catti_camera.framework.presentation.save_and_share

import android.os.Handler
import android.os.Looper
import android.view.View

import com.google.android.exoplayer2.SimpleExoPlayer
import com.tech.catti_camera.business.domain.Media
import com.tech.catti_camera.databinding.FragmentSaveAndShareBinding
import com.tech.catti_camera.util.PrefUtil

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Job

import minenex.tech.draw_cartoon.framework.presentation.save_and_share.initActionPlayPause
import minenex.tech.draw_cartoon.framework.presentation.save_and_share.setDataVideo
import minenex.tech.draw_cartoon.framework.presentation.save_and_share.setUpSimpleExoPlayer

@AndroidEntryPoint
class SaveAndShareFragment constructor (val prefUtil: PrefUtil) :
    BaseFragment<FragmentSaveAndShareBinding>(FragmentSaveAndShareBinding::inflate) {
    companion object {
        const val TAG = "AppDebug"
    }

    var mediaInfo: Media? = null
    var pathFile = ""
    var allowUpdateSeekBar = true
    var player: SimpleExoPlayer? = null
    var jobUpdateTime: Job? = null

    /**
     * Posts work to the main thread, where views may be touched.
     */
    var handle = Handler(Looper.getMainLooper())

    override fun subscribeObserver(view: View) {}

    /**
     * initData runs before initVideo. Any value it assigns to pathFile is therefore in place when
     * the video is loaded.
     */
    override fun init(view: View) {
        logEvent("Share_Show")
        initData()
        loadNativeAds()
        initOnClick()
        initVideo()
        showRating()
    }

    /**
     * The player is created and given play/pause handling before setDataVideo reads pathFile at
     * call time.
     */
    private fun initVideo() {
        setUpSimpleExoPlayer()
        initActionPlayPause()
        setDataVideo(pathFile)
    }
}
