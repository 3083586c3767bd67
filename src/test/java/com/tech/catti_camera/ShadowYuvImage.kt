package com.tech.catti_camera

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.YuvImage
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import java.io.OutputStream

/**
 * The host's part: Robolectric's native graphics have no JPEG encoder for YuvImage (it writes
 * nothing), so NV21 frames are turned into a bitmap and compressed as the framework would.
 * Registered for every run in robolectric.properties.
 */
@Implements(YuvImage::class)
class ShadowYuvImage {
    @RealObject
    private lateinit var real: YuvImage

    @Implementation
    fun compressToJpeg(rectangle: Rect, quality: Int, stream: OutputStream): Boolean {
        val width = real.width
        val height = real.height
        val nv21 = real.yuvData
        val argb = IntArray(width * height) { i ->
            val x = i % width
            val y = i / width
            val uv = width * height + (y / 2) * width + (x and 1.inv())
            val luma = ((nv21[i].toInt() and 0xff) - 16) * 1.164f
            val v = (nv21[uv].toInt() and 0xff) - 128
            val u = (nv21[uv + 1].toInt() and 0xff) - 128
            Color.rgb(
                (luma + 1.596f * v).toInt().coerceIn(0, 255),
                (luma - 0.813f * v - 0.391f * u).toInt().coerceIn(0, 255),
                (luma + 2.018f * u).toInt().coerceIn(0, 255)
            )
        }
        val bitmap = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888)
        return Bitmap.createBitmap(bitmap, rectangle.left, rectangle.top, rectangle.width(), rectangle.height())
            .compress(Bitmap.CompressFormat.JPEG, quality, stream)
    }
}
