/*
 * Binds the report details screen's views to the fields of a ReportDetailsActivity and wires its
 * clickable views to one shared handler. inject looks up each id in the given source through the
 * ButterKnife finder, casts the found view to the field's type and stores it on the target. reset
 * clears the same nineteen fields back to null. inject has to run after the layout is set, as
 * onCreate does right after setContentView, or the lookups find nothing.
 */
package com.jalrolia.management.ui.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

public class ReportDetailsActivity$$ViewInjector {
  /**
   * The single local view is reused for each lookup. Every findRequiredView call fails with its
   * quoted description if the id is absent from source, so a layout missing any of these ids stops
   * injection at that point. A view whose real class differs from the field type fails at the
   * cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.jalrolia.management.ui.activity.other.ReportDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_report_details, "field 'titleReportDetails'");
    target.titleReportDetails = (TitleBar) view;
    view = finder.findRequiredView(source, R.id.tv_details_title, "field 'tvDetailsTitle'");
    target.tvDetailsTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_details_persons, "field 'tvDetailsPersons'");
    target.tvDetailsPersons = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_details_table, "field 'tvDetailsTable'");
    target.tvDetailsTable = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_details_time, "field 'tvDetailsTime'");
    target.tvDetailsTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_details_address, "field 'tvDetailsAddress'");
    target.tvDetailsAddress = (TextView) view;
    // Six views get a listener: this text view, the source row and the four buttons. Each listener
    // only forwards the clicked view to onViewClicked, which tells them apart by id. A new
    // clickable view therefore needs both a listener here and a case there.
    view = finder.findRequiredView(source, R.id.tv_details_people, "field 'tvDetailsPeople' and method 'onViewClicked'");
    target.tvDetailsPeople = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // llReportChef is bound but gets no listener, so clicks on it reach no handler from here.
    view = finder.findRequiredView(source, R.id.ll_report_chef, "field 'llReportChef'");
    target.llReportChef = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_details_source, "field 'llDetailsSource' and method 'onViewClicked'");
    target.llDetailsSource = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_report_sendback, "field 'btnReportSendback' and method 'onViewClicked'");
    target.btnReportSendback = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_report_reply, "field 'btnReportReply' and method 'onViewClicked'");
    target.btnReportReply = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_report_checkDetails, "field 'btnReportCheckDetails' and method 'onViewClicked'");
    target.btnReportCheckDetails = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_report_check, "field 'btnReportCheck' and method 'onViewClicked'");
    target.btnReportCheck = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The remaining lookups bind views that initData fills or that the source toggle changes; none
    // of them is clickable.
    view = finder.findRequiredView(source, R.id.tv_details_realname, "field 'tvDetailsRealname'");
    target.tvDetailsRealname = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_details_tel, "field 'tvDetailsTel'");
    target.tvDetailsTel = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_details_source, "field 'tvDetailsSource'");
    target.tvDetailsSource = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_details_actionname, "field 'tvDetailsActionname'");
    target.tvDetailsActionname = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_details_actionRemark, "field 'tvDetailsActionremark'");
    target.tvDetailsActionremark = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_details_source, "field 'imgDetailsSource'");
    target.imgDetailsSource = (ImageView) view;
  }

  /**
   * Nulls every field that inject set, dropping the activity's references to its views. The
   * listeners attached in inject stay on the views themselves, since nothing here removes them.
   */
  public static void reset(com.jalrolia.management.ui.activity.other.ReportDetailsActivity target) {
    target.titleReportDetails = null;
    target.tvDetailsTitle = null;
    target.tvDetailsPersons = null;
    target.tvDetailsTable = null;
    target.tvDetailsTime = null;
    target.tvDetailsAddress = null;
    target.tvDetailsPeople = null;
    target.llReportChef = null;
    target.llDetailsSource = null;
    target.btnReportSendback = null;
    target.btnReportReply = null;
    target.btnReportCheckDetails = null;
    target.btnReportCheck = null;
    target.tvDetailsRealname = null;
    target.tvDetailsTel = null;
    target.tvDetailsSource = null;
    target.tvDetailsActionname = null;
    target.tvDetailsActionremark = null;
    target.imgDetailsSource = null;
  }
}
