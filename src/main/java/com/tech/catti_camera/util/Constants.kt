/*
 * Holds string keys, integer position and filter codes, and mutable flags in one Kotlin singleton
 * object, so every caller reads and writes the same in-memory values.
 */
package com.tech.catti_camera.util

object Constants {

    const val CAMERA = "CAMERA"
    const val VIDEO = "VIDEO"
    const val ORIGINAL = "ORIGINAL"
    const val RECOVERY_EMAIL = "RECOVERY EMAIL"
    const val KEY_POSITION_SENT_PICTURE = "KEY_SENT_PICTURE"
    const val IS_MUTE_VIDEO_WHEN_START = "isMuteVideoWhenStart"
    const val SECRET_QUESTION = "SECRET QUESTION"
    const val NONE_SELECT_FILTER = 0
    const val SELECT_FILTER = 1
    /**
     * The position codes are consecutive integers from 0 through 4.
     */
    const val POS_SLO = 0
    const val POS_VIDEO = 1
    const val POS_PHOTO = 2
    const val POS_PORTRAIT = 3
    const val POS_SQUARE = 4
    const val MEDIA = "media"
    const val GALLERY = "GALLARY"
    const val GOMIN = "GOMIN"
    const val NAME_FOLDER = "Gomin"
    const val BUCKET_NAME = "BUCKET_NAME"
    /**
     * Each var below starts at its declared default whenever the process starts.
     */
    var isFromSetting: Boolean = false
    var useVibrator: Boolean = false
    /**
     * Returns the current value of useVibrator, the same value its property getter gives.
     */
    fun isUseVibrator() = useVibrator
    var setting: Boolean = false
    var qrTextResult: String? = null
    var fileVideo: java.io.File? = null
    var durationVideo: Float = 0f
    var PREMIUM: Boolean = false
    var showDialogImportCheck: Boolean = false

    var checkInter: Boolean = false
    var checkClick: Boolean = false
    /**
     * Starts at -1 until code assigns an id.
     */
    var idDeleteMedia: Int = -1

    var isOriginUnlock: Boolean = true
    var isFirstShowHome: Boolean = true
    var openAds: Boolean = true

    var showDialog: Boolean = true

    var isShowRate: Int = 1

}
