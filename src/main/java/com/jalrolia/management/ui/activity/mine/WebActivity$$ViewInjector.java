/*
 * Binds WebActivity's title bar and WebView: inject looks up each required view by ID in the
 * source and casts it into its field, and reset sets both fields back to null.
 */
package com.jalrolia.management.ui.activity.mine;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

public class WebActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WebActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_web, "field 'titleWeb'");
    target.titleWeb = (TitleBar) view;
    view = finder.findRequiredView(source, R.id.web_content, "field 'webContent'");
    target.webContent = (WebView) view;
  }

  public static void reset(WebActivity target) {
    target.titleWeb = null;
    target.webContent = null;
  }
}
