/*
 * Wires the settings buttons as extensions on SettingFragment. The vibration button flips the
 * stored preference, copies it into Constants.useVibrator and then redraws the switch from
 * prefUtil. The other buttons log events and then navigate back, to language or to policy, or open
 * a feedback email or a share chooser. Feedback and share use a 2000 ms double-click guard.
 */
package com.tech.catti_camera.framework.presentation.setting

import android.content.Intent

import androidx.navigation.fragment.findNavController

import com.tech.catti_camera.R
import com.tech.catti_camera.util.Constants
import com.tech.catti_camera.util.ImageUtils
import com.tech.catti_camera.util.sendEmailMore
import com.tech.catti_camera.util.setPreventDoubleClick
import com.tech.catti_camera.util.setPreventDoubleClickScaleView

fun SettingFragment.initOnClick() {
    ImageUtils.setImage(binding.imgVibrator, R.drawable.icon_vibrate)
    // Matches the switch to the saved preference before any tap.
    setSwUseVibrator()

    binding.btnVibrator.setPreventDoubleClickScaleView {
        prefUtil.useVibrator = !prefUtil.useVibrator
        // The preference is written first, so this global copy and the redrawn switch both get the
        // new value.
        Constants.useVibrator = prefUtil.useVibrator
        setSwUseVibrator()
    }

    binding.btnBackSetting.setPreventDoubleClickScaleView {
        logEvent("Setting_back_tap")
        findNavController().popBackStack()
    }

    binding.btnLanguage.setPreventDoubleClickScaleView {
        // The flag is raised before navigating, so it is already set when the language destination
        // opens.
        Constants.setting = true
        safeNav(R.id.settingFragment, R.id.action_settingFragment_to_languageFragment)
    }

    binding.btnFeedBack.setPreventDoubleClick(2000L) {
        logEvent("Setting_feedback_tap")
        context?.sendEmailMore(
            arrayOf("feedback@mail.example"),
            "Feedback to ${getString(R.string.app_name)}- 15",
            "Please describe in detail the issue you want to report or feedback"
        )
    }

    binding.btnShare.setPreventDoubleClick(2000L) {
        logEvent("Setting_NewVersion_tap")
        // If the fragment is detached, context is null and the share does nothing.
        context.let {
            // Any exception while building or launching the chooser is caught and ignored.
            try {
                it?.apply {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    // this@initOnClick points getString and startActivity at the fragment instead
                    // of the context receiver of apply.
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, this@initOnClick.getString(R.string.app_name))
                    var shareMessage ="\nLet me recommend you this application\n\n"
                    // trimIndent drops the blank first and last lines. The text becomes "Let me
                    // recommend you this application", a blank line, then the store link.
                    shareMessage =  "${shareMessage}https://play.google.com/store/apps/details?id=com.example.camera_app".trimIndent()
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                    this@initOnClick.startActivity(Intent.createChooser(shareIntent, "choose one"))
                }
            } catch (e: Exception) {
            }
        }
   }

    binding.btnPolicy.setPreventDoubleClick {
        logEvent("Setting_Policy_tap")
        safeNav(R.id.settingFragment, R.id.action_settingFragment_to_policyFragment)
    }

}

fun SettingFragment.setSwUseVibrator() {
    // The safe call skips the update when the binding has no switch.
    binding.swVibrator?.isChecked = prefUtil.useVibrator
}
