// Stand-in for Album (com.yanzhenjie.album, 1.x API), written from the app's calls.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/** albumRadio picks one image file; camera takes a new photo. Either answers RESULT_OK with the path. */
public class Album {
    static final String KEY_RESULT = "album_result";
    static final String KEY_CAMERA = "album_camera";
    static final String KEY_CAMERA_TILE = "album_camera_tile";
    static final String KEY_TITLE = "album_title";
    static final String KEY_COLUMNS = "album_columns";

    public static RadioWrapper albumRadio(Activity activity) {
        return new RadioWrapper(activity);
    }

    public static CameraWrapper camera(Activity activity) {
        return new CameraWrapper(activity);
    }

    public static ArrayList<String> parseResult(Intent data) {
        return data.getStringArrayListExtra(KEY_RESULT);
    }

    public static class RadioWrapper {
        private final Activity activity;
        private final Intent intent;

        RadioWrapper(Activity activity) {
            this.activity = activity;
            intent = new Intent(activity, AlbumActivity.class);
        }

        // Bar colours are styling only; the stand-in's screen does not take them.
        public RadioWrapper toolBarColor(int color) {
            return this;
        }

        public RadioWrapper statusBarColor(int color) {
            return this;
        }

        public RadioWrapper navigationBarColor(int color) {
            return this;
        }

        public RadioWrapper title(String title) {
            intent.putExtra(KEY_TITLE, title);
            return this;
        }

        public RadioWrapper columnCount(int count) {
            intent.putExtra(KEY_COLUMNS, count);
            return this;
        }

        /** Whether the grid starts with a tile that takes a new photo. */
        public RadioWrapper camera(boolean camera) {
            intent.putExtra(KEY_CAMERA_TILE, camera);
            return this;
        }

        public void start(int requestCode) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static class CameraWrapper {
        private final Activity activity;

        CameraWrapper(Activity activity) {
            this.activity = activity;
        }

        public void start(int requestCode) {
            activity.startActivityForResult(new Intent(activity, AlbumActivity.class).putExtra(KEY_CAMERA, true), requestCode);
        }
    }
}
