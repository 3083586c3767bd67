/*
 * Each constructor paints the background with colorBackground from the ColorUtil instance, so that
 * instance must exist before the view is built, or `!!` throws NullPointerException.
 */
package com.minenex.common

import android.content.Context
import android.util.AttributeSet
import android.view.View

class BackgroundView : View {
    constructor(context: Context) : super(context) {
        ColorUtil.instant!!.let { setBackgroundColor(it.colorBackground) }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        ColorUtil.instant!!.let { setBackgroundColor(it.colorBackground) }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        ColorUtil.instant!!.let { setBackgroundColor(it.colorBackground) }
    }
}
