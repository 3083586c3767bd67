package com.otaliastudios.cameraview

import android.graphics.PointF

/** Camera device stand-in (see CameraView): what the camera reports, on the main thread. */
abstract class CameraListener {
    open fun onPictureTaken(result: PictureResult) {}
    open fun onVideoTaken(result: VideoResult) {}
    open fun onVideoRecordingStart() {}
    open fun onVideoRecordingEnd() {}
    open fun onZoomChanged(newValue: Float, bounds: FloatArray, fingers: Array<PointF>?) {}
}
