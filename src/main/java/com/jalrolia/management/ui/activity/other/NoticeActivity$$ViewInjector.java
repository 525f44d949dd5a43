/*
 * Binds NoticeActivity's view fields to the views in its inflated layout by resource id, and sends
 * the search icon's click to the activity's onViewClicked; reset drops those references again.
 */
package com.jalrolia.management.ui.activity.other;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

public class NoticeActivity$$ViewInjector
{
  /**
   * Each findRequiredView call looks up one id in source, and its text names the field so that a
   * missing view is reported by name; target is final so the anonymous click listener can call
   * back into it.
   */
  public static void inject(ButterKnife.Finder finder, final NoticeActivity target, Object source)
  {
    target.titleNotice = ((TitleBar)finder.findRequiredView(source, R.id.title_notice, "field 'titleNotice'"));
    target.etNoticeSearch = ((EditText)finder.findRequiredView(source, R.id.et_notice_search, "field 'etNoticeSearch'"));
    View view = finder.findRequiredView(source, R.id.img_notice_search, "field 'imgNoticeSearch' and method 'onViewClicked'");
    target.imgNoticeSearch = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.ryNotice = ((XRecyclerView)finder.findRequiredView(source, R.id.ry_notice, "field 'ryNotice'"));
    target.llNoticeWwl = ((LinearLayout)finder.findRequiredView(source, R.id.ll_notice_wwl, "field 'llNoticeWwl'"));
  }

  public static void reset(NoticeActivity target)
  {
    target.titleNotice = null;
    target.etNoticeSearch = null;
    target.imgNoticeSearch = null;
    target.ryNotice = null;
    target.llNoticeWwl = null;
  }
}
