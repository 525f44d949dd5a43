/*
 * Shows one message in a WebView by loading a server page whose query string carries the title,
 * addTime and content extras from the launching intent. JavaScript, DOM storage and pinch zoom are
 * enabled, and the on-screen zoom buttons are hidden. MyWebViewClient keeps any link navigation
 * inside this same WebView.
 */
package com.jalrolia.management.ui.activity.other;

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

public class MessageDetailsActivity extends BaseActivity {

    @InjectView(R.id.title_message_details)
    TitleBar titleMessageDetails;
    @InjectView(R.id.wv_message_content)
    WebView wvMessageContent;
    private WebSettings webSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        ButterKnife.inject(this);
        titleMessageDetails.setLeftVisible();
        titleMessageDetails.setTitle("消息详情");

        webSettings = wvMessageContent.getSettings();
        // Lets the page's scripts open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置编码
        wvMessageContent.getSettings().setDefaultTextEncodingName("UTF-8");
        wvMessageContent.setHorizontalScrollBarEnabled(false);//设置滚动条不显示
        wvMessageContent.setVerticalScrollBarEnabled(false);
        //支持javascript
        webSettings.setJavaScriptEnabled(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件

        wvMessageContent.setWebViewClient(new MyWebViewClient());
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // A plain WebChromeClient is set so the WebView can handle browser-side events such as
        // script dialogs.
        wvMessageContent.setWebChromeClient(new WebChromeClient());

        // Each extra is run through Uri.encode so spaces, & and = in the message text cannot break
        // the query string.
        String url="http://www.regulator.example/jianguan/app/SiteMsg.aspx?title=" + Uri.encode(getIntent().getStringExtra("title")) + "&addTime=" + Uri.encode(getIntent().getStringExtra("addTime")) + "&content=" + Uri.encode(getIntent().getStringExtra("content"));
        wvMessageContent.loadUrl(url);

    }

    /**
     * Loads each requested URL in this same WebView and returns true, so navigation stays inside
     * the activity instead of being handed to another app.
     */
    public class MyWebViewClient extends WebViewClient{

        @Override
        public boolean shouldOverrideUrlLoading(WebView view,String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
