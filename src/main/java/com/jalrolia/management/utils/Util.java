/*
 * Returns the app's external files directory, or the internal one when that is unavailable,
 * creating it if needed.
 */
package com.jalrolia.management.utils;

import android.content.Context;

import java.io.File;

public class Util {

    public static File getAppRootPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null)
            dir = context.getFilesDir();
        dir.mkdirs();
        return dir;
    }
}
