package com.otaliastudios.cameraview.controls

/** Camera device stand-in (see CameraView): which camera is open. */
enum class Facing { BACK, FRONT }
