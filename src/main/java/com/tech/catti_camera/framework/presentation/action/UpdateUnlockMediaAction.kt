/*
 * Hands a preset success flag to its callback when run is called.
 */
package com.tech.catti_camera.framework.presentation.action

class UpdateUnlockMediaAction(
    private val onComplete: (Boolean) -> Unit,
    private val success: Boolean
) {

    fun run() {
        onComplete(success)
    }

}
