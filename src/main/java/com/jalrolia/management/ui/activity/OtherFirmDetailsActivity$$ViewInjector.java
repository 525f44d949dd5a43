/*
 * Binds the views of OtherFirmDetailsActivity to its fields, wires two of its buttons to one click
 * handler, and later clears those fields. inject looks up each view by resource id through the
 * ButterKnife Finder, casts it to the field's type and stores it on the target. reset sets back to
 * null all nine fields that inject fills, so it belongs after inject once the views are no longer
 * needed.
 */
package com.jalrolia.management.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

public class OtherFirmDetailsActivity$$ViewInjector {
  /**
   * source is the object whose view tree is searched; each findRequiredView call fails with its
   * description string when the id is absent, so the layout must contain all nine ids.
   */
  public static void inject(ButterKnife.Finder finder, final OtherFirmDetailsActivity target, Object source) {
    target.titleOtherDetails = (TitleBar) finder.findRequiredView(source, R.id.title_other_details, "field 'titleOtherDetails'");
    target.tvOtherName = (TextView) finder.findRequiredView(source, R.id.tv_other_name, "field 'tvOtherName'");
    target.tvOtherCode = (TextView) finder.findRequiredView(source, R.id.tv_other_code, "field 'tvOtherCode'");
    target.tvOtherPerson = (TextView) finder.findRequiredView(source, R.id.tv_other_person, "field 'tvOtherPerson'");
    target.tvOtherTel = (TextView) finder.findRequiredView(source, R.id.tv_other_tel, "field 'tvOtherTel'");
    target.tvOtherAddress = (TextView) finder.findRequiredView(source, R.id.tv_other_address, "field 'tvOtherAddress'");
    View view;
    // The view is kept in a local because it is both stored on the target and given a listener.
    view = finder.findRequiredView(source, R.id.btn_other_dynamic, "field 'btnOtherDynamic' and method 'onViewClicked'");
    target.btnOtherDynamic = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // Both buttons forward to the same handler, which tells them apart by view id.
          target.onViewClicked(p0);
        }
      });
    // Only stored; no listener is attached to this button here.
    target.btnDetailsStatic = (Button) finder.findRequiredView(source, R.id.btn_details_static, "field 'btnDetailsStatic'");
    view = finder.findRequiredView(source, R.id.btn_other_daily, "field 'btnOtherDaily' and method 'onViewClicked'");
    target.btnOtherDaily = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // Same forwarding as the dynamic button, so onViewClicked must handle this id too.
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(OtherFirmDetailsActivity target) {
    target.titleOtherDetails = null;
    target.tvOtherName = null;
    target.tvOtherCode = null;
    target.tvOtherPerson = null;
    target.tvOtherTel = null;
    target.tvOtherAddress = null;
    target.btnOtherDynamic = null;
    target.btnDetailsStatic = null;
    target.btnOtherDaily = null;
  }
}
