/*
 * Shows an HTML string from the "content" extra in a web view under a titled bar with its left
 * item visible. The content is rendered as text/html in utf-8 against an about:blank base URL
 * rather than fetched from a server, and injection comes first so both views exist before use.
 */
package com.jalrolia.management.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalrolia.management.R;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.utils.TitleBar;

public class RiskDetailsActivity extends BaseActivity {

    @InjectView(R.id.title_risk_details)
    TitleBar titleRiskDetails;
    @InjectView(R.id.wv_risk_details)
    WebView wvRiskDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_details);
        ButterKnife.inject(this);
        titleRiskDetails.setLeftVisible();
        titleRiskDetails.setTitle("预警详情");
        Intent intent = getIntent();
        String content = intent.getStringExtra("content");
        wvRiskDetails.loadDataWithBaseURL("about:blank", content, "text/html", "utf-8", null);
    }
}
