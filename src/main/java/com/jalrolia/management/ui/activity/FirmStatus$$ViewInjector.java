/*
 * Binds FirmStatus's title bar and web view by resource id with no click handlers, and reset
 * clears both fields.
 */
package com.jalrolia.management.ui.activity;

import android.webkit.WebView;

import butterknife.ButterKnife;

import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

public class FirmStatus$$ViewInjector {
  /**
   * A missing id fails at the lookup, and the string names the field for that error.
   */
  public static void inject(ButterKnife.Finder finder, final FirmStatus target, Object source) {
    target.titleFirm = (TitleBar) finder.findRequiredView(source, R.id.title_firm, "field 'titleFirm'");
    target.wvContent = (WebView) finder.findRequiredView(source, R.id.wv_content, "field 'wvContent'");
  }

  public static void reset(FirmStatus target) {
    target.titleFirm = null;
    target.wvContent = null;
  }
}
