/*
 * Text view that starts in the regular face held by TypeFaceUtil, set the same way in each of the
 * three constructors, whether built from code or inflated from XML.
 */
package com.minenex.common.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.minenex.common.TypeFaceUtil

/**
 * TextView in the Regular face of TypeFaceUtil.
 */
class TextViewRegular : AppCompatTextView {
    constructor(context: Context) : super(context) {
        // The !! throws NullPointerException if TypeFaceUtil.instant is null, so fonts must be set
        // up before inflation.
        setTypeface(TypeFaceUtil.instant!!.regular)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setTypeface(TypeFaceUtil.instant!!.regular)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setTypeface(TypeFaceUtil.instant!!.regular)
    }
}
