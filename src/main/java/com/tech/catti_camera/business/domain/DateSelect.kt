/*
 * Date entry whose isSelect defaults to 0, idFolder to -1 and listIdFolder to empty.
 */
package com.tech.catti_camera.business.domain

data class DateSelect (
        val date: String,
        val time: Long,
        var type: Int,
        var isSelect: Int = 0,
        var idFolder: Long = -1L,
        var listIdFolder: MutableList<Long> = arrayListOf()
    )
