/*
 * Shows a statistics web page for the logged-in user inside the activity. onCreate binds the views
 * and builds the page URL from the username stored in preferences. It then installs
 * MyWebViewClient, starts loading, and turns on JavaScript and zoom. MyWebViewClient keeps every
 * followed link in the same WebView and shows the base activity's loading indicator from page
 * start until page finish.
 */
package com.jalrolia.management.ui.activity.other;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalrolia.management.R;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.utils.PreferenceUtils;
import com.jalrolia.management.utils.TitleBar;

/**
 * Description: <区域统计><br>
 */
public class ContActivity extends BaseActivity {
    @InjectView(R.id.title_cont)
    TitleBar titleCont;
    @InjectView(R.id.wv_cont)
    WebView wvCont;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cont);
        ButterKnife.inject(this);

        titleCont.setLeftVisible();
        titleCont.setTitle("区域统计");
        String url = "http://www.food-supervision.example/jianguan/app/total.aspx?loginName="+ PreferenceUtils.GetUsername(this);
        wvCont.setWebViewClient(new MyWebViewClient());
        wvCont.loadUrl(url);

        WebSettings webSettings = wvCont.getSettings();
        //设置支持javascript脚本
        webSettings.setJavaScriptEnabled(true);
        //设置是否支持缩放
        webSettings.setSupportZoom(true);
        //设置是否启用内置缩放
        webSettings.setBuiltInZoomControls(true);
        //不显示缩放按钮
        webSettings.setDisplayZoomControls(false);
    }

    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the url here and returning true keeps navigation inside this WebView instead
            // of handing it to another app, and onPageStarted then fires again for the new page.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {//网页开始加载
            // Each page start, including followed links, shows the indicator, and onPageFinished
            // hides it again.
            showLoading();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {//网页加载结束
            hideLoading();
            super.onPageFinished(view, url);
        }
    }
}
