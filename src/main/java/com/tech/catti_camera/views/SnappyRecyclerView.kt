package com.tech.catti_camera.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A list that settles with an item in its centre.
 */
class SnappyRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    init {
        // The item nearest the centre by its own bounds: the edge items' centring margins would
        // shift LinearSnapHelper's measure.
        object : LinearSnapHelper() {
            override fun findSnapView(layoutManager: LayoutManager): View? =
                (0 until layoutManager.childCount).mapNotNull { layoutManager.getChildAt(it) }
                    .minByOrNull { abs((it.left + it.right) / 2 - width / 2) }

            override fun calculateDistanceToFinalSnap(layoutManager: LayoutManager, targetView: View) =
                intArrayOf((targetView.left + targetView.right) / 2 - width / 2, 0)
        }.attachToRecyclerView(this)
    }
}
