/*
 * Binds VersionActivity's title bar and version text: inject finds each required view by ID in the
 * source and casts it into its field, failing if either is missing, and reset sets both fields
 * back to null.
 */
package com.jalrolia.management.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

public class VersionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VersionActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_version, "field 'titleVersion'");
    target.titleVersion = (TitleBar) view;
    view = finder.findRequiredView(source, R.id.tv_version_number, "field 'tvVersionNumber'");
    target.tvVersionNumber = (TextView) view;
  }

  public static void reset(VersionActivity target) {
    target.titleVersion = null;
    target.tvVersionNumber = null;
  }
}
