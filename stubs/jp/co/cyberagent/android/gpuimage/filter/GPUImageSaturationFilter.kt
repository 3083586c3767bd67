package jp.co.cyberagent.android.gpuimage.filter

import android.graphics.ColorMatrix

/** GPUImage stand-in (see GPUImage): saturation, 0 grey to 1 unchanged. */
class GPUImageSaturationFilter(private val saturation: Float) : GPUImageFilter() {
    override fun colorMatrix(): ColorMatrix = ColorMatrix().apply { setSaturation(saturation) }
}
