/*
 * Shows an about screen with a title bar whose left control is made visible and a text view with
 * the app's version name from AppUtils.
 */
package com.jalrolia.management.ui.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalrolia.management.R;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.utils.AppUtils;
import com.jalrolia.management.utils.TitleBar;

public class VersionActivity extends BaseActivity {

    @InjectView(R.id.title_version)
    TitleBar titleVersion;
    @InjectView(R.id.tv_version_number)
    TextView tvVersionNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);
        ButterKnife.inject(this);
        //设置Title
        titleVersion.setLeftVisible();
        titleVersion.setTitle("关于软件");
        // The label and a "V" are joined in front of the version name, so a version name of 1.2 is
        // shown as 版本号：V1.2.
        tvVersionNumber.setText("版本号："+"V"+ AppUtils.getVersionName(this));
    }
}
