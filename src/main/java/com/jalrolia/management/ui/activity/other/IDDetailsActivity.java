/*
 * Shows an ID document page in a WebView, built from four intent extras: companyName, type,
 * outTime and content. onCreate binds the views and sets the title. It enables JavaScript, DOM
 * storage, a wide viewport and pinch zoom without on-screen zoom buttons, then loads the page.
 * MyWebViewClient keeps followed links inside this view and shows or hides the loading indicator
 * as pages start and finish.
 */
package com.jalrolia.management.ui.activity.other;

import android.graphics.Bitmap;
import android.net.Uri;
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

public class IDDetailsActivity extends BaseActivity {


    @InjectView(R.id.title_id_details)
    TitleBar titleIdDetails;
    @InjectView(R.id.wv_id_content)
    WebView wvIdContent;
    private WebSettings webSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iddetails);
        ButterKnife.inject(this);
        titleIdDetails.setLeftVisible();
        titleIdDetails.setTitle("证件详情");
        webSettings = wvIdContent.getSettings();
        //设置WebView属性，允许Javascript自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        wvIdContent.getSettings().setDefaultTextEncodingName("UTF-8");
        wvIdContent.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        wvIdContent.setVerticalScrollBarEnabled(false);//垂直不显示滚动条
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置可以支持缩放
        webSettings.setSupportZoom(true);
        //设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);//隐藏缩放工具
        wvIdContent.setWebViewClient(new MyWebViewClient());
        // 启用插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        wvIdContent.setWebChromeClient(new WebChromeClient());
        // Each extra is encoded with Uri.encode, so characters such as & or = inside a value stay
        // within that one query parameter.
        String data = "http://www.cfdacx.example/jianguan/app/BookOut.aspx?companyName=" + Uri.encode(getIntent().getStringExtra("companyName")) + "&type=" + Uri.encode(getIntent().getStringExtra("type")) + "&outTime=" + Uri.encode(getIntent().getStringExtra("outTime")) + "&content=" + Uri.encode(getIntent().getStringExtra("content"));
        wvIdContent.loadUrl(data);
    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Runs for every page start, including followed links, so loading shows each time;
            // onPageFinished hides it.
            showLoading();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideLoading();
            super.onPageFinished(view, url);
        }
    }
}
