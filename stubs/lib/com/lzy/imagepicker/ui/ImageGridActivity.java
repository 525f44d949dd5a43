// Stand-in for ImagePicker's ImageGridActivity (com.lzy.imagepicker.ui), written from the app's calls.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the jpg/jpeg/png files under external storage (newest first), lets the user tick up to the
 * select limit, and returns them as RESULT_CODE_ITEMS with EXTRA_RESULT_ITEMS.
 */
public class ImageGridActivity extends Activity {
    /**
     * The scan stops at six folder levels and 500 files and skips hidden folders, whereas the
     * library reads images from the media store with no such caps.
     */
    private static final int MAX_DEPTH = 6;
    private static final int MAX_FILES = 500;

    private final List<File> files = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private Button done;
    private int limit;
    private int thumb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        limit = ImagePicker.getInstance().getSelectLimit();
        thumb = (int) (64 * getResources().getDisplayMetrics().density);
        files.addAll(images());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextSize(18);
        title.setPadding(thumb / 4, 0, 0, 0);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        done = new Button(this);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, selected);
                setResult(ImagePicker.RESULT_CODE_ITEMS, data);
                finish();
            }
        });
        bar.addView(done);
        root.addView(bar);

        // The images appear as a one-column list with file name and tick box, where the library
        // shows a grid of thumbnails with a folder chooser.
        final ListView list = new ListView(this);
        TextView empty = new TextView(this);
        empty.setText("没有找到图片");
        empty.setGravity(Gravity.CENTER);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        list.setEmptyView(empty);
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return files.size();
            }

            @Override
            public Object getItem(int position) {
                return files.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = (LinearLayout) convertView;
                if (row == null) {
                    row = new LinearLayout(ImageGridActivity.this);
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    row.setPadding(8, 8, 8, 8);
                    row.addView(new ImageView(ImageGridActivity.this), new LinearLayout.LayoutParams(thumb, thumb));
                    TextView name = new TextView(ImageGridActivity.this);
                    name.setPadding(16, 0, 16, 0);
                    row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                    CheckBox box = new CheckBox(ImageGridActivity.this);
                    box.setClickable(false);
                    box.setFocusable(false);
                    row.addView(box);
                }
                File file = files.get(position);
                ImageView image = (ImageView) row.getChildAt(0);
                ImageLoader loader = ImagePicker.getInstance().getImageLoader();
                if (loader != null) {
                    loader.displayImage(ImageGridActivity.this, file.getAbsolutePath(), image, thumb, thumb);
                }
                ((TextView) row.getChildAt(1)).setText(file.getName());
                ((CheckBox) row.getChildAt(2)).setChecked(indexOf(file.getAbsolutePath()) >= 0);
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = files.get(position).getAbsolutePath();
                int at = indexOf(path);
                if (at >= 0) {
                    selected.remove(at);
                } else if (selected.size() >= limit) {
                    Toast.makeText(ImageGridActivity.this, "最多选择" + limit + "张图片", Toast.LENGTH_SHORT).show();
                } else {
                    ImageItem item = new ImageItem();
                    item.path = path;
                    selected.add(item);
                }
                updateDone();
                adapter.notifyDataSetChanged();
            }
        });
        updateDone();
        setContentView(root);
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + limit + ")");
        done.setEnabled(!selected.isEmpty());
    }

    private int indexOf(String path) {
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i).path.equals(path)) {
                return i;
            }
        }
        return -1;
    }

    /** The jpg/jpeg/png files under external storage, newest first (the album stand-in lists them too). */
    public static List<File> images() {
        List<File> files = new ArrayList<>();
        scan(Environment.getExternalStorageDirectory(), 0, files);
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        return files;
    }

    private static void scan(File dir, int depth, List<File> files) {
        File[] children = dir.listFiles();
        if (children == null || depth > MAX_DEPTH) {
            return;
        }
        for (File f : children) {
            if (files.size() >= MAX_FILES) {
                return;
            }
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) {
                if (!name.startsWith(".")) {
                    scan(f, depth + 1, files);
                }
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                files.add(f);
            }
        }
    }
}
