/*
 * Builds the argument-free navigation action that leads from the language screen to the main
 * screen.
 */
package com.tech.catti_camera.framework.presentation.language

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.tech.catti_camera.R

class LanguageFragmentDirections private constructor() {
  companion object {
    /**
     * Returns a fresh NavDirections on each call, carrying only the action ID.
     */
    fun actionLanguageFragmentToMainFrag(): NavDirections =
        ActionOnlyNavDirections(R.id.action_languageFragment_to_mainFrag)
  }
}
