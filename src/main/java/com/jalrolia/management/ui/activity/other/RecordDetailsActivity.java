/*
 * Shows a report page in a WebView and lets the user save the report image to external storage.
 * onCreate reads the "resultUrl" and "reportImg" extras, loads the first into the WebView and
 * wires the title bar's right button to a confirm dialog. Confirming starts download, which on a
 * worker thread gets the image file through Glide in getImagePath and copies it with copyFile.
 * copyFile posts the result toast to the main thread. MyWebViewClient keeps navigation inside the
 * WebView and pairs showLoading with hideLoading around each page.
 */
package com.jalrolia.management.ui.activity.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.jalrolia.management.R;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.dialog.DownLoadDialog;
import com.jalrolia.management.utils.TitleBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;

public class RecordDetailsActivity extends BaseActivity {

    @InjectView(R.id.title_record_details)
    TitleBar titleRecordDetails;
    @InjectView(R.id.wv_show)
    WebView wvRecordContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_details);
        ButterKnife.inject(this);
        titleRecordDetails.setLeftVisible();
        titleRecordDetails.setTitle("执法报告");
        titleRecordDetails.setRightVisible();
        titleRecordDetails.setRihtResouse(R.mipmap.download);

        Intent intent = getIntent();
        final String reportImg = intent.getStringExtra("reportImg");
        final String resultUrl = getIntent().getStringExtra("resultUrl");
        wvRecordContent.setWebViewClient(new MyWebViewClient());
        WebSettings webSettings = wvRecordContent.getSettings();

        webSettings.setJavaScriptEnabled(true); //开启js
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);

        titleRecordDetails.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // reportImg is read once in onCreate, so a missing extra leaves the button showing
                // only an error toast.
                if (reportImg == null) {
                    Toast.makeText(RecordDetailsActivity.this, "图片网络路径出错！", Toast.LENGTH_SHORT).show();
                } else {
                    final DownLoadDialog dialog = new DownLoadDialog(RecordDetailsActivity.this);
                    dialog.show();
                    dialog.setOnOkClickListener(new DownLoadDialog.OnOkClickListener() {
                        @Override
                        public void onOkClick(Context mContext) {
                            showLoading();
                            download(reportImg, new byte[1024]);
                        }
                    });


                }
            }
        });


        wvRecordContent.loadUrl(resultUrl);


    }

    /**
     * Runs on a new thread because getImagePath blocks until Glide finishes. The target file is
     * named by the current time in milliseconds in the external storage root, so saves made at
     * different moments do not collide.
     */
    public void download(String imgUrl, final byte[] bytes) {
        //带有时间戳的文件名

        final String finalImagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + System.currentTimeMillis() + ".png";
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Gives the worker thread a Looper, which Android requires before a Toast can be
                // made on it.
                Looper.prepare();
                //获取预览图的缓存地址
                String imgPath = getImagePath(imgUrl);

                // copyFile reports failure to the user itself, so an unsaved image just ends the
                // thread here.
                if (!copyFile(imgPath, finalImagePath)) return;

                // The media scan broadcast asks the system to index the new file so gallery apps
                // can see it.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(new File(finalImagePath)));
                RecordDetailsActivity.this.sendBroadcast(intent);
                hideLoading();
                Toast.makeText(RecordDetailsActivity.this, "图片保存成功！！", Toast.LENGTH_SHORT).show();

            }
        }).start();
    }


    /**
     * Blocks on the FutureTarget until Glide has the file, so it must not run on the main thread.
     * Integer.MIN_VALUE for width and height is Glide's value for keeping the original size.
     * Returns null when the wait is interrupted or the load fails.
     */
    private String getImagePath(String img) {

        FutureTarget<File> target = Glide
                .with(RecordDetailsActivity.this)
                .load(img)
                .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
        try {
            //生成图片路径
            return target.get().getAbsolutePath();
        } catch (InterruptedException | ExecutionException e1) {
            e1.printStackTrace();
        }
        return null;
    }


    /**
     * Copies the cached image to newPath and tells the user whether it was saved. Returns false
     * when nothing was copied: no cached path (the download failed), no such file, or an error.
     */
    public boolean copyFile(String oldPath, String newPath) {

        boolean saved = false;
        try {
            File oldFile = new File(oldPath);
            if (oldFile.exists()) { //文件存在时
                InputStream inStream = new FileInputStream(oldPath); //读入原文件
                FileOutputStream fs = new FileOutputStream(newPath);
                // Each read fills at most 1444 bytes and only byteread bytes are written, so the
                // last, shorter chunk is copied exactly; a 3000-byte file takes reads of 1444,
                // 1444 and 112.
                byte[] buffer = new byte[1444];
                int bytesum = 0;
                int byteread = 0;
                while ((byteread = inStream.read(buffer)) != -1) {
                    bytesum += byteread; //字节数 文件大小
                    System.out.println(bytesum);
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                fs.close();
                saved = true;
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        // Copied into a final local so the Runnable can read it. Posting to the main Looper lets
        // hideLoading and the Toast run on the UI thread even though copyFile is called from the
        // worker.
        final boolean ok = saved;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                Toast.makeText(RecordDetailsActivity.this, ok ? "图片保存成功！" : "图片保存失败！", Toast.LENGTH_SHORT).show();
            }
        });
        return saved;

    }


    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showLoading();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideLoading();
            super.onPageFinished(view, url);
        }
    }
}
