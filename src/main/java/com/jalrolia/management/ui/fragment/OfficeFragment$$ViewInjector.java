/*
 * Connects OfficeFragment to its layout. inject looks up ten LinearLayout rows by id, stores each
 * in the matching field and gives each a click listener that calls target.onViewClicked with the
 * tapped view. reset sets the ten fields back to null. The fragment calls inject once its view
 * exists and reset when that view is destroyed.
 */
package com.jalrolia.management.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jalrolia.management.R;

public class OfficeFragment$$ViewInjector {
  /**
   * target is final so the listeners can capture it; source is the root that finder searches.
   */
  public static void inject(ButterKnife.Finder finder, final OfficeFragment target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the text names the field
    // and method for that error. Every row below repeats these three steps: find, store, set
    // listener.
    view = finder.findRequiredView(source, R.id.ll_mobile, "field 'llMobile' and method 'onViewClicked'");
    target.llMobile = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          // All ten listeners call the same method, which tells the rows apart by view id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_firm, "field 'llFirm' and method 'onViewClicked'");
    target.llFirm = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_product, "field 'llProduct' and method 'onViewClicked'");
    target.llProduct = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_risk, "field 'llRisk' and method 'onViewClicked'");
    target.llRisk = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_report, "field 'llReport' and method 'onViewClicked'");
    target.llReport = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_manage, "field 'llManage' and method 'onViewClicked'");
    target.llManage = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_train_notice, "field 'llTrainNotice' and method 'onViewClicked'");
    target.llTrainNotice = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_complain_info, "field 'llComplainInfo' and method 'onViewClicked'");
    target.llComplainInfo = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_area_cont, "field 'llAreaCont' and method 'onViewClicked'");
    target.llAreaCont = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_other_firm, "field 'llOtherFirm' and method 'onViewClicked'");
    target.llOtherFirm = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay set on the views.
   */
  public static void reset(OfficeFragment target) {
    target.llMobile = null;
    target.llFirm = null;
    target.llProduct = null;
    target.llRisk = null;
    target.llReport = null;
    target.llManage = null;
    target.llTrainNotice = null;
    target.llComplainInfo = null;
    target.llAreaCont = null;
    target.llOtherFirm = null;
  }
}
