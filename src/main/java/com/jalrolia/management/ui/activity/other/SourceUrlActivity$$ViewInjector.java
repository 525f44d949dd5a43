/*
 * Binds the title bar and web view of a SourceUrlActivity from the given source and clears them in
 * reset. A missing id makes findRequiredView fail with the quoted field description, so inject
 * belongs right after the layout is set.
 */
package com.jalrolia.management.ui.activity.other;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

public class SourceUrlActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.jalrolia.management.ui.activity.other.SourceUrlActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_source_url, "field 'titleSourceUrl'");
    target.titleSourceUrl = (TitleBar) view;
    view = finder.findRequiredView(source, R.id.web_source_url, "field 'webSourceUrl'");
    target.webSourceUrl = (WebView) view;
  }

  public static void reset(com.jalrolia.management.ui.activity.other.SourceUrlActivity target) {
    target.titleSourceUrl = null;
    target.webSourceUrl = null;
  }
}
