package com.otaliastudios.cameraview

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper

/** Camera device stand-in (see CameraView): a taken picture. */
class PictureResult(private val picture: Bitmap) {

    fun interface BitmapCallback {
        fun onBitmapReady(bitmap: Bitmap?)
    }

    /**
     * Hands the picture, scaled down to fit maxWidth x maxHeight, to callback on the main thread.
     */
    fun toBitmap(maxWidth: Int, maxHeight: Int, callback: BitmapCallback) {
        val scale = minOf(1f, maxWidth.toFloat() / picture.width, maxHeight.toFloat() / picture.height)
        val bitmap = Bitmap.createScaledBitmap(
            picture, (picture.width * scale).toInt(), (picture.height * scale).toInt(), true
        )
        Handler(Looper.getMainLooper()).post { callback.onBitmapReady(bitmap) }
    }
}
