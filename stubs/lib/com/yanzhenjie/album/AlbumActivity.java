// Stand-in for Album's screens (com.yanzhenjie.album), written from the app's calls.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Album mode: a grid of the jpg/jpeg/png files under external storage (newest first, optionally
 * after a 拍照 tile); a tap returns that file. Camera mode: asks the system camera for a new file
 * in the app's external pictures dir and returns it.
 */
public class AlbumActivity extends Activity {
    private static final int REQUEST_CAPTURE = 1;

    private final List<File> files = new ArrayList<>();
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString("photo") != null) {
            photo = new File(savedInstanceState.getString("photo"));
        }
        if (getIntent().getBooleanExtra(Album.KEY_CAMERA, false)) {
            if (savedInstanceState == null) {
                capture();
            }
            return;
        }
        // Unlike Album, which reads its images through the media store and lets the user switch
        // between folders, this stub lists the files that ImageGridActivity.images() hands back in
        // one flat grid with no folder choice.
        files.addAll(ImageGridActivity.images());
        final boolean cameraTile = getIntent().getBooleanExtra(Album.KEY_CAMERA_TILE, false);
        final int columns = getIntent().getIntExtra(Album.KEY_COLUMNS, 3);
        final int size = getResources().getDisplayMetrics().widthPixels / columns;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(Album.KEY_TITLE));
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        root.addView(title);
        GridView grid = new GridView(this);
        grid.setNumColumns(columns);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return files.size() + (cameraTile ? 1 : 0);
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (cameraTile && position == 0) {
                    TextView tile = new TextView(AlbumActivity.this);
                    tile.setText("拍照");
                    tile.setGravity(Gravity.CENTER);
                    tile.setBackgroundColor(Color.LTGRAY);
                    tile.setLayoutParams(new AbsListView.LayoutParams(size, size));
                    return tile;
                }
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(AlbumActivity.this);
                image.setLayoutParams(new AbsListView.LayoutParams(size, size));
                Glide.with(AlbumActivity.this).load(files.get(position - (cameraTile ? 1 : 0))).centerCrop().into(image);
                return image;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (cameraTile && position == 0) {
                    capture();
                } else {
                    deliver(files.get(position - (cameraTile ? 1 : 0)));
                }
            }
        });
        setContentView(root);
    }

    private void capture() {
        photo = new File(AlbumProvider.dir(this), "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, AlbumProvider.uriFor(this, photo));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode == RESULT_OK) {
            deliver(photo);
        } else {
            photo.delete();
            if (getIntent().getBooleanExtra(Album.KEY_CAMERA, false)) {
                finish();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photo != null) {
            outState.putString("photo", photo.getAbsolutePath());
        }
    }

    private void deliver(File file) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(Album.KEY_RESULT, paths));
        finish();
    }
}
