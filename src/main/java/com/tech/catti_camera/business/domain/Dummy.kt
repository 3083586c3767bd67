/*
 * Immutable value of id, name and desc; equality compares all three.
 */
package com.tech.catti_camera.business.domain

data class Dummy(
    val id: Int,
    val name: String,
    val desc: String
)
