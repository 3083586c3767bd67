/*
 * Holds video playback flags and a path in a plain mutable object that is not a Room entity. Each
 * of the three constructors sets only its own group of fields and leaves the rest at the defaults
 * below.
 */
package com.tech.catti_camera.framework.datasource.cache.model

class ControlVideo {
    var isControlVolume = false
    var isControlPlay = false
    var isMute = false
    var isPlay = false
    var isChangePager = false
    var path = ""
    var isVideoFinish = false
    var isControlVideoFinish = false

    constructor(isControlVolume: Boolean, isControlPlay: Boolean, isMute: Boolean, isPlay: Boolean, path: String) {
        this.isControlVolume = isControlVolume
        this.isControlPlay = isControlPlay
        this.isMute = isMute
        this.isPlay = isPlay
        this.path = path
    }

    constructor(isChangePager: Boolean, path: String, isMute: Boolean) {
        this.isChangePager = isChangePager
        this.path = path
        this.isMute = isMute
    }

    /**
     * Only the two finish flags are set here, and path and the play flags keep their defaults.
     */
    constructor(isControlVideoFinish: Boolean, videoFinish: Boolean) {
        this.isControlVideoFinish = isControlVideoFinish
        isVideoFinish = videoFinish

    }
}
