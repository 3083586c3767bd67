/*
 * Each constructor tints the image through setColorFilter with colorIcon from the ColorUtil
 * instance, read once at construction; if ColorUtil.instant is null then, `!!` throws
 * NullPointerException.
 */
package com.minenex.common

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.utils.widget.ImageFilterView

class IconView : ImageFilterView {
    constructor(context: Context) : super(context) {
        ColorUtil.instant!!.let { setColorFilter(it.colorIcon) }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        ColorUtil.instant!!.let { setColorFilter(it.colorIcon) }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        ColorUtil.instant!!.let { setColorFilter(it.colorIcon) }
    }
}
