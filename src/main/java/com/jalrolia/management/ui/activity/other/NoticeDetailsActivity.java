/*
 * Shows one training notice: sets up the title bar and renders the HTML passed in the launching
 * intent's content extra inside a web view.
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

public class NoticeDetailsActivity extends BaseActivity
{
    @InjectView(R.id.title_notice_details)
    TitleBar titleNoticeDetails;
    @InjectView(R.id.wv_notice_details)
    WebView wvNoticeDetails;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_details);
        ButterKnife.inject(this);

        titleNoticeDetails.setLeftVisible();
        titleNoticeDetails.setTitle("培训内容");

        Intent intent=getIntent();
        String content=intent.getStringExtra("content");
        // The HTML is loaded as a string with about:blank as its base, so relative links and
        // resources in it have no host to resolve against.
        wvNoticeDetails.loadDataWithBaseURL("about:blank", content, "text/html", "utf-8", null);

    }
}
