package com.otaliastudios.cameraview.frame

import android.graphics.Matrix

/** Camera device stand-in (see CameraView): receives every preview frame while the camera is open. */
interface FrameProcessor {
    fun process(frame: Frame, matrix: Matrix)
}
