package com.otaliastudios.cameraview.gesture

/** Camera device stand-in (see CameraView): what a gesture does. */
enum class GestureAction { NONE, AUTO_FOCUS, ZOOM }
