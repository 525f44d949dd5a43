/*
 * Routes taps on seven setting rows through one onClick: four open other screens, and the others
 * check for an update, clear caches, or log out. The update path is a chain: checkVersion asks the
 * server and compares VersionCode with the installed code, the dialog's OK starts download, which
 * streams the file to the saved path behind a progress dialog, and done hands the file to install
 * for the system installer. Cache clearing empties Glide's memory cache on the UI thread, then
 * Glide's disk cache and the app cache directory on a worker thread, then shows a toast.
 */
package com.jalrolia.management.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jalrolia.management.R;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.dialog.CleanCacheDialog;
import com.jalrolia.management.dialog.ProgressDialog;
import com.jalrolia.management.dialog.VersionUpdateDialog;
import com.jalrolia.management.listener.OnDownloadListener;
import com.jalrolia.management.model.VersionInfo;
import com.jalrolia.management.net.HttpDownloadManager;
import com.jalrolia.management.net.HttpError;
import com.jalrolia.management.net.HttpManager;
import com.jalrolia.management.ui.activity.mine.AboutAsActivity;
import com.jalrolia.management.ui.activity.mine.FeedBackActivity;
import com.jalrolia.management.ui.activity.mine.VersionActivity;
import com.jalrolia.management.utils.AppUtils;
import com.jalrolia.management.utils.PreferenceUtils;
import com.jalrolia.management.utils.StackManager;
import com.jalrolia.management.utils.TitleBar;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 设置：资料编辑、意见反馈、关于、检查更新、清除缓存、退出登录
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        TitleBar titleSetting = findViewById(R.id.title_setting);
        titleSetting.setLeftVisible();
        titleSetting.setTitle("设置");
        // Each id here needs a matching case in onClick; an id added here without one does nothing
        // when tapped.
        int[] rows = {R.id.tv_info_edit, R.id.tv_feedback, R.id.tv_about_as, R.id.tv_version,
                R.id.tv_update, R.id.tv_clean_cache, R.id.tv_logout};
        for (int row : rows) {
            findViewById(row).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_info_edit:
                startActivity(new Intent(this, InfoEditActivity.class));
                break;
            case R.id.tv_feedback:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.tv_about_as:
                startActivity(new Intent(this, AboutAsActivity.class));
                break;
            case R.id.tv_version:
                startActivity(new Intent(this, VersionActivity.class));
                break;
            case R.id.tv_update:
                checkVersion();
                break;
            case R.id.tv_clean_cache:
                cleanCache();
                break;
            case R.id.tv_logout:
                // Clears stored user info, starts LoginActivity, then passes LoginActivity.class
                // to StackManager.finishExcludeActivity; the start comes first so the login screen
                // is already launched when the call runs.
                PreferenceUtils.ClearUserInfo(this);
                startActivity(new Intent(this, LoginActivity.class));
                StackManager.finishExcludeActivity(LoginActivity.class);
                break;
        }
    }

    private void checkVersion() {
        // Both callbacks hide the indicator, so every finished call, success or failure, removes
        // it.
        showLoading();
        HttpManager.getVersionInfo().enqueue(new Callback<VersionInfo>() {
            @Override
            public void onResponse(Call<VersionInfo> call, Response<VersionInfo> response) {
                hideLoading();
                // Retrofit leaves body null for non-2xx responses too, so those also show the data
                // error toast.
                if (response.body() == null) {
                    Toast.makeText(SettingActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                } else if (response.body().getVersionCode() > AppUtils.getVersionCode(SettingActivity.this)) {
                    // Copied to a final local so the dialog listener can still use it after this
                    // callback returns.
                    final String url = response.body().getUrl();
                    VersionUpdateDialog dialog = new VersionUpdateDialog(SettingActivity.this);
                    dialog.setOnOkClickListener(new VersionUpdateDialog.OnOkClickListener() {
                        @Override
                        public void onOkClick(Context context) {
                            download(url);
                        }
                    });
                    dialog.show();
                } else {
                    Toast.makeText(SettingActivity.this, "当前已是最新版本", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<VersionInfo> call, Throwable t) {
                hideLoading();
                // Passes only t.getMessage(), which a Throwable may leave null, to
                // HttpError.ErrorMessage.
                HttpError.ErrorMessage(t.getMessage(), SettingActivity.this);
            }
        });
    }

    private void download(String url) {
        // One dialog per download, captured by the listener: start shows it, and done and error
        // each dismiss it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        // The target comes from PreferenceUtils.GetVersionDownloadUrl; HttpDownloadManager uses it
        // as a file path and creates its parent directories.
        new HttpDownloadManager().download(url, PreferenceUtils.GetVersionDownloadUrl(this), new OnDownloadListener() {
            @Override
            public void start() {
                progressDialog.show();
            }

            @Override
            public void downloading(int progress, int max) {
                // Arguments go max first, then progress, the reverse of the listener's order; max
                // is -1 when the server sent no length.
                progressDialog.setProgress(max, progress);
            }

            @Override
            public void done(File apk) {
                progressDialog.dismiss();
                // done is posted to the main thread, so the installer activity is started from the
                // UI thread.
                install(apk);
            }

            @Override
            public void error(Exception e) {
                progressDialog.dismiss();
                Toast.makeText(SettingActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk) : Uri.fromFile(apk);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; NEW_TASK starts it in its own
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    private void cleanCache() {
        CleanCacheDialog dialog = new CleanCacheDialog(this);
        dialog.setOnOkClickListener(new CleanCacheDialog.OnOkClickListener() {
            @Override
            public void onOkClick(final Context context) {
                // Glide requires clearMemory on the main thread and clearDiskCache off it, which
                // is why the two calls are split across threads.
                Glide.get(context).clearMemory();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                        // Empties the cache directory but keeps the directory itself.
                        delete(context.getCacheDir());
                        // Toasts have to be shown from the UI thread, so the worker thread hands
                        // this one over with runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, "缓存已清除", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }).start();
            }
        });
        dialog.show();
    }

    /**
     * Depth-first: each entry's children go before the entry, since File.delete fails on a
     * non-empty directory. listFiles returns null for a plain file or an unreadable directory,
     * which ends the recursion there. Example: for cache/a/b.txt, delete(cache) calls delete(a),
     * which removes b.txt, then a itself is removed. Failed deletes are ignored, so some files can
     * remain.
     */
    private static void delete(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
                file.delete();
            }
        }
    }
}
