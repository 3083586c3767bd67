/*
 * Turns fling gestures on this view into toLeft or toRight calls on one listener set through
 * setListenGesture. Every touch goes to a GestureDetector. A fling counts only when it is more
 * horizontal than vertical and at least MIN_DISTANCE dp long.
 */
package com.tech.catti_camera.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Reports horizontal swipes: toLeft when the finger moves left, toRight when it moves right.
 */
class ViewGesture @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface IListenGesture {
        fun toLeft()
        fun toRight()
    }

    /**
     * This stays null until setListenGesture is called, and flings are ignored until then.
     */
    private var listenGesture: IListenGesture? = null

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true on down keeps the detector getting the rest of the gesture. Without it,
        // onFling would never fire.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // A fling without its start event is ignored.
            val dx = e2.x - (e1?.x ?: return false)
            val dy = e2.y - e1.y
            // Take dx −150 px, dy 30 px and density 3. The threshold is 40 × 3 = 120 px, and 150 >
            // 30, so toLeft fires.
            if (abs(dx) < abs(dy) || abs(dx) < MIN_DISTANCE * resources.displayMetrics.density) return false
            if (dx < 0) listenGesture?.toLeft() else listenGesture?.toRight()
            return true
        }
    })

    fun setListenGesture(listenGesture: IListenGesture) {
        this.listenGesture = listenGesture
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // onDown returns true, so this view claims each gesture that starts on it.
        return detector.onTouchEvent(event)
    }

    companion object {
        /**
         * In dp, scaled by density when a fling is checked.
         */
        const val MIN_DISTANCE = 40
    }
}
