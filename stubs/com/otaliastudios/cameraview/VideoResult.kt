package com.otaliastudios.cameraview

import java.io.File

/** Camera device stand-in (see CameraView): a recorded video. */
class VideoResult(val file: File)
