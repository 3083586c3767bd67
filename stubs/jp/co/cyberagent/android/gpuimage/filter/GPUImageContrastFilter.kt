/*
 * Works on 0..255 channel values; t = 127.5(1 - contrast) keeps 127.5 fixed.
 */
package jp.co.cyberagent.android.gpuimage.filter

import android.graphics.ColorMatrix

/** GPUImage stand-in (see GPUImage): (colour - 0.5) * contrast + 0.5. */
class GPUImageContrastFilter(private val contrast: Float) : GPUImageFilter() {
    override fun colorMatrix(): ColorMatrix {
        val t = 127.5f * (1 - contrast)
        return ColorMatrix(
            floatArrayOf(
                contrast, 0f, 0f, 0f, t,
                0f, contrast, 0f, 0f, t,
                0f, 0f, contrast, 0f, t,
                0f, 0f, 0f, 1f, 0f
            )
        )
    }
}
