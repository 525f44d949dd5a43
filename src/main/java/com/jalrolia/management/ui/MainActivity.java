package com.jalrolia.management.ui;

import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.model.Distribution;

public class MainActivity extends BaseActivity {

    public static Distribution local;

    public void showload() {
        showLoading();
    }

    public void hideload() {
        hideLoading();
    }
}
