/*
 * Mutable album record; every field is a var, and isSelected starts false unless given.
 */
package com.tech.catti_camera.business.domain

data class Album(
    var idAlbum: Int,
    var nameAlbum: String,
    var sizeVideo: Int,
    var sizeImage: Int,
    var urlAlbum: String,
    var timeCreated: Long,
    var lastModified: Long,
    var isSelected: Boolean = false
)
