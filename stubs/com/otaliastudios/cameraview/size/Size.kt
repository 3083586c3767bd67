package com.otaliastudios.cameraview.size

/** Camera device stand-in (see CameraView): a frame size in pixels. */
data class Size(val width: Int, val height: Int)
