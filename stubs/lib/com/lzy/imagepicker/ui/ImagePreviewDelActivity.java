// Stand-in for ImagePicker's ImagePreviewDelActivity (com.lzy.imagepicker.ui), written from the app's calls.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.util.ArrayList;

/**
 * Shows the images of EXTRA_IMAGE_ITEMS one at a time from EXTRA_SELECTED_IMAGE_POSITION (a tap on
 * the image shows the next), deletes the shown one on 删除, and on back returns RESULT_CODE_BACK
 * with the remaining list in EXTRA_IMAGE_ITEMS.
 */
public class ImagePreviewDelActivity extends Activity {
    private ArrayList<ImageItem> images;
    private int current;
    private TextView title;
    private ImageView image;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = (ArrayList<ImageItem>) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        current = getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        bar.addView(back);
        title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button delete = new Button(this);
        delete.setText("删除");
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                images.remove(current);
                if (images.isEmpty()) {
                    onBackPressed();
                } else {
                    current = Math.min(current, images.size() - 1);
                    showCurrent();
                }
            }
        });
        bar.addView(delete);
        root.addView(bar);
        image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A tap on the image moves to the next one and wraps to the first, while the library pages
        // between images with swipes.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current = (current + 1) % images.size();
                showCurrent();
            }
        });
        root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showCurrent();
    }

    private void showCurrent() {
        title.setText((current + 1) + "/" + images.size());
        ImageLoader loader = ImagePicker.getInstance().getImageLoader();
        if (loader != null) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            loader.displayImage(this, images.get(current).path, image, dm.widthPixels, dm.heightPixels);
        }
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, images);
        setResult(ImagePicker.RESULT_CODE_BACK, data);
        finish();
    }
}
