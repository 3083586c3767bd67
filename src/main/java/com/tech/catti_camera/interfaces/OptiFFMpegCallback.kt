/*
 * Callback for an FFmpeg job: start with an execution id, success or cancel with a file, or
 * failure with a code.
 */
package com.tech.catti_camera.interfaces

import java.io.File

interface OptiFFMpegCallback {
    fun onStart(executionId: Long)
    fun onSuccess(file: File)
    fun onCancel(file: File)
    fun onFailure(code: Int)
}
