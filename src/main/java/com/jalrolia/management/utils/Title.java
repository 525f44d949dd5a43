/*
 * Title is TitleImage under another name; it passes its three view constructors straight through
 * and adds nothing.
 */
package com.jalrolia.management.utils;

import android.content.Context;
import android.util.AttributeSet;

public class Title extends TitleImage {

    public Title(Context context) {
        super(context);
    }

    public Title(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Title(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
