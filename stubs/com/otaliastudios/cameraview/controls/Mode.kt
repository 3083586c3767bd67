package com.otaliastudios.cameraview.controls

/** Camera device stand-in (see CameraView): pictures or videos. */
enum class Mode { PICTURE, VIDEO }
