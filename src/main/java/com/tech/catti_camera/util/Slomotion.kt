/*
 * Re-encodes a video file at half speed with the Transcoder library and writes the result to a
 * Gomin folder under the public DCIM directory. Results go to an OptiFFMpegCallback. onStart(0) is
 * called just before transcoding is started. Completion and cancellation hand back the destination
 * file, and failure reports code 0.
 */
package com.tech.catti_camera.util

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import com.otaliastudios.transcoder.Transcoder
import com.otaliastudios.transcoder.TranscoderListener
import com.otaliastudios.transcoder.source.UriDataSource
import com.tech.catti_camera.interfaces.OptiFFMpegCallback
import java.io.File

object Slomotion {

    fun slowMotionVideo(context: Context, file: File, callBack: OptiFFMpegCallback) {
        val path = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()
                + File.separator + "Gomin")
        val folder = File(path)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        // Pick the first output name that is not taken yet
        var destinationFile = File(path, "slowmotion_video" + ".mp4")
        var i = 0
        // If slowmotion_video.mp4 and slowmotion_video1.mp4 already exist, the loop stops at
        // slowmotion_video2.mp4.
        while (destinationFile.exists()) {
            i++
            destinationFile = File(path, "slowmotion_video" + i + ".mp4")
        }
        val transcoder = Transcoder.into(destinationFile.absolutePath)
        transcoder.addDataSource(UriDataSource(context, Uri.fromFile(file)))
        // A speed of 0.5 doubles the playback length, so a 10-second clip becomes 20 seconds.
        transcoder.setSpeed(0.5f)
        transcoder.setListener(object : TranscoderListener {
            override fun onTranscodeProgress(progress: Double) {
                Log.e("TAGD", "onTranscodeProgress: $progress")

            }

            override fun onTranscodeCompleted(successCode: Int) {
                Log.e("TAGD", "onTranscodeCompleted: $successCode")
                callBack.onSuccess(destinationFile)
            }

            override fun onTranscodeCanceled() {
                Log.e("TAGD", "onTranscodeCanceled: ")
                callBack.onCancel(destinationFile)

            }

            override fun onTranscodeFailed(exception: Throwable) {
                Log.e("TAGD", "onTranscodeFailed: ${exception.message}")
                // The exception is only logged; the caller gets code 0 and no destination file.
                callBack.onFailure(0)
            }

        })
        callBack.onStart(0)
        transcoder.transcode()
    }

    fun execFFmpegBinary(command: Array<String>, dest: File, callBack: OptiFFMpegCallback) {
    }
}
