/*
 * A foreground service exports a slowed-down copy of a video through the SlowMotion helper and
 * reports on its progress. onCreate posts an ongoing progress notification and enters the
 * foreground. onStartCommand then either reads the export settings from the intent extras and runs
 * startFFmpeg, or handles a stop: it sets forceStop, cancels SlowMotion and removes the
 * notification. Job state sits in fields that the intent parsing writes and the SlowMotion
 * callbacks read. Duration, progress, the result path and errors go to the UI as
 * "EXPORT_BROADCAST" broadcasts, where KEY_BUNDLE_TYPE tells the receiver which extras matter.
 */
package com.tech.catti_camera.framework.presentation.export

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import com.tech.catti_camera.R
import com.tech.catti_camera.business.domain.Media
import com.tech.catti_camera.framework.MainActivity
import com.tech.catti_camera.util.TimeUtils
import com.minenex.ads.utils.Utils
import java.io.File
import java.io.IOException
import minenex.tech.draw_cartoon.framework.presentation.export.SlowMotion

class ServiceExportVideo : Service() {

    /**
     * Source clip parsed from JSON in getDataArg; when an export succeeds, its path and name are
     * overwritten with the output file's.
     */
    var video: Media? = null
    var audio: String = ""
    var startTime: Float = 0f
    var endTime: Float = 0f
    var startTimeMusic: Float = 0f
    var endTimeMusic: Float = 0f
    /**
     * Playback factor for the trimmed range, used as a divisor in startFFmpeg; getDataArg replaces
     * the 0.25 default with the value from the intent.
     */
    var speedVideo: Float = 0.25f
    var mediaMusic: Media? = null
    var isMute: Boolean = true
    var notificationManager: NotificationManager? = null
    var notificationBuilder: NotificationCompat.Builder? = null
    var notification: Notification? = null
    var removeImageEnd: Boolean = false
    /**
     * Set by a stop command; every progress callback checks it first, so a cancelled job no longer
     * updates the notification or sends progress broadcasts.
     */
    var forceStop = false
    /**
     * startForeground, each progress notify and the final cancel all use this id, so every update
     * replaces the single foreground notification.
     */
    val NOTIFICATION_ID_SERVICE = 1

    /**
     * Returning null means the service can only be started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


    override fun onDestroy() {

    }

    /**
     * Returns START_NOT_STICKY, so the system does not recreate the service with a null intent
     * after killing it mid-export.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Bundle.getInt returns 0 for a missing key, so any intent with extras but no KEY_SERVICE
        // counts as a start; a null intent or one with no extras is handled as a stop.
        val isStart = intent?.extras != null && intent?.extras!!.getInt("KEY_SERVICE") == 0
        if (isStart) {
            getDataArg(intent!!)
            startFFmpeg()
        } else {
            // forceStop is set before the job is cancelled, so progress callbacks that still
            // arrive cannot re-post the notification after it is cancelled below.
            forceStop = true
            SlowMotion.cancel()
            stopForegroundService()
            notificationManager?.cancel(NOTIFICATION_ID_SERVICE)
        }
        return START_NOT_STICKY
    }

    private fun stopForegroundService() {
        // Passing false keeps the notification on screen when the service leaves the foreground,
        // which is why onStartCommand cancels it explicitly afterwards.
        stopForeground(false)
        stopSelf()
    }

    override fun onCreate() {
        super.onCreate()
        // onCreate runs before the first onStartCommand, so the service is already in the
        // foreground when an export starts.
        createNotification()
    }

    /**
     * Uses type 4, and here VALUE_BUNDLE_SUCCESS holds an Int error code, whereas for type 2 the
     * same key holds a String path; receivers must check the type before reading it.
     */
    private fun sendErrorToActivity(errorCode: Int = 0) {
        val intentProgress = Intent()
        intentProgress.action = "EXPORT_BROADCAST"
        // 4 = error type
        intentProgress.putExtra("KEY_BUNDLE_TYPE", 4)
        intentProgress.putExtra("VALUE_BUNDLE_SUCCESS", errorCode)
        sendBroadcast(intentProgress)
    }

    // type: 0 = duration, 1 = progress, 2 = success
    private fun sendDataToActivity(
        type: Int,
        sizeContent: String = "",
        progress: Int = 0,
        path: String = ""
    ) {
        // Every message carries all four extras, with unused ones at their defaults; for example,
        // a progress update of 42 sends type 1, size "", progress 42 and path "".
        val intentProgress = Intent()
        intentProgress.action = "EXPORT_BROADCAST"
        intentProgress.putExtra("KEY_BUNDLE_TYPE", type)
        intentProgress.putExtra("VALUE_BUNDLE_SIZE_CONTENT", sizeContent)
        intentProgress.putExtra("VALUE_BUNDLE_PROCESS", progress)
        intentProgress.putExtra("VALUE_BUNDLE_SUCCESS", path)
        sendBroadcast(intentProgress)
    }

    /**
     * Bundle.getFloat returns 0f for missing keys, so absent times or speed come through as zero.
     * The music fields, removeImageEnd and isMute are not set here.
     */
    private fun getDataArg(intent: Intent) {
        val bundle = intent.extras
        if (bundle != null) {
            // Gson returns null for a null string, so a missing KEY_BUNDLE_MEDIA leaves video null
            // and startFFmpeg reports an error.
            video = Gson().fromJson(
                bundle.getString("KEY_BUNDLE_MEDIA"),
                Media::class.java
            )
            audio = bundle.getString("KEY_BUNDLE_AUDIO", "")
            startTime = bundle.getFloat("KEY_BUNDLE_START_TIME")
            endTime = bundle.getFloat("KEY_BUNDLE_END_TIME")
            speedVideo = bundle.getFloat("KEY_BUNDLE_SPEED_INFO")
        }
    }


    private fun createNotification() {

        // Both intents open MainActivity but differ in action ("0" or "1") and request code (0 or
        // 1), so the system keeps two separate PendingIntents rather than merging them under
        // FLAG_UPDATE_CURRENT.
        val notificationIntent = Intent(this, MainActivity::class.java).apply {
            action = "0"
        }
        val finishIntent = Intent(this, MainActivity::class.java).apply {
            action = "1"
        }
        // From Android 12 a PendingIntent must declare whether it is mutable, so FLAG_IMMUTABLE is
        // added only on those versions.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val mainIntent = PendingIntent.getActivity(
            this, 0,
            notificationIntent, flag
        )
        val finishPendingIntent = PendingIntent.getActivity(
            this, 1,
            finishIntent, flag
        )

        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // A channel is required from Android O; on earlier versions the builder ignores the
        // channel id string.
        val channelId =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel(notificationManager!!)
            } else {
                // If earlier version channel ID is not used
                "Export"

            }

        // The builder is kept in a field so progress callbacks can change its progress value and
        // re-notify with the same id.
        notificationBuilder = NotificationCompat.Builder(this, channelId)
        // A determinate bar with a maximum of 100 starting at 0; callbacks later set the
        // percentage they receive.
        notification = notificationBuilder!!.setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setContentText("Export")
            .setContentIntent(mainIntent)
            .setProgress(100, 0, false)
            .setCategory(Notification.CATEGORY_SERVICE)
            .addAction(
                R.drawable.ic_close,
                "Finish",
                finishPendingIntent
            )
            .build()

        startForeground(NOTIFICATION_ID_SERVICE, notification)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(notificationManager: NotificationManager): String {
        // The channel is built with IMPORTANCE_HIGH, but importance is lowered to NONE before it
        // is registered, so it is registered at NONE.
        val channelId = "service_export_channel"
        val channelName = "Service Export Video"
        val channel = NotificationChannel(
            channelId,
            channelName, NotificationManager.IMPORTANCE_HIGH
        )
        channel.importance = NotificationManager.IMPORTANCE_NONE //IMPORTANCE_NONE
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        notificationManager.createNotificationChannel(channel)
        return channelId
    }

    /**
     * Works out the output length, sends it as a type 0 message, then runs the slow-motion job. A
     * missing source or null video sends only an error broadcast. The trimmed span is stretched by
     * 1/speedVideo and the rest stays at normal speed. For example, with duration 10000, start
     * 2000, end 6000 and speed 0.25: timeCut = 4000 and the result is 6000 + 16000 = 22000, which
     * is formatted as milliseconds.
     */
    fun startFFmpeg() {
        if (video != null) {
            val file = File(video!!.path)
            // If the source file is missing, the activity gets the error.
            if (file.exists()) {
                val output = getDestVideo()
                val timeCut = endTime - startTime
                val tempDuration = (video!!.duration - timeCut) + timeCut / speedVideo
                val dur = tempDuration.toLong()

                Log.e("TAG", "startFFmpeg duration: $dur")
                sendDataToActivity(
                    0,
                    TimeUtils.formatMillisToTimeProgress(dur)
                )
                ffmpegSlo(
                    output,
                    dur,
                    video!!,
                )
            } else sendErrorToActivity()
        } else sendErrorToActivity()
    }

    /**
     * Makes sure DCIM/Gomin exists, then picks the first name not yet taken: slowmotion_video.mp4,
     * then slowmotion_video1.mp4, slowmotion_video2.mp4 and so on.
     */
    private fun getDestVideo(): File {
        val folder = "Gomin"
        val folderGomin =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + folder
        val fileFold = File(folderGomin)
        if (!fileFold.exists()) fileFold.mkdirs()

        val fileName = "slowmotion_video"
        var destVideo: File = File(folderGomin, "$fileName.mp4")
        var i = 0
        while (destVideo.exists()) {
            i++
            destVideo = File(folderGomin, fileName + i + ".mp4")
        }
        return destVideo
    }

    /**
     * Trims startTime..endTime of the media into dest. Progress updates the notification and sends
     * type 1 messages. Success points media at the new file and sends type 2 with its path, and
     * failure forwards the error code. return@trimVideo leaves only the lambda, not the job.
     */
    private fun ffmpegCutVideo(dest: File, duration: Long, media: Media) {
        SlowMotion.trimVideo(
            srcVideo = media.path,
            dest,
            startTime,
            endTime,
            duration,
            isMute,
            onProgress = {
                if (forceStop) return@trimVideo
                try {
                    notificationBuilder?.setProgress(100, it, false)
                    notificationManager?.notify(
                        NOTIFICATION_ID_SERVICE, notificationBuilder?.build()
                    )
                    sendDataToActivity(1, progress = it)
                } catch (ex: Exception) {
                    Log.e("TAG", "startFFmpeg:" + ex.message + " ")
                }
                Log.e("TAG", "  onProgress:($it) ")
            },
            onStart = {

            },
            onSuccess = {
                media.path = it.path
                media.name = it.name
                sendDataToActivity(2, path = it.path)
            },
            onCancel = {
            },
            onFailure = {
                sendErrorToActivity(it)
                Log.e("TAG", "  onFailure: " + it)
            },
            onFinish = {


            },
            onNotAvailable = {
            }
        )

    }

    /**
     * Calls SlowMotion.trimVideo with the same arguments and callbacks as ffmpegCutVideo.
     */
    private fun ffmpegReverseVideo(dest: File, duration: Long, media: Media) {
        SlowMotion.trimVideo(
            srcVideo = media.path,
            dest,
            startTime,
            endTime,
            duration,
            isMute,
            onProgress = {
                if (forceStop) return@trimVideo
                try {
                    notificationBuilder?.setProgress(100, it, false)
                    notificationManager?.notify(
                        NOTIFICATION_ID_SERVICE, notificationBuilder?.build()
                    )
                    sendDataToActivity(1, progress = it)
                } catch (ex: Exception) {
                    Log.e("TAG", "startFFmpeg:" + ex.message + " ")
                }
                Log.e("TAG", "  onProgress:($it) ")
            },
            onStart = {

            },
            onSuccess = {
                media.path = it.path
                media.name = it.name
                sendDataToActivity(2, path = it.path)
            },
            onCancel = {
            },
            onFailure = {
                sendErrorToActivity(it)
                Log.e("TAG", "  onFailure: " + it)
            },
            onFinish = {

            },
            onNotAvailable = {
            }
        )

    }

    /**
     * Needs mediaMusic to be non-null. Music stored as an asset URL is first copied to a real file
     * through Utils.getFileFromAssets. If the selected range spans the whole track (for example 0
     * to 30000 on a 30000-long track), the file goes straight to addMusic; otherwise cutMusic
     * first cuts the range (for example 5000 to 20000) and addMusic gets the cut file.
     */
    @Throws(IOException::class)
    private fun ffmpegMergeAudio(
        media: Media,
        pathAudio: String,
        dest: File,
        startTime: Float,
        duration: Long
    ) {
        val audio: String =
            if (mediaMusic!!.path.contains("file:///android_asset/"))
                Utils.getFileFromAssets(
                    applicationContext,
                    mediaMusic!!.path.replace("file:///android_asset/", "")
                ).absolutePath
            else mediaMusic!!.path
        if (startTimeMusic == 0f && endTimeMusic == mediaMusic!!.duration.toFloat()) {
            // add audio
            addMusic(media, audio, dest, startTime, duration)
            return
        }

        SlowMotion.cutMusic(
            applicationContext,
            audio,
            mediaMusic!!,
            startTimeMusic,
            endTimeMusic,
            onProgress = {

            },
            onStart = {

            },
            onSuccess = {
                addMusic(media, it.path, dest, startTime, duration)
            },
            onCancel = {

            },
            onFailure = {
                sendErrorToActivity(it)
            },
            onFinish = {
            },
            onNotAvailable = {
            }
        )
    }

    /**
     * Mixes the audio into the media starting at startTime. On success it either hands the output
     * to removeImageEnd for one more pass or reports it directly as type 2.
     */
    private fun addMusic(
        media: Media,
        pathAudio: String,
        dest: File,
        startTime: Float,
        duration: Long
    ) {
        SlowMotion.addAudioToVideo(
            media.path,
            pathAudio,
            dest,
            startTime,
            duration,
            isMute,
            onProgress = {
                if (forceStop) return@addAudioToVideo
                try {
                    notificationBuilder?.setProgress(100, it, false)
                    notificationManager?.notify(
                        NOTIFICATION_ID_SERVICE, notificationBuilder?.build()
                    )
                    sendDataToActivity(1, progress = it)
                } catch (_: Exception) {
                }
            },
            onStart = {

            },
            onSuccess = {
                if (removeImageEnd) {
                    // Passes media.duration so the extra pass works on the source clip's length,
                    // not the stretched export length.
                    removeImageEnd(media, media.duration, it)
                } else {
                    media.path = it.path
                    media.name = it.name
                    sendDataToActivity(2, path = it.path)
                }
            },
            onCancel = {

            },
            onFailure = {
                sendErrorToActivity(it)
            },
            onFinish = {

            },
            onNotAvailable = {
            }
        )

    }

    /**
     * Writes the cleaned video to a new name from getDestVideo; since pathVideo still exists, that
     * name is different from it. Only after success is the intermediate file deleted and media
     * repointed at the result, which is reported as type 2.
     */
    private fun removeImageEnd(media: Media, duration: Long, pathVideo: File) {
        SlowMotion.removeFrameEndVideo(pathVideo.path, getDestVideo(), duration,
            onProgress = {

            },
            { /* start */ },
            {
                // success
                pathVideo.delete()
                media.path = it.path
                media.name = it.name
                sendDataToActivity(2, path = it.path)
            }, {
                // cancel
            }, {
                // failure
                sendErrorToActivity(it)
            }, {
                // finish
            },
            {
            }
        )
    }

    /**
     * This is the export that startFFmpeg runs: justSlowVideo receives the speed, trim range and
     * mute flag together with the precomputed duration. The positional lambdas follow the same
     * order as the named ones elsewhere: progress, start, success, cancel, failure, finish and not
     * available.
     */
    private fun ffmpegSlo(dest: File, duration: Long, media: Media) {
        SlowMotion.justSlowVideo(
            dest,
            duration,
            media,
            speedVideo,
            startTime,
            endTime,
            isMute,
            onProgress = {
                if (forceStop) return@justSlowVideo
                try {
                    notificationBuilder?.setProgress(100, it, false)
                    notificationManager?.notify(
                        NOTIFICATION_ID_SERVICE, notificationBuilder?.build()
                    )
                    // Progress percentages reach the UI only while forceStop is false, because the
                    // guard above returns first after a stop.
                    sendDataToActivity(1, progress = it)
                } catch (ex: Exception) {
                    Log.e("TAG", "startFFmpeg:" + ex.message + " ")
                }
                Log.e("TAG", "  onProgress:($it) ")
            }, {
                // onstart
            }, {
                //success
                media.path = it.path
                // The media object now describes the exported file rather than the source.
                media.name = it.name

                sendDataToActivity(2, path = it.path)
            }, {
                // cancel
            }, {
                // fails
                Log.e("TAG", "  onFailure: " + it)
                sendErrorToActivity(it)
            }, {
            },
            {
            }
        )
    }

    /**
     * Unlike ffmpegSlo, this job gets no speed or mute flag; it receives only the trim range and
     * duration, and reports through the same progress, success and failure messages.
     */
    private fun ffmpegBoomerang(dest: File, duration: Long, media: Media) {
        SlowMotion.boomerangVideo(
            dest,
            duration,
            media,
            startTime,
            endTime,
            onProgress = {
                if (forceStop) return@boomerangVideo
                try {
                    notificationBuilder?.setProgress(100, it, false)
                    notificationManager?.notify(
                        NOTIFICATION_ID_SERVICE, notificationBuilder?.build()
                    )
                    sendDataToActivity(1, progress = it)
                } catch (ex: Exception) {
                    Log.e("TAG", "startFFmpeg:" + ex.message + " ")
                }
                Log.e("TAG", "  onProgress:($it) ")
            }, {
                // onstart
            }, {
                //success
                media.path = it.path
                media.name = it.name
                sendDataToActivity(2, path = it.path)
            }, {
                // cancel
            }, {
                // fails
                sendErrorToActivity(it)
                Log.e("TAG", "  onFailure: " + it)
            }, {
            },
            {
            }
        )
    }

}
