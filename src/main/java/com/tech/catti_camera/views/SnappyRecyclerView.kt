package com.tech.catti_camera.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A list that settles with an item in its centre.
 */
class SnappyRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    init {
        LinearSnapHelper().attachToRecyclerView(this)
    }
}
