/*
 * A VideoView that registers itself as its own prepared, completion and error listener. When
 * playback is prepared, it stores the MediaPlayer, applies the start mute setting, then calls the
 * callback given to ready. Call setIsMuteWhenStart and ready before preparation so they take
 * effect; volume and position calls go through the stored player.
 */
package com.tech.catti_camera.views

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.widget.VideoView

class VideoPlayer : VideoView,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {

    private var mediaPlayer: MediaPlayer? = null
    private lateinit var listenerReady: (Boolean) -> Unit
    private var isMute = true

    constructor(
        context: Context?,
        attributes: AttributeSet?
    ) : super(context, attributes) {
        setOnPreparedListener(this)
        setOnCompletionListener(this)
        setOnErrorListener(this)
    }

    fun setIsMuteWhenStart(isMute: Boolean) {
        this.isMute = isMute
    }

    override fun onPrepared(mediaPlayer: MediaPlayer) {
        this.mediaPlayer = mediaPlayer
        if (isMute) {
            mute()
        } else {
            unMute()
        }
        // If ready was never called, reading the unset lateinit callback throws, and the catch
        // skips the callback silently.
        try {
            listenerReady(true)
        } catch (_: Exception) {
        }
    }

    fun ready(listenerReady: (Boolean) -> Unit) {
        this.listenerReady = listenerReady
    }

    override fun onCompletion(mediaPlayer: MediaPlayer) {

    }

    override fun onError(mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean {
        // Returning false reports the error as not handled here.
        return false
    }

    fun mute() {
        setVolume(0)
    }

    fun unMute() {
        setVolume(100)
    }

    // Maps a 0..100 amount onto a logarithmic 0..1 player volume
    private fun setVolume(volume: Int) {
        val maxVolume = 100
        val remaining = maxVolume - volume
        // Volume 0 gives remaining 100 and log100/log100, so 0. Volume 100 gives 1. Volume 90
        // gives 1 - log10/log100 = 0.5.
        val volumeFloat: Float = (1 - (if (remaining > 0) Math.log(remaining.toDouble()) else 0.0) / Math.log(maxVolume.toDouble())).toFloat()
        mediaPlayer?.setVolume(volumeFloat, volumeFloat)
    }

    fun getTimeCurrent() : Int {
        // Only valid after onPrepared has stored the player.
        return mediaPlayer!!.currentPosition
    }

}
