/*
 * Returns the current display width in pixels, as the context's resources report it.
 */
package com.jalrolia.management.utils;

import android.content.Context;

public class ScreenUtil {

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
