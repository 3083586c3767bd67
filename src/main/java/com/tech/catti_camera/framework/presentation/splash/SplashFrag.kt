/*
 * Waits SPLASH_TIME, then reads prefUtil.isFirstOpen to choose the next screen. The language
 * screen comes on first open, otherwise the camera screen. Both moves go through safeNav with
 * splashFrag as the starting destination.
 */
package com.tech.catti_camera.framework.presentation.splash

import android.view.View
import com.tech.catti_camera.R
import com.tech.catti_camera.databinding.FragmentSplashBinding
import com.tech.catti_camera.framework.presentation.common.BaseFragment
import com.tech.catti_camera.util.PrefUtil
import com.tech.catti_camera.util.safeDelay

/**
 * Shows the splash, then the language screen on first open and the camera screen after that.
 */
class SplashFrag(val prefUtil: PrefUtil) :
    BaseFragment<FragmentSplashBinding>(FragmentSplashBinding::inflate) {

    override fun init(view: View) {
        // The choice is made when the delay ends, not when init runs, so the flag is read at that
        // moment.
        safeDelay(SPLASH_TIME) {
            if (prefUtil.isFirstOpen) {
                safeNav(R.id.splashFrag, R.id.action_splashFrag_to_languageFragment)
            } else {
                safeNav(R.id.splashFrag, R.id.action_splashFrag_to_mainFrag)
            }
        }
    }

    override fun subscribeObserver(view: View) {
    }

    companion object {
        /**
         * In milliseconds, so 1500 gives one and a half seconds.
         */
        const val SPLASH_TIME = 1500L
    }
}
