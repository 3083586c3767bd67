package com.tech.catti_camera.business.domain

/**
 * typeFolder, size and position are var, so a copy kept in a hash set or map key can drift as they
 * change; IS_* constants give typeFolder's values.
 */
data class Folder(
    val id: Long,
    val name: String,
    var typeFolder: Int,
    val avatarFolder: String = "",
    var size: Int = 0,
    var position:Int=0
) {

    companion object {
        const val IS_VIDEO: Int = 1
        const val IS_IMAGE: Int = 2
        const val IS_ALL: Int = 3
    }
}
