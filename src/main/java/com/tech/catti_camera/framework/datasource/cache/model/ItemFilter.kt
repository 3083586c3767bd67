package com.tech.catti_camera.framework.datasource.cache.model

import android.graphics.Bitmap

/**
 * One entry of the filter list: its preview picture and its name.
 */
data class ItemFilter(val bitmap: Bitmap?, val name: String)
