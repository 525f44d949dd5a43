/*
 * Binds the image viewer: inject finds the zoomable photo view and the title bar by id and stores
 * them in the activity, and reset sets both fields back to null.
 */
package com.jalrolia.management.ui.activity.other;

import butterknife.ButterKnife;

import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

import uk.co.senab.photoview.PhotoView;

public class ImageShowActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.jalrolia.management.ui.activity.other.ImageShowActivity target, Object source) {
    target.pvShow = (PhotoView) finder.findRequiredView(source, R.id.pv_show, "field 'pvShow'");
    target.titleImageShow = (TitleBar) finder.findRequiredView(source, R.id.title_imgshow, "field 'titleImageShow'");
  }

  public static void reset(com.jalrolia.management.ui.activity.other.ImageShowActivity target) {
    target.pvShow = null;
    target.titleImageShow = null;
  }
}
