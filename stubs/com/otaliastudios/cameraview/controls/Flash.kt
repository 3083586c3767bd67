package com.otaliastudios.cameraview.controls

/** Camera device stand-in (see CameraView): the flash setting. */
enum class Flash { OFF, ON, AUTO, TORCH }
