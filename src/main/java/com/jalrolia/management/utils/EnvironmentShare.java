/*
 * True only when external storage is mounted read-write; read-only or absent storage gives false.
 */
package com.jalrolia.management.utils;

import android.os.Environment;

public class EnvironmentShare {

    public static boolean haveSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
