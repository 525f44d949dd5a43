/*
 * Downloads a URL into a file on a new background thread and reports start, progress, completion
 * and failure to an OnDownloadListener. start runs on the caller's thread before the worker
 * begins; downloading, done and error are posted through one main-looper Handler, so listener code
 * may touch views. Bytes flow from the connection's input stream through an 8192-byte buffer into
 * a FileOutputStream.
 */
package com.jalrolia.management.net;

import android.os.Handler;
import android.os.Looper;

import com.jalrolia.management.base.BaseHttpDownloadManager;
import com.jalrolia.management.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载文件：在子线程里读取，saveDir 为保存的文件路径，进度和结果回到主线程
 */
public class HttpDownloadManager extends BaseHttpDownloadManager {
    /**
     * Bound to the main looper, so every posted callback runs on the UI thread whichever thread
     * posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void download(final String path, final String saveDir, final OnDownloadListener listener) {
        listener.start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = new File(saveDir);
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
                    // getContentLength returns -1 when the server sends no length, so max can be
                    // -1 in every downloading callback.
                    final int max = connection.getContentLength();
                    // Creates missing parent directories first; FileOutputStream cannot create
                    // them and would throw FileNotFoundException.
                    file.getParentFile().mkdirs();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    int total = 0;
                    int length;
                    while ((length = in.read(buffer)) != -1) {
                        out.write(buffer, 0, length);
                        total += length;
                        // A final copy of the running total for the Runnable; one callback is
                        // posted per read, so a 20000-byte body gives at least three posts, since
                        // each read returns at most 8192 bytes.
                        final int progress = total;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.downloading(progress, max);
                            }
                        });
                    }
                    out.close();
                    in.close();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.done(file);
                        }
                    });
                } catch (final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.error(e);
                        }
                    });
                }
            }
        }).start();
    }
}
