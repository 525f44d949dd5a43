/*
 * handleMessage applies SHOW, UPDATE and HIDE in the order they were sent, so a show followed by a
 * hide from a worker thread still ends hidden. The dialog is built on the first SHOW and reused
 * afterwards.
 */
package com.jalrolia.management.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * One loading dialog per activity; every call is posted to the main looper, so any thread may call.
 */
public class LoadingHandler extends Handler {

    private static final int SHOW = 1;
    private static final int UPDATE = 2;
    private static final int HIDE = 3;

    private final Activity activity;
    private ProgressDialog dialog;

    public LoadingHandler(Activity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    public void showLoading() {
        showLoading("加载中...");
    }

    public void showLoading(String msg) {
        obtainMessage(SHOW, msg).sendToTarget();
    }

    public void updateLoading(String msg) {
        obtainMessage(UPDATE, msg).sendToTarget();
    }

    public void hideLoading() {
        sendEmptyMessage(HIDE);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW:
                // A SHOW for a finishing activity is dropped, and no dialog is created for it.
                if (activity.isFinishing())
                    return;
                if (dialog == null) {
                    dialog = new ProgressDialog(activity);
                    dialog.setCanceledOnTouchOutside(false);
                }
                dialog.setMessage((String) msg.obj);
                // A SHOW while the dialog is already showing only swaps the text.
                if (!dialog.isShowing())
                    dialog.show();
                break;
            case UPDATE:
                // An UPDATE before the first SHOW is ignored.
                if (dialog != null)
                    dialog.setMessage((String) msg.obj);
                break;
            case HIDE:
                // After the activity is destroyed its window is gone and dismiss would throw.
                if (dialog != null && dialog.isShowing() && !activity.isDestroyed())
                    dialog.dismiss();
                break;
        }
    }
}
