/*
 * Binds the risk details title bar and web view to a RiskDetailsActivity and clears both fields in
 * reset. Each lookup fails with its quoted description if the id is missing from the source, and
 * inject must run after the layout is set.
 */
package com.jalrolia.management.ui.activity.other;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

public class RiskDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.jalrolia.management.ui.activity.other.RiskDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_risk_details, "field 'titleRiskDetails'");
    target.titleRiskDetails = (TitleBar) view;
    view = finder.findRequiredView(source, R.id.wv_risk_details, "field 'wvRiskDetails'");
    target.wvRiskDetails = (WebView) view;
  }

  public static void reset(com.jalrolia.management.ui.activity.other.RiskDetailsActivity target) {
    target.titleRiskDetails = null;
    target.wvRiskDetails = null;
  }
}
