/*
 * Callback for a file download: its start, progress, finished file, or failure.
 */
package com.jalrolia.management.listener;

import java.io.File;

/**
 * 文件下载的监听器
 */

public interface OnDownloadListener {
    void start();
    void downloading(int progress, int max);
    void done(File apk);
    void error(Exception e);
}
