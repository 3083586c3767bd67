package com.otaliastudios.cameraview.filter

/**
 * Camera device stand-in (see CameraView): the preview filters, in the order of the app's filter
 * list. The stand-in has no renderer: a filter is recorded on the camera, not drawn.
 */
enum class Filters {
    NONE, SEPIA, BLACK_AND_WHITE, DOCUMENTARY, HUE, TEMPERATURE, SATURATION, CONTRAST,
    CROSS_PROCESS, GAMMA, TINT;

    fun newInstance(): Filter = Filter(this)
}

/** Camera device stand-in: one filter instance. */
class Filter(val type: Filters)
