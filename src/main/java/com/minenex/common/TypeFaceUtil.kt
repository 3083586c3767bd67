/*
 * Keeps app-wide Typeface slots on one lazily created instance, and they stay null until
 * initTypeFace loads them from bundled font assets.
 */
package com.minenex.common

import android.content.Context
import android.graphics.Typeface

class TypeFaceUtil {
    var art: Typeface? = null
    var light: Typeface? = null
    var regular: Typeface? = null
    var medium: Typeface? = null
    var semibold: Typeface? = null
    var bold: Typeface? = null

    companion object {
        private var instance: TypeFaceUtil? = null
        /**
         * The first read creates the instance and later reads return that same one, so this getter
         * never yields null.
         */
        val instant: TypeFaceUtil?
            get() {
                if (instance == null) {
                    instance = TypeFaceUtil()
                }
                return instance
            }
    }

    /**
     * Fills the shared instance rather than the receiver, and throws NullPointerException if
     * instant was never read beforehand.
     */
    fun initTypeFace(context: Context) {
        instance!!.art = Typeface.createFromAsset(context.assets, "fonts/Roboto-Black.ttf")
        instance!!.light = Typeface.createFromAsset(context.assets, "fonts/Roboto-Thin.ttf")
        instance!!.regular = Typeface.createFromAsset(context.assets, "fonts/Roboto-Regular.ttf")
        instance!!.medium = Typeface.createFromAsset(context.assets, "fonts/Roboto-Medium.ttf")
        instance!!.semibold = Typeface.createFromAsset(context.assets, "fonts/Roboto-Bold.ttf")
        instance!!.bold = Typeface.createFromAsset(context.assets, "fonts/Roboto-Bold.ttf")
    }
}
