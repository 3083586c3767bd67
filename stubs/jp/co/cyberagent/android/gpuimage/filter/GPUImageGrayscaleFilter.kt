package jp.co.cyberagent.android.gpuimage.filter

import android.graphics.ColorMatrix

/** GPUImage stand-in (see GPUImage): luminance only. */
class GPUImageGrayscaleFilter : GPUImageFilter() {
    override fun colorMatrix(): ColorMatrix = ColorMatrix().apply { setSaturation(0f) }
}
