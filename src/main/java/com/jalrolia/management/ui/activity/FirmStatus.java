/*
 * Shows a company's qualification page in a web view. onCreate binds the views and builds the page
 * address from the cid intent extra. It then sets the view up for scripts, DOM storage,
 * wide-viewport fitting and pinch zoom before loading the address. The inner client keeps followed
 * links inside the same view.
 */
package com.jalrolia.management.ui.activity;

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
 * 企业资质
 */
public class FirmStatus extends BaseActivity {
    @InjectView(R.id.title_firm)
    TitleBar titleFirm;
    @InjectView(R.id.wv_content)
    WebView wvContent;
    private WebSettings webSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firm_status);
        ButterKnife.inject(this);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String cid = intent.getStringExtra("cid");
        titleFirm.setLeftVisible();
        titleFirm.setTitle("企业资质");
        // The address is built from cid alone and replaces the url extra read above; a missing cid
        // is concatenated into the query as the text null.
        url ="http://www.regulator.example/jianguan/app/CompanyFace.aspx?id="+ cid ;
         webSettings = wvContent.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        wvContent.getSettings().setDefaultTextEncodingName("UTF-8");
        //是否显示滚动条
        wvContent.setHorizontalScrollBarEnabled(false);//水平不显示
        wvContent.setVerticalScrollBarEnabled(false);   //垂直不显示
        //设置是否支持JavaScript；true为支持
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);  //启用DOM存储
        // Wide-viewport mode together with overview mode scales a page laid out wider than the
        // screen down to the screen's width.
        webSettings.setUseWideViewPort(true);//设置是否在页面加载的时候，适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);//设置是否支持缩放
        webSettings.setBuiltInZoomControls(true);//设置是否支持缩放工具
        // Pinch zoom works through the built-in controls, while the on-screen zoom buttons stay
        // hidden.
        webSettings.setDisplayZoomControls(false);//设置是否显示缩放按钮
        wvContent.setWebViewClient(new MyWebViewClient());
        webSettings.setPluginState(WebSettings.PluginState.ON);
        wvContent.setWebChromeClient(new WebChromeClient());
        wvContent.loadUrl(url);
    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);  //在当前webView中加载
            return true;
        }
    }

}
