/*
 * Plays the video held in Constants.fileVideo in an ExoPlayer and, on init, sets up analytics
 * events, the banner, back handling and listeners. If Constants.fileVideo is null, init plays
 * nothing. The player is built lazily from the renderer and media source factories and released in
 * onDestroy, while onPause calls checkPlay(false).
 */
package com.tech.catti_camera.framework.presentation.export

import android.os.Handler
import android.os.Looper
import android.view.View

import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.tech.catti_camera.databinding.FragmentEditVideoBinding
import com.tech.catti_camera.framework.presentation.common.BaseFragment
import com.tech.catti_camera.util.Constants

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditVideoFragment :
    BaseFragment<FragmentEditVideoBinding>(FragmentEditVideoBinding::inflate) {

    var isPlaying: Boolean = false
    var isMute: Boolean = false
    var currentVolume: Float = 0f
    /**
     * With extension renderers off, only the decoders built into ExoPlayer and the device are
     * used.
     */
    private val renderersFactory: RenderersFactory by lazy {
        DefaultRenderersFactory(requireContext())
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF)
    }
    private val mediaSourceFactory: MediaSourceFactory by lazy {
        DefaultMediaSourceFactory(requireContext())
    }
    /**
     * The player is created on first access through requireContext, which throws if the fragment
     * is not attached, so it must not be touched before attachment.
     */
    val player: SimpleExoPlayer by lazy {
        SimpleExoPlayer.Builder(requireContext(), renderersFactory)
            .setMediaSourceFactory(mediaSourceFactory)
            .build()
    }
    var speed = 0.5f
    val handler = Handler(Looper.getMainLooper())

    override fun init(view: View) {
        logEvent("Edit_show")
        logEventScreen("Edit_view")
        loadBanner()
        initOnBackPressed()
        initListener()
        // The video to play is read from shared static state rather than from fragment arguments.
        val data = Constants.fileVideo

        data?.apply {
            playVideo(this.path)
            updateDurationVideo()
            checkSpeed()
        }
    }

    override fun onPause() {
        super.onPause()
        checkPlay(false)
    }

    override fun onDestroy() {
        isPlaying = false
        player.release()
        super.onDestroy()
    }


    companion object {
        const val SEC_10 = 10
        const val SEC_15 = 15
        const val SEC_30 = 30
        const val SEC_60 = 60
        const val TAG = "AppDebug"
    }

    override fun subscribeObserver(view: View) {

    }

}
