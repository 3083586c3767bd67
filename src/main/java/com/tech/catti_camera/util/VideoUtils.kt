/*
 * Writes a sped-up copy of a file's first video track. MediaExtractor reads each compressed
 * sample, its timestamp is divided by speedFactor, and MediaMuxer writes the sample unchanged into
 * an MPEG-4 file, so only timing changes and nothing is re-encoded. Progress is reported once per
 * sample. The finally block always stops and releases the muxer and extractor, then reports
 * success only if nothing failed.
 */
package com.tech.catti_camera.util

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import java.io.File
import java.nio.ByteBuffer

object VideoUtils {

    // 加速视频输出
    fun extractAndSaveVideo(
        inputFilePath: String,
        outputFilePath: String,
        speedFactor: Float,
        progressCallback: (Float) -> Unit,
        onFailed: (() -> Unit)? = null,
        onSuccess: (() -> Unit)? = null,
    ) {
        val extractor = MediaExtractor()
        extractor.setDataSource(inputFilePath)

        var inputFormat: MediaFormat? = null
        var trackIndex = -1

        // 找到视频轨道
        for (i in 0 until extractor.trackCount) {
            val format = extractor.getTrackFormat(i)
            // Because the loop breaks on the first video track, inputFormat holds that track's
            // format, which addTrack reuses below.
            inputFormat = format
            if (format.getString(MediaFormat.KEY_MIME)?.startsWith("video/") == true) {
                trackIndex = i
                break
            }
        }

        if (trackIndex < 0) {
            extractor.release()
            throw RuntimeException("No video track found in $inputFilePath")
        }

        extractor.selectTrack(trackIndex)

        // 创建 MediaMuxer
        val muxer = MediaMuxer(outputFilePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        // The source format is copied, so the output track keeps the source codec settings.
        val writeTrackIndex = muxer.addTrack(inputFormat!!)
        muxer.start()

        // 开始复制数据
        val buffer = ByteBuffer.allocate(1024 * 1024)
        val info = MediaCodec.BufferInfo()
        var currentPlaytimeUs = 0L
        // This source duration in microseconds is the denominator for progress.
        val videoDuration = inputFormat.getLong(MediaFormat.KEY_DURATION)

        // The catch block and saveVideo share this flag, so onFailed fires at most once.
        var isFailed = false

        // 保存视频文件
        fun saveVideo() {
            // stop throws when no sample was written; that is a failure, and both are released.
            if (runCatching { muxer.stop() }.isFailure && !isFailed) {
                isFailed = true
                onFailed?.invoke()
            }
            muxer.release()
            extractor.release()

            val savedFile = File(outputFilePath)
            if (!isFailed && savedFile.length() > 0) {
                onSuccess?.invoke()
            }
        }

        fun readAndWriteFrame() {
            while (true) {
                info.offset = 0
                // A negative size marks end of stream, which ends the copy loop.
                info.size = extractor.readSampleData(buffer, 0)

                if (info.size < 0) {
                    info.size = 0
                    break
                } else {
                    val originalTimesTimeUs = extractor.sampleTime
                    // With speedFactor 2, a sample at 4,000,000 µs is written at 2,000,000 µs.
                    val compressedTimeUs = (originalTimesTimeUs / speedFactor).toLong()
                    info.presentationTimeUs = compressedTimeUs
                    info.flags = extractor.sampleFlags
                    muxer.writeSampleData(writeTrackIndex, buffer, info)
                    // The sample's position in the source, so progress runs from 0 to 1 against
                    // the source track's length.
                    currentPlaytimeUs = originalTimesTimeUs
                    // A sample at 1,500,000 µs in a 3,000,000 µs track reports 0.5.
                    val progress = currentPlaytimeUs.toFloat() / videoDuration
                    progressCallback(progress)
                    // Advancing is the loop's only step forward; without it, the loop would reread
                    // the same sample.
                    extractor.advance()
                }
            }
        }

        try {
            readAndWriteFrame()
        } catch (e: Exception) {
            e.printStackTrace()
            isFailed = true
            onFailed?.invoke()
        } finally {
            // Runs even after onFailed, stopping the muxer and releasing both objects; onSuccess
            // fires only when nothing failed and the output file is non-empty.
            saveVideo()
        }
    }
}
