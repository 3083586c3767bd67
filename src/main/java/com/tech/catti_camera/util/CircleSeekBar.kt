/*
 * Draws a dark grey full ring and, on top of it, a yellow arc that starts at the top and sweeps
 * clockwise over progress/max of a full turn. Setting max or progress redraws the view.
 */
package com.tech.catti_camera.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that fills clockwise from the top as progress approaches max.
 */
class CircleSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var max: Int = 100
        set(value) {
            field = value
            invalidate()
        }
    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * A stroke 12 dp wide, converted to pixels.
     */
    private val stroke = 12 * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        color = Color.DKGRAY
    }
    /**
     * This copies the track's style and width and changes only the colour.
     */
    private val progressPaint = Paint(trackPaint).apply { color = Color.parseColor("#F2C94C") }
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The oval is inset by a full stroke on each side. Half of the stroke is drawn outside the
        // path, so it stays within the view.
        oval.set(stroke, stroke, width - stroke, height - stroke)
        canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        // A max of 0 or below draws only the track and avoids dividing by zero. With progress 25
        // and max 100 the sweep is 360 × 25 / 100 = 90°, a quarter ring.
        if (max > 0) canvas.drawArc(oval, -90f, 360f * progress / max, false, progressPaint)
    }
}
