/*
 * onCreate sets the title, applies every web setting and both clients, and only then loads the
 * page, so the configuration is in force for the first request. The settings suit script-heavy,
 * zoomable pages, with window opening from script allowed and scroll bars hidden. Links are
 * followed inside the same view by the nested client, so the user stays on this screen while
 * browsing.
 */
package com.jalrolia.management.ui.activity.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalrolia.management.R;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.utils.TitleBar;

/**
 * Opens a page in a WebView with JavaScript, DOM storage and zoom enabled. Start it through into(),
 * which puts the URL in the intent.
 */
public class SourceUrlActivity extends BaseActivity {

    @InjectView(R.id.title_source_url)
    TitleBar titleSourceUrl;
    @InjectView(R.id.web_source_url)
    WebView webSourceUrl;
    /**
     * Cached settings object. Later lines mix it with fresh getSettings() calls, which return the
     * settings of the same web view.
     */
    private WebSettings webSettings;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_source_url);
        ButterKnife.inject(this);

        titleSourceUrl.setTitle("溯源链接");
        titleSourceUrl.setLeftVisible();
        webSettings = webSourceUrl.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSourceUrl.getSettings().setDefaultTextEncodingName("UTF-8");
        webSourceUrl.setHorizontalScrollBarEnabled(false);
        webSourceUrl.setVerticalScrollBarEnabled(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Wide viewport with overview mode lays pages out at their own declared width and then
        // zooms out to fit the screen. Built-in zoom stays usable by pinch while the on-screen
        // controls are hidden.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSourceUrl.setWebViewClient(new MyWebViewClient());
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSourceUrl.setWebChromeClient(new WebChromeClient());
        // Loading comes last so that every setting and both clients apply to this first page.
        webSourceUrl.loadUrl(getIntent().getStringExtra("url"));
    }


    /**
     * Starts the activity with the URL as the "url" extra, which onCreate loads.
     */
    public static void into(Activity activity, String url) {
        Intent intent = new Intent(activity, SourceUrlActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
    public class MyWebViewClient extends WebViewClient {

        /**
         * Loading the URL into the same view and returning true keeps every followed link inside
         * this screen instead of handing it to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //使用当前webview处理跳转
            view.loadUrl(url);
            return true;
        }
    }
}
