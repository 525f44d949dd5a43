/*
 * Binds the ID details screen: inject finds the title bar and the web view by id and stores them
 * in the activity, and reset sets both fields back to null.
 */
package com.jalrolia.management.ui.activity.other;

import android.webkit.WebView;

import butterknife.ButterKnife;

import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

public class IDDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.jalrolia.management.ui.activity.other.IDDetailsActivity target, Object source) {
    target.titleIdDetails = (TitleBar) finder.findRequiredView(source, R.id.title_id_details, "field 'titleIdDetails'");
    target.wvIdContent = (WebView) finder.findRequiredView(source, R.id.wv_id_content, "field 'wvIdContent'");
  }

  public static void reset(com.jalrolia.management.ui.activity.other.IDDetailsActivity target) {
    target.titleIdDetails = null;
    target.wvIdContent = null;
  }
}
