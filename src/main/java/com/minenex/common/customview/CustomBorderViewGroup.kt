/*
 * Clips its ConstraintLayout children to a rounded outline, or paints a rounded background beneath
 * them. Radius, color and the two mode flags come from defaults and optional XML attributes;
 * onLayout rebuilds the outline from the padded bounds, and dispatchDraw applies it on each draw
 * pass.
 */
package com.minenex.common.customview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue

import androidx.constraintlayout.widget.ConstraintLayout

import com.minenex.common.R

class CustomBorderViewGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private var radius = 50f
    private var path: Path? = null
    private var backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var backgroundColorValue: Int = Color.parseColor("#A3181818")
    private var isDrawBorder: Boolean = false
    private var isClipPath: Boolean = false


    /**
     * The 24dp default replaces the 50f initializer before XML values are read; for example, 24dp
     * becomes 48px at density 2.0.
     */
    init {
        radius = context.dpToPx(24f)
        backgroundPaint.color = backgroundColorValue
        if (attrs != null) {
            getAttrs(attrs)
        }
    }

    /**
     * recycle runs in finally, so the TypedArray is returned even if reading an attribute throws.
     */
    private fun getAttrs(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomView)
        try {
            setTypeArray(typedArray)
        } finally {
            typedArray.recycle()
        }
    }

    private fun setTypeArray(a: TypedArray) {
        radius = a.getDimension(R.styleable.CustomView_border_radius, radius)
        isDrawBorder = a.getBoolean(R.styleable.CustomView_is_border, false)
        backgroundColorValue = a.getColor(R.styleable.CustomView_border_color, backgroundColorValue)
        backgroundPaint.color = backgroundColorValue
        isClipPath = a.getBoolean(R.styleable.CustomView_is_clip_path, false)
    }

    /**
     * postInvalidate queues a redraw, so this can be called from a non-UI thread.
     */
    fun setBackgroundBorderColor(color: Int) {
        backgroundColorValue = color
        backgroundPaint.color = color
        postInvalidate()
    }

    private fun Context.dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
    }

    /**
     * Rebuilt on each layout so the outline follows size and padding; until the first layout, path
     * is null and nothing is clipped or painted.
     */
    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val left1 = paddingLeft.toFloat()
        val top1 = paddingTop.toFloat()
        val right1 = (width - paddingRight).toFloat()
        val bottom1 = (height - paddingBottom).toFloat()
        path = PathEx.createRoundedRect(left1, top1, right1, bottom1, radius, radius, false)
    }

    /**
     * Clipping wins when both flags are set; children draw after the background, and restore
     * undoes the clip before later drawing.
     */
    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        if (isClipPath) {
            path?.let { canvas.clipPath(it) }
        } else if (isDrawBorder) {
            path?.let { canvas.drawPath(it, backgroundPaint) }
        }
        super.dispatchDraw(canvas)
        canvas.restore()
    }
}
