package com.minenex.common.customview

import android.graphics.Path
import android.graphics.RectF

object PathEx {
    /**
     * A rectangle with corners rounded by rx and ry.
     */
    fun createRoundedRect(
        left: Float, top: Float, right: Float, bottom: Float,
        rx: Float, ry: Float, conformToOriginalPost: Boolean
    ): Path {
        return Path().apply {
            addRoundRect(RectF(left, top, right, bottom), rx, ry, Path.Direction.CW)
        }
    }
}
