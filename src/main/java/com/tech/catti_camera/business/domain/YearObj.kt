package com.tech.catti_camera.business.domain

/**
 * Pairs a date label, empty by default, with a single Media that may be null.
 */
data class YearObj(
    val dateTime: String = "",
    val media: Media?
)
