package com.otaliastudios.cameraview.gesture

/** Camera device stand-in (see CameraView): a touch gesture on the preview. */
enum class Gesture { PINCH, TAP }
