/*
 * Shows a check result page in a WebView and lets the user save the result image to external
 * storage. onCreate reads the page URL, the image URL and a show flag from the intent, wires the
 * title bar's right button to a confirmation dialog, and loads the page. Confirming calls
 * download, which on a worker thread fetches the image through Glide's cache, copies it into the
 * external storage root and asks the media scanner to index the copy. MyWebViewClient keeps
 * navigation inside the view and ties the loading indicator to page loads.
 */
package com.jalrolia.management.ui.activity;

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
import com.bumptech.glide.request.target.Target;
import com.jalrolia.management.R;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.dialog.DownLoadDialog;
import com.jalrolia.management.utils.TitleBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;

public class CheckResultActivity extends BaseActivity {

    @InjectView(R.id.title_result)
    TitleBar titleResult;
    @InjectView(R.id.wv_check_result)
    WebView wvCheckResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_result);
        ButterKnife.inject(this);
        // Missing extras become empty text, so the equals check on show and loadUrl never receive
        // null.
        String resultImg = getIntent().getStringExtra("resultImg") == null ? "" : getIntent().getStringExtra("resultImg");
        String resultUrl = getIntent().getStringExtra("resultUrl") == null ? "" : getIntent().getStringExtra("resultUrl");
        String show = getIntent().getStringExtra("show") == null ? "" : getIntent().getStringExtra("show");
        titleResult.setLeftVisible();
        titleResult.setTitle("检查结果");
        titleResult.setRightVisible();
        // Only the icon depends on show; the right button is made visible and gets its listener
        // either way.
        if (!show.equals("no")) {
            titleResult.setRihtResouse(R.mipmap.download);
        }
        titleResult.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resultImg == null) {
                    Toast.makeText(CheckResultActivity.this, "图片网络路径出错！", Toast.LENGTH_SHORT).show();
                } else {
                    DownLoadDialog downLoadDialog = new DownLoadDialog(CheckResultActivity.this);
                    downLoadDialog.show();
                    downLoadDialog.setOnOkClickListener(new DownLoadDialog.OnOkClickListener() {
                        @Override
                        public void onOkClick(Context mContext) {
                            // The indicator shown here is hidden by download's worker thread on
                            // both its success and failure paths.
                            showLoading();
                            byte by[] = new byte[1024];
                            download(resultImg, by);
                        }
                    });
                }

            }
        });
        wvCheckResult.setWebViewClient(new MyWebViewClient());
        WebSettings webSettings = wvCheckResult.getSettings();
        // Pinch zoom works through the built-in controls while their on-screen buttons stay
        // hidden.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);  //支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        wvCheckResult.loadUrl(resultUrl);

    }

    public void download(String imgUrl, byte[] by) {
        // Named by the current time in milliseconds, so each save writes a new file instead of
        // overwriting an earlier one.
        final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + System.currentTimeMillis() + ".png";
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Toast.makeText needs a Looper on the calling thread, which a plain worker thread
                // lacks.
                Looper.prepare();
                // Blocks until Glide has the image on disk, which is why this runs off the main
                // thread; a failure yields null, and copyFile then throws on new File(null) inside
                // its try and returns false.
                String cachePath = getImagePath(imgUrl);
                File file = new File(path);
                // No copy was saved when the download or the copy failed.
                if (!copyFile(cachePath, path)) {
                    hideLoading();
                    Toast.makeText(CheckResultActivity.this, "图片保存失败！！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Broadcasting the new file's URI asks the media scanner to index it so it appears
                // in gallery apps.
                Intent mediaScanIntent = new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(file);
                mediaScanIntent.setData(contentUri);
                sendBroadcast(mediaScanIntent);
                hideLoading();
                Toast.makeText(CheckResultActivity.this, "图片保存成功！！", Toast.LENGTH_SHORT).show();
            }
        }).start();

    }

    /**
     * 获得图片真实地址
     */
    private String getImagePath(String picUrl) {
        // downloadOnly fetches the original-size file into Glide's disk cache without decoding it,
        // and get() below waits for that file.
        FutureTarget<File> future = Glide
                .with(this)
                .load(picUrl)
                .downloadOnly(Target.SIZE_ORIGINAL,
                        Target.SIZE_ORIGINAL);
        String localPath = null;
        try {
            File cacheFile = future.get();
            localPath = cacheFile.getAbsolutePath();



        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        // Null when the wait was interrupted or the load failed.
        return localPath;
    }

    /**
     * The success message is posted through the main Looper once the source has been copied, and
     * true is returned. A missing source or any exception skips it and returns false.
     */
    public boolean copyFile(String oldPath, String newPath) {
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldfile = new File(oldPath);
            if (oldfile.exists()) {
                InputStream inStream = new FileInputStream(oldPath);
                FileOutputStream fs = new FileOutputStream(newPath);
                // Reads in 1444-byte chunks until read returns -1 and writes only byteread bytes
                // each time, so the last partial chunk is not padded; bytesum is the running total
                // printed after each chunk.
                byte[] buffer = new byte[1444];
                while ((byteread = inStream.read(buffer)) != -1) {
                    bytesum += byteread;
                    System.out.println(bytesum);
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                fs.close();

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        Toast.makeText(CheckResultActivity.this, "图片保存成功！！", Toast.LENGTH_SHORT).show();
                    }
                });
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Loading the URL here and returning true keeps followed links inside this WebView
            // instead of handing them to another app.
            webView.loadUrl(url);
            return true;

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Paired with hideLoading in onPageFinished, so the indicator spans each page load.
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
