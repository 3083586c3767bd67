/*
 * Each colour row is luminance times that channel's tint; alpha stays.
 */
package jp.co.cyberagent.android.gpuimage.filter

import android.graphics.ColorMatrix

/** GPUImage stand-in (see GPUImage): luminance tinted by GPUImage's default colour (0.6, 0.45, 0.3). */
class GPUImageMonochromeFilter : GPUImageFilter() {
    override fun colorMatrix(): ColorMatrix {
        val tint = floatArrayOf(0.6f, 0.45f, 0.3f)
        val values = FloatArray(20)
        for (row in 0..2) {
            values[row * 5] = 0.2125f * tint[row]
            values[row * 5 + 1] = 0.7154f * tint[row]
            values[row * 5 + 2] = 0.0721f * tint[row]
        }
        values[18] = 1f
        return ColorMatrix(values)
    }
}
