/*
 * Binds CheckResultActivity's title bar and web view to the views with those ids in source, and
 * reset nulls both. A missing id fails injection with the quoted field description.
 */
package com.jalrolia.management.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

public class CheckResultActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CheckResultActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_result, "field 'titleResult'");
    target.titleResult = (TitleBar) view;
    view = finder.findRequiredView(source, R.id.wv_check_result, "field 'wvCheckResult'");
    target.wvCheckResult = (WebView) view;
  }

  public static void reset(CheckResultActivity target) {
    target.titleResult = null;
    target.wvCheckResult = null;
  }
}
