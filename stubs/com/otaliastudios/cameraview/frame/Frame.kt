package com.otaliastudios.cameraview.frame

import com.otaliastudios.cameraview.size.Size

/**
 * Camera device stand-in (see CameraView): one preview frame, its data an NV21 byte array.
 */
class Frame(val time: Long, val format: Int, val size: Size, private val data: ByteArray) {
    val dataClass: Class<*> = ByteArray::class.java

    @Suppress("UNCHECKED_CAST")
    fun <T> getData(): T = data as T
}
