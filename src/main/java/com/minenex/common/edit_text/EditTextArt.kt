/*
 * An EditText that takes its typeface from TypeFaceUtil's art slot, which is null if initTypeFace
 * has not run. Its text color comes from ColorUtil's colorEditText, always in the one-argument
 * constructor and otherwise unless XML opts out.
 */
package com.minenex.common.edit_text

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

import com.minenex.common.ColorUtil
import com.minenex.common.R
import com.minenex.common.TypeFaceUtil

class EditTextArt : EditText {
    constructor(context: Context) : super(context) {
        setTypeface(TypeFaceUtil.instant!!.art)
        setTextColor(ColorUtil.instant!!.colorEditText)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setTypeface(TypeFaceUtil.instant!!.art)
        initAttr(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setTypeface(TypeFaceUtil.instant!!.art)
        initAttr(attrs)
    }

    /**
     * textColorDefault defaults to true, so the color is forced unless XML sets it false, which
     * keeps any XML text color; null attrs also give true.
     */
    private fun initAttr(attrs: AttributeSet?) {
        getContext().obtainStyledAttributes(attrs, R.styleable.text_style, 0, 0).apply {
            if (getBoolean(R.styleable.text_style_textColorDefault, true)) {
                setTextColor(ColorUtil.instant!!.colorEditText)
            }
            recycle()
        }
    }
}
