/*
 * Binds the about screen's title bar, text view and scroll view into AboutAsActivity's fields,
 * each as a required view, and reset nulls them again. No click handlers are wired.
 */
package com.jalrolia.management.ui.activity.mine;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

public class AboutAsActivity$$ViewInjector {
  /**
   * The casts assume the three ids hold a TitleBar, a TextView and a ScrollView. A mismatch fails
   * here rather than later.
   */
  public static void inject(ButterKnife.Finder finder, final AboutAsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_about_as, "field 'titleAboutAs'");
    target.titleAboutAs = (TitleBar) view;
    view = finder.findRequiredView(source, R.id.tv_aboutas_content, "field 'tvAboutasContent'");
    target.tvAboutasContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.sl_show, "field 'slShow'");
    target.slShow = (ScrollView) view;
  }
  public static void reset(AboutAsActivity target) {
    target.titleAboutAs = null;
    target.tvAboutasContent = null;
    target.slShow = null;
  }
}
