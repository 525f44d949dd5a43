/*
 * Binds the firm management screen's views. inject looks up the title, the kind and area text
 * views and the company list by resource id, then stores each in the activity's field. Clicks on
 * both text views are sent to the activity's onViewClicked. reset sets the same four fields back
 * to null.
 */
package com.jalrolia.management.ui.activity.other;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalrolia.management.R;
import com.jalrolia.management.utils.Title;

public class FirmManageActivity$$ViewInjector {
  /**
   * findRequiredView gets a description naming the field and method, which ButterKnife uses in its
   * error if the layout lacks that id.
   */
  public static void inject(ButterKnife.Finder finder, final com.jalrolia.management.ui.activity.other.FirmManageActivity target, Object source) {
    target.titleFirmManage = (Title) finder.findRequiredView(source, R.id.title_firm_manage, "field 'titleFirmManage'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_firm_kind, "field 'tvFirmKind' and method 'onViewClicked'");
    target.tvFirmKind = (TextView) view;
    // Both listeners pass the clicked view on unchanged, so onViewClicked tells kind from area by
    // the view's id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_firm_area, "field 'tvFirmArea' and method 'onViewClicked'");
    target.tvFirmArea = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.ryFirm = (XRecyclerView) finder.findRequiredView(source, R.id.ry_firm, "field 'ryFirm'");
  }

  public static void reset(com.jalrolia.management.ui.activity.other.FirmManageActivity target) {
    target.titleFirmManage = null;
    target.tvFirmKind = null;
    target.tvFirmArea = null;
    target.ryFirm = null;
  }
}
