/*
 * Image loader for the picker: it loads a local file path into an ImageView with Glide and clears
 * Glide's memory cache on request.
 */
package com.jalrolia.management.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class GlideImageLoade implements ImageLoader {

    private transient Context context;

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        context = activity.getApplicationContext();
        Glide.with(activity).load(new File(path)).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // The context comes from the last displayImage call, so a clear before any display does
        // nothing.
        if (context != null)
            Glide.get(context).clearMemory();
    }
}
