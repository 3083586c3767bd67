/*
 * Groups a date label and Long time with a mutable Media list, each instance getting its own empty
 * list by default.
 */
package com.tech.catti_camera.business.domain

data class MonthObj(
    val dateTime: String = "",
    val time: Long,
    val media: MutableList<Media> = mutableListOf()
)
