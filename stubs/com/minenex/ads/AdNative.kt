package com.minenex.ads

import android.view.View
import android.view.ViewGroup

/**
 * Stand-in for the ad library's native ad; there is no ad network here. The ad's own layout is
 * shown in its place as it is, with its placeholder texts.
 */
object AdNative {
    fun show(container: ViewGroup, adView: View) {
        container.removeAllViews()
        (adView.parent as? ViewGroup)?.removeView(adView)
        container.addView(adView)
    }
}
