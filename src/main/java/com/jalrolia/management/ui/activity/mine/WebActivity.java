/*
 * Displays a web page in an in-app WebView under a title bar. showWebview is the entry point: it
 * puts the URL and the title into the intent extras that onCreate reads back. onCreate configures
 * the WebView, shows the loading indicator and loads the URL. MyWebViewClient keeps each followed
 * link inside the same WebView and hides the indicator when a page finishes.
 */
package com.jalrolia.management.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

public class WebActivity extends BaseActivity {

    @InjectView(R.id.title_web)
    TitleBar titleWeb;
    @InjectView(R.id.web_content)
    WebView webContent;

    private WebSettings webSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.inject(this);
        Intent intent = getIntent();
        // Both extras use the keys that showWebview writes; if the activity is launched without
        // them, getStringExtra returns null for url and title.
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        //设置Title
        titleWeb.setLeftVisible();
        titleWeb.setTitle(title);
        //加载web
        webSettings = webContent.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webContent.getSettings().setDefaultTextEncodingName("UTF-8");// 设置默认为utf-8
        // 去除滚动条
        webContent.setHorizontalScrollBarEnabled(false);
        webContent.setVerticalScrollBarEnabled(false);
        // 设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        //打开本地缓存提供JS调用
        webSettings.setDomStorageEnabled(true);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //缩放操作
        webSettings.setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webContent.setWebViewClient(new MyWebViewClient());// 处理webview
        // 启用插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webContent.setWebChromeClient(new WebChromeClient());
        // 加载需要显示的网页
        showLoading();
        webContent.loadUrl(url);
    }

    /**
     * Web视图
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideLoading();
            super.onPageFinished(view, url);
        }
    }

    /**
     * Static launcher that callers pass a Context to; the extra keys set here must match the ones
     * onCreate reads.
     */
    public static void showWebview(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

}
