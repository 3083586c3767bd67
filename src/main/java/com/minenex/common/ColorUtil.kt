package com.minenex.common

import android.graphics.Color

/**
 * Process-wide palette of the common views; the single instance is created on first read.
 */
class ColorUtil {
    var colorBackground: Int = Color.parseColor("#1E1E1E")
    var colorIcon: Int = Color.parseColor("#424242")
    var colorEditText: Int = Color.WHITE

    companion object {
        private var instance: ColorUtil? = null
        val instant: ColorUtil?
            get() {
                if (instance == null) {
                    instance = ColorUtil()
                }
                return instance
            }
    }
}
