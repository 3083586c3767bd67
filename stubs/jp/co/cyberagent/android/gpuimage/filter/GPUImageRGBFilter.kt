package jp.co.cyberagent.android.gpuimage.filter

import android.graphics.ColorMatrix

/** GPUImage stand-in (see GPUImage): each channel scaled by its factor. */
class GPUImageRGBFilter(private val red: Float, private val green: Float, private val blue: Float) :
    GPUImageFilter() {
    override fun colorMatrix(): ColorMatrix = ColorMatrix().apply { setScale(red, green, blue, 1f) }
}
