/*
 * Contract for a downloader that fetches a path into a save directory and reports back through an
 * OnDownloadListener.
 */
package com.jalrolia.management.base;

import com.jalrolia.management.listener.OnDownloadListener;

public abstract class BaseHttpDownloadManager {

    public abstract void download(String path, String saveDir, final OnDownloadListener listener);
}
