/*
 * Callback for a delete dialog's answer, either delete with a flag or recover.
 */
package com.tech.catti_camera.interfaces

interface IResultDialogDeleteImage {
    fun delete(isDelete: Boolean)
    fun recover()
}
