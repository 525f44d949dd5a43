/*
 * Gives activities that extend it a translucent status bar on Android 4.4 and later, plus a
 * LoadingHandler that the loading methods forward to. The handler is built lazily, and only the
 * no-argument showLoading creates it. The message, update and hide methods do nothing until that
 * call has happened once.
 */
package com.jalrolia.management.base;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.jalrolia.management.utils.LoadingHandler;

public class BaseActivity extends AppCompatActivity{
    /**
     * Null until the first no-argument showLoading call, then reused for the rest of the
     * activity's life.
     */
    private LoadingHandler loading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS needs API 19 (KITKAT), so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 显示加载框
     */
    public void showLoading() {
        if (loading == null)
            loading = new LoadingHandler(this);
        loading.showLoading();
    }

    /**
     * Forwards only when the handler already exists; called before the no-argument showLoading, it
     * shows nothing.
     */
    public void showLoading(String msg) {
        if (loading != null)
            loading.showLoading(msg);
    }

    /**
     * 更新加载框消息
     */
    public void updateLoading(String msg) {
        if (loading != null)
            loading.updateLoading(msg);
    }

    /**
     * 隐藏加载框
     */
    public void hideLoading() {
        if (loading != null)
            loading.hideLoading();
    }
}
