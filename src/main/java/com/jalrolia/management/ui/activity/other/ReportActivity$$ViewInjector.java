/*
 * Binds the report screen's view fields to views in its inflated layout and sends clicks on the
 * search icon and the area row to the screen's one click handler. The activity calls inject after
 * setting its content view, and reset drops every bound reference.
 */
package com.jalrolia.management.ui.activity.other;

import android.view.View;

import butterknife.ButterKnife;

import com.jalrolia.management.R;

public class ReportActivity$$ViewInjector {
  /**
   * Each lookup asks finder for the id inside source, and the quoted text names the field (and
   * method), so a missing view can be reported against it.
   */
  public static void inject(ButterKnife.Finder finder, final com.jalrolia.management.ui.activity.other.ReportActivity target, Object source) {
    target.titleReport = (com.jalrolia.management.utils.TitleBar) finder.findRequiredView(source, R.id.title_report, "field 'titleReport'");
    target.etReportSearch = (android.widget.EditText) finder.findRequiredView(source, R.id.et_report_search, "field 'etReportSearch'");
    View view;
    // The view is kept in a local so it can be cast into its field and also given a listener. Both
    // listeners pass the clicked view on, so onViewClicked tells them apart by id.
    view = finder.findRequiredView(source, R.id.img_report_search, "field 'imgReportSearch' and method 'onViewClicked'");
    target.imgReportSearch = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view) {
          target.onViewClicked(view);
        }
      });
    target.tvReportArea = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_report_area, "field 'tvReportArea'");
    view = finder.findRequiredView(source, R.id.ll_report_area, "field 'llReportArea' and method 'onViewClicked'");
    target.llReportArea = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view) {
          target.onViewClicked(view);
        }
      });
    target.ryReport = (com.jcodecraeer.xrecyclerview.XRecyclerView) finder.findRequiredView(source, R.id.ry_report, "field 'ryReport'");
    target.llReportWwl = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_report_wwl, "field 'llReportWwl'");
  }

  /**
   * Nulls the same seven fields that inject fills.
   */
  public static void reset(com.jalrolia.management.ui.activity.other.ReportActivity target) {
    target.titleReport = null;
    target.etReportSearch = null;
    target.imgReportSearch = null;
    target.tvReportArea = null;
    target.llReportArea = null;
    target.ryReport = null;
    target.llReportWwl = null;
  }
}
