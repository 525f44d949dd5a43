package com.jalrolia.management.ui.activity;

import com.jalrolia.management.base.BaseActivity;

public class SettingActivity extends BaseActivity {
}
