/*
 * Builds mobile-ffmpeg argument arrays for trimming video, overlaying audio, adding a closing
 * fade, partial slow motion, boomerang loops and cutting music, then runs each one asynchronously
 * through one of two private execFFmpegBinary overloads. Every public operation reports through
 * the same set of callbacks: onStart gets the execution id right after launch, onProgress gets
 * percentages from the statistics callback, and onSuccess, onCancel or onFailure fires when the
 * run ends. The log and statistics callbacks are global Config state, so each launch replaces the
 * ones set by the launch before it. Times passed in are milliseconds, which getTextByMsCut or
 * getTextByMs turn into ffmpeg time text.
 */
package minenex.tech.draw_cartoon.framework.presentation.export

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.util.Log
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.Config.RETURN_CODE_CANCEL
import com.arthenica.mobileffmpeg.Config.RETURN_CODE_SUCCESS
import com.arthenica.mobileffmpeg.FFmpeg
import com.google.gson.Gson
import com.tech.catti_camera.business.domain.Media
import java.io.File
import java.io.FileWriter

/**
 * A stateless singleton; the only shared state is the global mobile-ffmpeg Config callbacks and
 * the execution that cancel stops.
 */
object SlowMotion {
    fun trimVideo(
        srcVideo: String,
        dest: File,
        start: Float,
        end: Float,
        duration: Long,
        isMute: Boolean,
        onProgress: (Int) -> Unit,
        onStart: (Long) -> Unit,
        onSuccess: (File) -> Unit,
        onCancel: (File) -> Unit,
        onFailure: (Int) -> Unit,
        onNotAvailable: (Exception) -> Unit,
        onFinish: () -> Unit
    ) {

        // -an drops the audio stream from the output; the leading comma makes it a separate
        // argument once the command is split.
        val mute = if (isMute) ",-an" else ""

        // -ss and -to come after -i, so they are positions in the source, written with millisecond
        // precision: start 1500 and end 4000 become 00:00:01.500 and 00:00:04.000. -c copy copies
        // the streams without re-encoding.
        val cmd = String.format(
            "-y,-i,%s,-ss,${getTextByMsCut((start).toLong())},-to,${getTextByMsCut((end).toLong())}$mute,-c,copy,%s",
            srcVideo,
            dest.absolutePath
        )

        // The arguments are joined by commas and split back into an array, so no path or filter
        // passed here may itself contain a comma.
        val listCmd = cmd.split(",").toTypedArray()
        execFFmpegBinary(
            listCmd,
            dest,
            duration,
            onProgress,
            onStart,
            onSuccess,
            onCancel,
            onFailure,
            onNotAvailable,
            onFinish
        )

    }

    fun addAudioToVideo(
        srcVideo: String,
        srcAudio: String,
        dest: File,
        atTime: Float,
        duration: Long,
        isMute: Boolean,
        onProgress: (Int) -> Unit,
        onStart: (Long) -> Unit,
        onSuccess: (File) -> Unit,
        onCancel: (File) -> Unit,
        onFailure: (Int) -> Unit,
        onNotAvailable: (Exception) -> Unit,
        onFinish: () -> Unit
    ) {

        // The first input's audio goes through adelay 0, and the second input's audio is delayed
        // by atTime on both channels. amix then combines the two into [a], which is mapped
        // together with the copied video. An atTime of 1500 writes adelay=1500.0|1500.0, which
        // adelay reads as milliseconds.
        var cmd = String.format(
            "-y,-i,%s,-i,%s,-filter_complex,[0]adelay=0|0[ad1]; [1]adelay=${atTime}|${atTime}[ad2];[ad1][ad2]amix=inputs=2[a],-map,0:v,-map,[a],-c:v,copy,%s",
            srcVideo,
            srcAudio,
            dest.absolutePath
        )

        // When muted, nothing is mixed: -itsoffset shifts the second input by atTime, written as
        // HH:MM:SS.mmm. Only the first stream of each input is mapped, so the first input's own
        // audio is left out.
        if (isMute) {
            cmd = String.format(
                "-y,-i,%s,-itsoffset,${getTextByMsCut((atTime).toLong())},-i,%s,-map,0:0,-map,1:0,-c:v,copy,-preset,ultrafast,-async,1,%s",
                srcVideo,
                srcAudio,
                dest.absolutePath
            )
        }

        val listCmd = cmd.split(",").toTypedArray()
        execFFmpegBinary(
            listCmd,
            dest,
            duration,
            onProgress,
            onStart,
            onSuccess,
            onCancel,
            onFailure,
            onNotAvailable,
            onFinish
        )

    }

    fun removeFrameEndVideo(
        srcVideo: String,
        dest: File,
        duration: Long,
        onProgress: (Int) -> Unit,
        onStart: (Long) -> Unit,
        onSuccess: (File) -> Unit,
        onCancel: (File) -> Unit,
        onFailure: (Int) -> Unit,
        onNotAvailable: (Exception) -> Unit,
        onFinish: () -> Unit
    ) {

        // The fade starts one whole second before the end. duration is divided by 1000 with
        // integer division, so 5500 gives st=4 and any duration below 1000 gives -1. The video
        // filter forces a libx264 re-encode in yuv420p, while the audio is copied.
        val cmd = String.format(
            "-y,-i,%s,-filter:v,fade=t=out:st=${duration / 1000 - 1}:d=0:color=0x000000,-pix_fmt,yuv420p,-c:v,libx264,-preset,ultrafast,-acodec,copy,%s",
            srcVideo,
            dest.absolutePath
        )

        val listCmd = cmd.split(",").toTypedArray()
        execFFmpegBinary(
            listCmd,
            dest,
            duration,
            onProgress,
            onStart,
            onSuccess,
            onCancel,
            onFailure,
            onNotAvailable,
            onFinish
        )

    }

    /**
     * Stops the running execution through the mobile-ffmpeg API. A cancelled run ends with
     * RETURN_CODE_CANCEL, which execFFmpegBinary routes to onCancel.
     */
    fun cancel() {
        FFmpeg.cancel()
    }

    //start vs end (ms)
    fun justSlowVideo(
        newFile: File,
        duration: Long,
        media: Media,
        speed: Float,
        start: Float,
        end: Float,
        isMute: Boolean,
        onProgress: (Int) -> Unit,
        onStart: (Long) -> Unit,
        onSuccess: (File) -> Unit,
        onCancel: (File) -> Unit,
        onFailure: (Int) -> Unit,
        onNotAvailable: (Exception) -> Unit,
        onFinish: () -> Unit
    ) {

        // Only media.path is read as the input; newFile is the output, and duration goes to the
        // progress calculation. The source is split into three video parts (before start, start to
        // end, and after end), and only the middle part is retimed.
        val file = File(media.path)
        if (!file.exists()) {
            Log.e("TAG", "file not exist")
            return onFailure(RETURN_CODE_SUCCESS)
        }

        val path = file.path
        // Speed must lie between 0.25 and 4 inclusive. Outside that range, or when the file is
        // missing, onFailure is called and nothing runs.
        if (speed < 0.25f || speed > 4) {
            Log.e("TAG", "times can only be 0.25 to 4")
            return onFailure(RETURN_CODE_SUCCESS)
        }

        // Video is retimed by scaling its timestamps by 1/speed: speed 0.5 gives
        // setpts=2.0*(PTS-STARTPTS), which doubles the middle part's length, and speed 2 halves
        // it.
        val times = 1 / speed
        // Outside the 0.5 to 2 range, the audio tempo is split into two chained atempo stages
        // whose product equals speed: 0.3 becomes atempo=0.5,atempo=0.6 and 3 becomes
        // atempo=2.0,atempo=1.5.
        val atempo = if (speed < 0.5f) {
            "atempo=0.5,atempo=${speed / 0.5f}"
        } else if (speed > 2) {
            "atempo=2.0,atempo=${speed / 2f}"
        } else {
            "atempo=$speed"
        }

        val mCmd = ArrayList<String>()
        mCmd.add("-y")

        // input
        mCmd.add("-i")
        mCmd.add(path)

        // filter
        mCmd.add("-filter_complex")
        // getTextByMs drops the milliseconds, so trim points are whole seconds; a start of 2700
        // gives 2.
        val startText = getTextByMs(start.toLong())
        val endText = getTextByMs(end.toLong())
        // Without an audio track, or when muted, only the video parts are trimmed and
        // concatenated, with a=0 and -an, since [0:a] needs an audio stream to exist. With audio,
        // concat takes its inputs interleaved per segment, video then audio, in the order before,
        // middle, after.
        if (!isVideoHaveAudioTrack(path) || isMute) {
            // filter: no audio track
            ("[0:v]trim=start=0:end=$startText,setpts=(PTS-STARTPTS)[sv];" +
                    "[0:v]trim=start=$startText:end=$endText,setpts=$times*(PTS-STARTPTS)[v0];" +
                    "[0:v]trim=start=$endText,setpts=(PTS-STARTPTS)[ev];" +
                    "[sv][v0][ev]concat=n=3:v=1:a=0").also { mCmd.add(it) }

            // export: no audio
            mCmd.add("-an")

        } else {
            // filter: have audio track
            // filter: start_video
            ("[0:v]trim=start=0:end=$startText,setpts=(PTS-STARTPTS)[sv];" +
                    "[0:a]atrim=start=0:end=$startText,asetpts=(PTS-STARTPTS)[sa];" +
                    // filter: slow_video
                    "[0:v]trim=start=$startText:end=$endText,setpts=$times*(PTS-STARTPTS)[v0];" +
                    "[0:a]atrim=start=$startText:end=$endText,asetpts=(PTS-STARTPTS),$atempo[a0];" +
                    // filter: end_video
                    "[0:v]trim=start=$endText,setpts=(PTS-STARTPTS)[ev];" +
                    "[0:a]atrim=start=$endText,asetpts=(PTS-STARTPTS)[ea];" +
                    // filter: concat
                    "[sv][sa][v0][a0][ev][ea]concat=n=3:v=1:a=1").also { mCmd.add(it) }
        }

        // export
        mCmd.add(newFile.absolutePath)

        Log.e("TAG", "slowVideo: $mCmd")

        // This command is built as a list rather than split on commas, so its filter string keeps
        // its commas inside one argument.
        val listCmd = mCmd.toTypedArray()
        execFFmpegBinary(
            listCmd,
            newFile,
            duration,
            onProgress,
            onStart,
            onSuccess,
            onCancel,
            onFailure,
            onNotAvailable,
            onFinish
        )
    }

    //start vs end (ms)
    fun boomerangVideo(
        newFile: File,
        duration: Long,
        media: Media,
        start: Float,
        end: Float,
        onProgress: (Int) -> Unit,
        onStart: (Long) -> Unit,
        onSuccess: (File) -> Unit,
        onCancel: (File) -> Unit,
        onFailure: (Int) -> Unit,
        onNotAvailable: (Exception) -> Unit,
        onFinish: () -> Unit
    ) {

        // Four copies of the same start-to-end range are made, alternating forward and reversed,
        // and are concatenated without audio.
        val file = File(media.path)
        if (!file.exists()) {
            Log.e("TAG", "file not exist")
            return onFailure(RETURN_CODE_SUCCESS)
        }

        val path = file.path
        // setpts with 0.25 shrinks timestamps to a quarter, so each copy plays four times faster;
        // a 4 s range gives four 1 s parts, 4 s in all.
        val times = 0.25f

        // ffmpeg -y -i input.mp4 -filter_complex "[0:v]trim=start=00:end=10,setpts=0.25*(PTS-STARTPTS)[v0];[0:v]trim=start=00:end=10,setpts=0.25*(PTS-STARTPTS),reverse[vr];[0:v]trim=start=00:end=10,setpts=0.25*(PTS-STARTPTS)[v1];[0:v]trim=start=00:end=10,setpts=0.25*(PTS-STARTPTS),reverse[vr2];[v0][vr][v1][vr2]concat=n=4:v=1:a=0" output.mp4

        val mCmd = ArrayList<String>()
        mCmd.add("-y")

        // input
        mCmd.add("-i")
        mCmd.add(path)

        // filter
        mCmd.add("-filter_complex")

        val startText = getTextByMs(start.toLong())
        val endText = getTextByMs(end.toLong())

        ("[0:v]trim=start=$startText:end=$endText,setpts=$times*(PTS-STARTPTS)[v0];" +
                "[0:v]trim=start=$startText:end=$endText,setpts=$times*(PTS-STARTPTS),reverse[vr];" +
                "[0:v]trim=start=$startText:end=$endText,setpts=$times*(PTS-STARTPTS)[v1];" +
                "[0:v]trim=start=$startText:end=$endText,setpts=$times*(PTS-STARTPTS),reverse[vr2];" +
                "[v0][vr][v1][vr2]concat=n=4:v=1:a=0").also { mCmd.add(it) }

        // export: no audio
        mCmd.add("-an")

        // export
        mCmd.add(newFile.absolutePath)

        Log.e("TAG", "slowVideo: $mCmd")

        val listCmd = mCmd.toTypedArray()
        execFFmpegBinary(
            listCmd,
            newFile,
            duration,
            onProgress,
            onStart,
            onSuccess,
            onCancel,
            onFailure,
            onNotAvailable,
            onFinish
        )
    }

    //path là đường link của music gốc, startTime vs endTime là tgian (ms) muốn cắt
    fun cutMusic(
        context: Context,
        path: String,
        media: Media,
        startTime: Float,
        endTime: Float,
        onProgress: (Int) -> Unit,
        onStart: (Long) -> Unit,
        onSuccess: (File) -> Unit,
        onCancel: (File) -> Unit,
        onFailure: (Int) -> Unit,
        onNotAvailable: (Exception) -> Unit,
        onFinish: () -> Unit
    ) {

        // check file
        val file = File(path)
        // The source is path, and media only supplies typeMedia as the output extension. The cut
        // is written to filesDir as cut_music.<ext>, and -y overwrites it on each call.
        if (!file.exists()) {
            Log.e("TAG", "file not exist")
            return onFailure(RETURN_CODE_SUCCESS)
        }

        val ext = media.typeMedia
        val sourcePath = file.path
        val cmd = ArrayList<String>()
        val dest = File(context.filesDir, "cut_music.$ext")

        cmd.add("-y")

        // input
        cmd.add("-i")
        cmd.add(sourcePath)

        // cut range
        cmd.add("-ss")
        // -ss and -to bound the cut with millisecond precision, and -acodec copy keeps the audio
        // data without re-encoding it.
        cmd.add(getTextByMsCut(startTime.toLong()))
        cmd.add("-to")
        cmd.add(getTextByMsCut(endTime.toLong()))
        cmd.add("-acodec")
        cmd.add("copy")

        // export
        cmd.add(dest.path)

        // The cut's length in microseconds, the time the output runs; a music file has no video
        // track for getDuration to measure.
        val maxTime = ((endTime - startTime) * 1000).toLong()
        val listCmd = cmd.toTypedArray()
        // This uses the overload without a file, with the callbacks wrapped so that success
        // receives the written dest and cancel receives the source file.
        execFFmpegBinary(
            listCmd,
            maxTime,
            onProgress,
            onStart,
            { onSuccess(dest) },
            { onCancel(file) },
            onFailure,
            onNotAvailable,
            onFinish
        )
    }

    /**
     * Splits milliseconds into hours, minutes, seconds and milliseconds for ffmpeg time text:
     * 3723456 gives 3723 seconds, h=1, rest 123, m=2, s=3 and ms=456, so 01:02:03.456. Hours widen
     * past two digits rather than wrapping.
     */
    fun getTextByMsCut(
        totalMs: Long
    ): String {

        val durationSecond: Long = 1000
        val secondsPerHour: Long = 3600
        val secondsPerMinute: Long = 60

        val totalSeconds = totalMs / durationSecond
        val h = totalSeconds / secondsPerHour
        val rest = totalSeconds - secondsPerHour * h
        val m = rest / secondsPerMinute
        val s = rest - secondsPerMinute * m
        val ms = (totalMs % durationSecond)
        return String.format("%02d:%02d:%02d.%03d", h, m, s, ms)
    }

    /**
     * Returns whole seconds as plain digits, truncating toward zero: 2999 gives 2.
     */
    fun getTextByMs(
        totalMs: Long
    ): String {

        val s = totalMs / 1000
        return "$s"
    }

    /**
     * Returns the first video track's KEY_DURATION, which MediaFormat gives in microseconds. It
     * returns 0 when url is null, when there is no video track, when the key is absent or when the
     * extractor throws.
     */
    fun getDuration(url: String?): Long {
        try {
            val extractor = MediaExtractor()
            extractor.setDataSource(url!!)

            val trackIndex = selectVideoTrack(extractor)
            if (trackIndex == -1) {
                extractor.release()
                return 0
            }

            val trackFormat = extractor.getTrackFormat(trackIndex)

            val duration = if (trackFormat.containsKey(MediaFormat.KEY_DURATION)) {
                trackFormat.getLong(MediaFormat.KEY_DURATION)
            } else {
                0
            }
            extractor.release()
            return duration
        } catch (e: java.lang.Exception) {
            return 0
        }
    }

    /**
     * Returns the index of the first track whose MIME type starts with video/, or -1 when none
     * does, which getDuration turns into 0.
     */
    private fun selectVideoTrack(extractor: MediaExtractor): Int {
        val numTracks = extractor.trackCount

        for (i in 0 until numTracks) {
            val format = extractor.getTrackFormat(i)
            val mime = format.getString(MediaFormat.KEY_MIME)
            if (mime!!.startsWith("video/")) {
                Log.e("TAG", "Extractor selected track $i ($mime): $format")
                return i
            }
        }

        return -1
    }

    /**
     * Decides which filter graph justSlowVideo builds. extractMetadata returns null when the key
     * is absent; null is not equal to yes, so that case counts as no audio.
     */
    private fun isVideoHaveAudioTrack(path: String): Boolean {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(path)

        // "yes" when the media has an audio track
        val hasAudio =
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)
        retriever.release()

        return hasAudio == "yes"
    }

    /**
     * Launches the command asynchronously and maps its return code onto the file callbacks:
     * success and cancel receive dest, and any other code goes to onFailure.
     */
    private fun execFFmpegBinary(
        command: Array<String>,
        dest: File,
        duration: Long,
        onProgress: (Int) -> Unit,
        onStart: (Long) -> Unit,
        onSuccess: (File) -> Unit,
        onCancel: (File) -> Unit,
        onFailure: (Int) -> Unit,
        onNotAvailable: (Exception) -> Unit,
        onFinish: () -> Unit
    ) {

        // These Config callbacks are process-wide, so setting them here replaces whatever an
        // earlier launch installed.
        Config.enableLogCallback {
            Log.e("frame_enableLogCallback", it.toString())
        }

        Config.enableStatisticsCallback {
            Log.e("enableLogCallback", it.toString())
            Log.e("enableLogCallback", "$duration : ${it.time}")

            // Progress is the statistics time as a percentage of duration, so a time of 1500
            // against a duration of 3000 gives 50; values above 100 are not passed on.
            val progress = ((it.time.toFloat() / duration.toFloat()) * 100).toInt()
            if (progress <= 100) {
                onProgress(progress)
            }
        }

        // executeAsync returns the id at once and runs the command on a background thread; the
        // lambda runs later, when ffmpeg ends.
        val executionId =
            FFmpeg.executeAsync(command) { executionId, returnCode ->
                if (returnCode == RETURN_CODE_SUCCESS) {
                    onSuccess(dest)
                } else if (returnCode == RETURN_CODE_CANCEL) {
                    onCancel(dest)
                    Log.e("TAGG", "onCancel")
                } else {
                    onFailure(returnCode)
                    Log.e("TAGG", "Async command execution failed with returnCode=%d.")
                }
            }

        // onStart gets the id right after launch, before the command has finished.
        onStart(executionId)

        Log.e("TAGG", "execFFmpegMergeVideo executionId $executionId")
    }

    /**
     * The same launch flow without a file, for callers that bind their own results. Here duration
     * is divided by 1000 before use, and progress is passed on with no upper bound.
     */
    private fun execFFmpegBinary(
        command: Array<String>,
        duration: Long,
        onProgress: (Int) -> Unit,
        onStart: (Long) -> Unit,
        onSuccess: () -> Unit,
        onCancel: () -> Unit,
        onFailure: (Int) -> Unit,
        onNotAvailable: (Exception) -> Unit,
        onFinish: () -> Unit
    ) {

        // Gson renders the argument array as JSON, so the full command appears in one log line.
        Log.e("TAG", "execFFmpegBinary: " + Gson().toJson(command))

        Config.enableLogCallback { message ->
        }

        // With a duration of 5,000,000 the divisor is 5000, so a statistics time of 1250 gives 25.
        Config.enableStatisticsCallback { newStatistics ->
            // duration is in microseconds, statistics time in milliseconds
            val progress = ((newStatistics.time.toFloat() / (duration / 1000.0f)) * 100).toInt()
            onProgress(progress)
        }
        val executionId =
            FFmpeg.executeAsync(command) { executionId, returnCode ->
                if (returnCode == RETURN_CODE_SUCCESS) {
                    onSuccess()
                } else if (returnCode == RETURN_CODE_CANCEL) {
                    onCancel()
                    Log.e("TAGG", "onCancel")
                } else {
                    Log.e("TAGG", "Async command execution failed with returnCode=%d.")
                    onFailure(returnCode)
                }
            }
        onStart(executionId)
    }

    /**
     * Writes sBody to filesDir/mydir/sFileName, replacing any earlier file with that name, and
     * returns its path; the directory is created on first use.
     */
    fun writeFileOnInternalStorage(
        context: Context,
        sFileName: String,
        sBody: String
    ): String {
        val dir = File(context.filesDir, "mydir")
        if (!dir.exists()) {
            dir.mkdir()
        }

        try {
            val file = File(dir, sFileName)
            if (file.exists()) {
                file.delete()
            }
            val writer = FileWriter(file)
            writer.append(sBody)
            writer.flush()
            writer.close()

            return file.path
        } catch (e: Exception) {
        }

        // Reached only when creating or writing the file threw.
        return ""
    }
}
