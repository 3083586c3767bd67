package jp.co.cyberagent.android.gpuimage.filter

import android.graphics.ColorMatrix

/** GPUImage stand-in (see GPUImage): a filter that leaves the colours as they are. */
open class GPUImageFilter {
    /** The colour change as one ColorMatrix, or null when none expresses it. */
    open fun colorMatrix(): ColorMatrix? = null
}
