/*
 * Runs the settings screen. Init sets the version label, wires the button handlers from
 * initOnClick and logs show and screen events. Every resume clears Constants.checkInter.
 */
package com.tech.catti_camera.framework.presentation.setting

import android.view.View

import com.tech.catti_camera.R
import com.tech.catti_camera.databinding.FragmentSettingBinding
import com.tech.catti_camera.framework.presentation.common.BaseFragment
import com.tech.catti_camera.util.Constants
import com.tech.catti_camera.util.PrefUtil

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingFragment constructor(val prefUtil: PrefUtil
) :
    BaseFragment<FragmentSettingBinding>(FragmentSettingBinding::inflate) {

    override fun subscribeObserver(view: View) {}

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including coming back from the language or
        // policy screens.
        Constants.checkInter = false
    }

    override fun init(view: View) {
        // The label is the current_version string followed directly by the literal "15", with no
        // separator.
        binding.tvCurrentVersion.text = getString(R.string.current_version)+ "15"
        initOnClick()
        logEvent("Setting_show")
        logEventScreen("Setting_view")
    }

}
