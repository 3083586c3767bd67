package com.tech.catti_camera.views.helper

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Brings a horizontal list's item to its centre, once the list has its size.
 */
class CenterRcv {
    fun scrollToCenter(layoutManager: LinearLayoutManager, recyclerView: RecyclerView, position: Int) {
        if (recyclerView.width == 0) {
            recyclerView.post { scrollToCenter(layoutManager, recyclerView, position) }
            return
        }
        val child = layoutManager.findViewByPosition(position)
        if (child != null) {
            recyclerView.smoothScrollBy((child.left + child.right) / 2 - recyclerView.width / 2, 0)
        } else {
            val itemWidth = layoutManager.getChildAt(0)?.width ?: 0
            layoutManager.scrollToPositionWithOffset(position, (recyclerView.width - itemWidth) / 2)
        }
    }

    companion object {
        /**
         * Gives the first and last items the side margin that lets them reach the centre of a
         * screen-wide list; with center false no item gets one.
         */
        fun setMarginItem(size: Int, position: Int, itemView: View, center: Boolean) {
            val params = itemView.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            val side = if (center) {
                (itemView.resources.displayMetrics.widthPixels - params.width.coerceAtLeast(0)) / 2
            } else 0
            params.marginStart = if (position == 0) side else 0
            params.marginEnd = if (position == size - 1) side else 0
            itemView.layoutParams = params
        }
    }
}
