/*
 * TitleBar is a TitleImage that passes its three constructors through and adds setRihtResouse,
 * which runs two of the parent's right-button calls in order.
 */
package com.jalrolia.management.utils;

import android.content.Context;
import android.util.AttributeSet;

public class TitleBar extends TitleImage {

    public TitleBar(Context context) {
        super(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets the right button's image and shows the button.
     */
    public void setRihtResouse(int resId) {
        setRihtBackground(resId);
        setRightVisible();
    }
}
