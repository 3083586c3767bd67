/*
 * Draws one red arc with a 4 dp stroke, starting at the top and running clockwise over
 * arcProportion of a full turn. Setting arcProportion redraws the view.
 */
package com.tech.catti_camera.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring drawn clockwise from the top over arcProportion (0..1) of the circle.
 */
class SemiCircleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var arcProportion: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val stroke = 4 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        color = Color.RED
    }
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        oval.set(stroke, stroke, width - stroke, height - stroke)
        // An arcProportion of 0.25 gives 90°, a quarter ring. A negative value sweeps
        // counter-clockwise.
        canvas.drawArc(oval, -90f, 360f * arcProportion, false, paint)
    }
}
