/*
 * While the camera is open, a loop that posts itself to the main looper repeatedly crops the scene
 * by zoom and facing, shows the crop, scales it to 640 pixels wide and hands an NV21 copy to every
 * processor. Pictures and videos reuse that same crop and reach the listeners through posts to the
 * main looper.
 */
package com.otaliastudios.cameraview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.filter.Filter
import com.otaliastudios.cameraview.filter.Filters
import com.otaliastudios.cameraview.frame.Frame
import com.otaliastudios.cameraview.frame.FrameProcessor
import com.otaliastudios.cameraview.gesture.Gesture
import com.otaliastudios.cameraview.gesture.GestureAction
import com.otaliastudios.cameraview.size.Size
import java.io.File
import java.io.FileOutputStream

/**
 * Stand-in for the app's fork of CameraView together with the camera device, which these machines
 * lack; only the members the app calls. The camera films a scene: the image file named by the
 * system property "camera.scene", else a plain generated picture. While open it shows the scene and
 * hands NV21 preview frames of it to the frame processors and the draw-frame listener. A picture
 * is the scene as the camera sees it (cropped by the zoom, mirrored by the front camera); a video
 * is that picture filmed for the recorded time, encoded into the given file by Debian's ffmpeg.
 */
class CameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Flash and mode are only stored; unlike CameraView, neither changes the preview, the pictures
     * or the videos.
     */
    var flash: Flash = Flash.OFF
    var mode: Mode = Mode.PICTURE
    var filter: Filter = Filters.NONE.newInstance()
    var facing: Facing = Facing.BACK
        set(value) {
            field = value
            showPreview()
        }

    /** 0..1; every change is reported to the listeners' onZoomChanged. */
    var zoom: Float = 0f
        set(value) {
            field = value.coerceIn(0f, 1f)
            showPreview()
            listeners.forEach { it.onZoomChanged(field, floatArrayOf(0f, 1f), null) }
        }
    var isTakingPicture = false
        private set
    var isTakingVideo = false
        private set
    var isOpened = false
        private set

    private val listeners = ArrayList<CameraListener>()
    private val processors = ArrayList<FrameProcessor>()
    private val gestures = HashMap<Gesture, GestureAction>()
    private var drawFrameListener: ((Bitmap) -> Unit)? = null
    private val preview = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private var scenePath: String? = null
    private var sceneBitmap: Bitmap? = null

    /** Reloaded when the setting names another file, as if the camera were turned to it. */
    private val scene: Bitmap
        get() {
            val path = System.getProperty(SCENE_PROPERTY)
            if (sceneBitmap == null || path != scenePath) {
                scenePath = path
                sceneBitmap = path?.let { BitmapFactory.decodeFile(it) } ?: generatedScene()
            }
            return sceneBitmap!!
        }
    private val mainHandler = Handler(Looper.getMainLooper())
    private var videoFile: File? = null
    private var videoStart = 0L

    private val frameLoop = object : Runnable {
        override fun run() {
            if (!isOpened) return
            val picture = capture()
            preview.setImageBitmap(picture)
            val width = PREVIEW_WIDTH
            val height = (picture.height * width / picture.width) / 2 * 2
            val bitmap = Bitmap.createScaledBitmap(picture, width, height, true)
            val frame = Frame(System.currentTimeMillis(), ImageFormat.NV21, Size(width, height), nv21(bitmap))
            // Unlike CameraView, which calls frame processors on a background thread at the
            // camera's rate, this stub calls them on the main thread every 250 ms.
            processors.forEach { it.process(frame, Matrix()) }
            drawFrameListener?.invoke(bitmap)
            mainHandler.postDelayed(this, FRAME_INTERVAL)
        }
    }

    init {
        addView(preview, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun open(drawFrameListener: ((Bitmap) -> Unit)?) {
        this.drawFrameListener = drawFrameListener
        if (isOpened) return
        isOpened = true
        showPreview()
        mainHandler.post(frameLoop)
    }

    fun close() {
        if (isTakingVideo) stopVideo()
        isOpened = false
        mainHandler.removeCallbacks(frameLoop)
    }

    /**
     * Gestures are only recorded, and the view handles no touches, so a mapped pinch or tap does
     * nothing here.
     */
    fun mapGesture(gesture: Gesture, action: GestureAction): Boolean {
        gestures[gesture] = action
        return true
    }

    fun getGestureAction(gesture: Gesture): GestureAction = gestures[gesture] ?: GestureAction.NONE

    fun addCameraListener(listener: CameraListener) {
        listeners.add(listener)
    }

    fun addFrameProcessor(processor: FrameProcessor) {
        processors.add(processor)
    }

    fun toggleFacing(): Facing {
        facing = if (facing == Facing.BACK) Facing.FRONT else Facing.BACK
        return facing
    }

    /**
     * snapshot asks for the picture as the preview shows it; the stand-in's preview and picture
     * are the same.
     */
    fun takePicture(snapshot: Boolean) {
        if (!isOpened || isTakingPicture) return
        isTakingPicture = true
        val picture = capture()
        mainHandler.post {
            isTakingPicture = false
            listeners.forEach { it.onPictureTaken(PictureResult(picture)) }
        }
    }

    fun takeVideo(file: File) = startVideo(file)

    fun takeVideoSnapshot(file: File) = startVideo(file)

    private fun startVideo(file: File) {
        if (!isOpened || isTakingVideo) return
        isTakingVideo = true
        videoFile = file
        videoStart = SystemClock.elapsedRealtime()
        mainHandler.post { listeners.forEach { it.onVideoRecordingStart() } }
    }

    fun stopVideo() {
        if (!isTakingVideo) return
        isTakingVideo = false
        val file = videoFile!!
        // The clip is the scene at the moment recording stops, repeated for the elapsed time and
        // at least 100 ms long; a failed encode calls no listener, where CameraView would report a
        // camera error.
        val millis = maxOf(SystemClock.elapsedRealtime() - videoStart, MIN_VIDEO)
        val picture = capture()
        mainHandler.post { listeners.forEach { it.onVideoRecordingEnd() } }
        Thread {
            val encoded = encode(picture, millis, file)
            mainHandler.post {
                if (encoded) listeners.forEach { it.onVideoTaken(VideoResult(file)) }
            }
        }.start()
    }

    private fun showPreview() {
        preview.setImageBitmap(capture())
    }

    /** The scene cropped to the zoom (1x at 0, 6x at 1), mirrored for the front camera. */
    private fun capture(): Bitmap {
        val factor = 1 + 5 * zoom
        val width = (scene.width / factor).toInt().coerceAtLeast(1)
        val height = (scene.height / factor).toInt().coerceAtLeast(1)
        val matrix = Matrix()
        matrix.postScale(scene.width.toFloat() / width, scene.height.toFloat() / height)
        if (facing == Facing.FRONT) matrix.postScale(-1f, 1f)
        return Bitmap.createBitmap(
            scene, (scene.width - width) / 2, (scene.height - height) / 2, width, height, matrix, true
        )
    }

    private fun generatedScene(): Bitmap {
        val bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(120, 180, 230))
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.rgb(70, 150, 70)
        canvas.drawRect(0f, 320f, 640f, 480f, paint)
        paint.color = Color.rgb(250, 210, 60)
        canvas.drawCircle(480f, 120f, 60f, paint)
        return bitmap
    }

    private fun nv21(bitmap: Bitmap): ByteArray {
        val width = bitmap.width
        val height = bitmap.height
        val argb = IntArray(width * height)
        bitmap.getPixels(argb, 0, width, 0, 0, width, height)
        val out = ByteArray(width * height * 3 / 2)
        var uv = width * height
        for (y in 0 until height) {
            for (x in 0 until width) {
                val c = argb[y * width + x]
                val r = (c shr 16) and 0xff
                val g = (c shr 8) and 0xff
                val b = c and 0xff
                out[y * width + x] = (((66 * r + 129 * g + 25 * b + 128) shr 8) + 16).coerceIn(0, 255).toByte()
                if (y % 2 == 0 && x % 2 == 0) {
                    out[uv++] = (((112 * r - 94 * g - 18 * b + 128) shr 8) + 128).coerceIn(0, 255).toByte()
                    out[uv++] = (((-38 * r - 74 * g + 112 * b + 128) shr 8) + 128).coerceIn(0, 255).toByte()
                }
            }
        }
        return out
    }

    /** Films picture for millis into file with ffmpeg; false when ffmpeg fails. */
    private fun encode(picture: Bitmap, millis: Long, file: File): Boolean {
        return try {
            val still = File.createTempFile("scene", ".png", context.cacheDir)
            FileOutputStream(still).use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val process = ProcessBuilder(
                "ffmpeg", "-y", "-loglevel", "error", "-loop", "1", "-framerate", "30",
                "-i", still.path, "-t", (millis / 1000.0).toString(),
                "-vf", "scale=trunc(iw/2)*2:trunc(ih/2)*2", "-c:v", "libx264", "-preset", "ultrafast",
                "-pix_fmt", "yuv420p", file.path
            ).redirectErrorStream(true).start()
            process.inputStream.readBytes()
            val ok = process.waitFor() == 0
            still.delete()
            ok
        } catch (e: Exception) {
            Log.e("CameraView", "encode: " + e.message)
            false
        }
    }

    companion object {
        const val SCENE_PROPERTY = "camera.scene"
        const val FRAME_INTERVAL = 250L
        const val PREVIEW_WIDTH = 640
        const val MIN_VIDEO = 100L
    }
}
