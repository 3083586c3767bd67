package jp.co.cyberagent.android.gpuimage.helper

import android.content.Context

/**
 * Stand-in for the GPUImage fork's filter helper (see GPUImage): it loads the GL shaders of the
 * fork's extra filters, which the stand-in renderer does not use, so init has nothing to load.
 */
object FilterManager {
    fun init(context: Context) {
    }
}
