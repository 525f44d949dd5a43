/*
 * A ListView that measures itself at the full height of all its items rather than at the height
 * its parent offers, by swapping in its own height constraint before the standard measurement
 * runs.
 */
package com.jalrolia.management.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyScrollView extends ListView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Measure with the largest possible height so every item is laid out (no inner scrolling)
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by 2 keeps the value inside the size bits of a MeasureSpec, whose top two
        // bits hold the mode, and AT_MOST lets ListView add up every item's height up to that
        // bound.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
