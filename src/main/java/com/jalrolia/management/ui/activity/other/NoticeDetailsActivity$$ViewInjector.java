/*
 * Binds NoticeDetailsActivity's title bar and web view to their layout views by id, and clears
 * both fields in reset.
 */
package com.jalrolia.management.ui.activity.other;

import android.webkit.WebView;

import butterknife.ButterKnife;

import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

public class NoticeDetailsActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, NoticeDetailsActivity target, Object source)
  {
    target.titleNoticeDetails = ((TitleBar)finder.findRequiredView(source, R.id.title_notice_details, "field 'titleNoticeDetails'"));
    target.wvNoticeDetails = ((WebView)finder.findRequiredView(source, R.id.wv_notice_details, "field 'wvNoticeDetails'"));
  }

  /**
   * Nulls the bound fields so the activity no longer holds its views.
   */
  public static void reset(NoticeDetailsActivity target)
  {
    target.titleNoticeDetails = null;
    target.wvNoticeDetails = null;
  }
}
