/*
 * Reads the screen width in pixels and converts dp to pixels with the display density, so 10 dp at
 * density 2.0 gives 20 px.
 */
package com.tech.catti_camera.util

import android.content.Context

object DeviceDimensionsHelper {
    fun getDisplayWidth(context: Context): Float {
        return context.resources.displayMetrics.widthPixels.toFloat()
    }

    fun convertDpToPixel(context: Context, dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }
}
