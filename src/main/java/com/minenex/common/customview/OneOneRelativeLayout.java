/*
 * A RelativeLayout that always lays itself out as a square by replacing its height spec before
 * measuring; the three constructors only forward to the matching RelativeLayout constructors.
 */
package com.minenex.common.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class OneOneRelativeLayout extends RelativeLayout {

    public OneOneRelativeLayout(Context context) {
        super(context);
    }

    public OneOneRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OneOneRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The new height comes from the size in the width spec, not from the final measured width, so
     * an UNSPECIFIED width spec of size 0 gives a height of 0.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to the measured width, keeping the layout square
        int height = MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, height);
    }

}
