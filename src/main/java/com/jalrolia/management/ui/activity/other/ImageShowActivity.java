/*
 * Shows one image with pinch zoom under a titled bar. Callers use into, which stores the image
 * address and title in static fields and starts the screen. onCreate reads those fields, and Glide
 * loads the image, falling back to the app logo on error.
 */
package com.jalrolia.management.ui.activity.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.jalrolia.management.R;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.utils.TitleBar;

import uk.co.senab.photoview.PhotoView;

public class ImageShowActivity extends BaseActivity {


    @InjectView(R.id.pv_show)
    PhotoView pvShow;
    @InjectView(R.id.title_imgshow)
    TitleBar titleImageShow;
    private static String url;
    private static String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_show);
        ButterKnife.inject(this);
        titleImageShow.setLeftVisible();
        titleImageShow.setTitle(title);
        Glide.with(this).load(url).error(R.mipmap.logo).into(pvShow);
    }

    /**
     * The address and title travel in static fields, not in the intent, so onCreate shows whatever
     * the most recent into call stored.
     */
    public static void into(Activity context, String url_, String title_) {
        Intent intent = new Intent(context, ImageShowActivity.class);
        url = url_;
        title = title_;
        context.startActivity(intent);
    }
}
