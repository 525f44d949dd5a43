/*
 * Binds RecordDetailsActivity's two views from source by id and casts them to the field types.
 */
package com.jalrolia.management.ui.activity.other;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

/**
 * Binds the title bar and the WebView, which is held in field wvRecordContent under id wv_show.
 */
public class RecordDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, RecordDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_record_details, "field 'titleRecordDetails'");
    target.titleRecordDetails = (TitleBar) view;
    view = finder.findRequiredView(source, R.id.wv_show, "field 'wvRecordContent'");
    target.wvRecordContent = (WebView) view;
  }

  /**
   * Clears both references so the activity no longer holds the views after unbinding.
   */
  public static void reset(RecordDetailsActivity target) {
    target.titleRecordDetails = null;
    target.wvRecordContent = null;
  }
}
