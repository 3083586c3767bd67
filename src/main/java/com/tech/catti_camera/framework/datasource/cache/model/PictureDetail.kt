/*
 * Holds the display details of one picture or video in mutable fields, most of them strings that
 * default to empty. It is Serializable, so a whole instance can be written out with Java
 * serialization.
 */
package com.tech.catti_camera.framework.datasource.cache.model

import java.io.Serializable
import java.util.Date

class PictureDetail : Serializable {
    // region variables
    var date = ""
    var album = ""
    var path = ""
    var size = ""
    var title = ""
    var width = ""
    var height = ""
    var datetime = ""
    var day = ""
    var month = ""
    var year = ""
    var dayDisplay = ""
    var monthDisplay = ""
    var yearDisplay = ""
    var dayofweek = ""
    var pathOld = ""
    var isSelect = false
    var section = 0
    var isVideo = false
    var countDayDelete: Long = 0
    /**
     * This stays private, so it is read only as text through getTimeEdit and set only as a number
     * through setTimeEdit.
     */
    private var timeEdit: Long = 0
    var timeDelete: Date? = null
    var duration: Long = 0
    var isSelectAllDay = false
    var isFavorite = false
    // endregion

    constructor(
        date: String,
        album: String,
        path: String,
        size: String,
        title: String,
        width: String,
        height: String,
        isSelected: Boolean,
        section: Int,
        isVideo: Boolean
    ) {
        // Only these ten fields are set here; every other field keeps its default.
        this.date = date
        this.album = album
        this.path = path
        this.size = size
        this.title = title
        this.width = width
        this.height = height
        this.isSelect = isSelected
        this.section = section
        this.isVideo = isVideo
    }

    /**
     * Here date comes after title, unlike in the ten-argument constructor.
     */
    constructor(title: String, date: String, path: String) {
        this.title = title
        this.date = date
        this.path = path
    }

    constructor()

    // region getter setter
    fun getTimeEdit(): String {
        // Returns the Long's decimal text, for example 1500 gives "1500", or "0" if it was never
        // set.
        return timeEdit.toString()
    }

    fun setTimeEdit(timeEdit: Long) {
        this.timeEdit = timeEdit
    }

}
