package com.minenex.ads

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Stand-in for the ad library's interstitial fragment; there is no ad network here. It covers the
 * screen with a plain "Ad" page that closes itself after SHOW_TIME, or on a tap, and then runs
 * onClosed.
 */
class AdInter1 : Fragment() {
    private var onClosed: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return TextView(requireContext()).apply {
            text = "Ad"
            textSize = 32f
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.DKGRAY)
            setOnClickListener { close() }
            postDelayed({ close() }, SHOW_TIME)
        }
    }

    private fun close() {
        if (!isAdded || parentFragmentManager.isStateSaved) return
        parentFragmentManager.beginTransaction().remove(this).commitNow()
        onClosed?.invoke()
        onClosed = null
    }

    companion object {
        const val SHOW_TIME = 1000L

        /** Shows the ad over activity; false when it cannot show now. */
        fun show(activity: FragmentActivity, onClosed: () -> Unit): Boolean {
            val fm = activity.supportFragmentManager
            if (fm.isStateSaved || activity.isFinishing) return false
            fm.beginTransaction().add(android.R.id.content, AdInter1().also { it.onClosed = onClosed }).commit()
            return true
        }
    }
}
