package me.everything.android.ui.overscroll

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Stand-in for overscroll-decor-android (not served); only the member the app calls. The list gets
 * the platform's over-scroll effect in place of the library's bounce.
 */
object OverScrollDecoratorHelper {
    const val ORIENTATION_HORIZONTAL = 1

    fun setUpOverScroll(recyclerView: RecyclerView, orientation: Int) {
        recyclerView.overScrollMode = View.OVER_SCROLL_ALWAYS
    }
}
