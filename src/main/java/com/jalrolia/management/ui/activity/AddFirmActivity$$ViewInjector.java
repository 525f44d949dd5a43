/*
 * Binds AddFirmActivity's view fields to the views with matching ids in source and routes clicks
 * on the submit button to the activity's onViewClicked. inject must run after the layout is set
 * and before any field is read; reset nulls every field it assigned so the activity no longer
 * holds those views.
 */
package com.jalrolia.management.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

public class AddFirmActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddFirmActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // lacking any of these views stops injection here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.title_add, "field 'titleAdd'");
    target.titleAdd = (TitleBar) view;
    view = finder.findRequiredView(source, R.id.et_firm_name, "field 'etFirmName'");
    target.etFirmName = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_firm_code, "field 'etFirmCode'");
    target.etFirmCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_firm_tel, "field 'etFirmTel'");
    target.etFirmTel = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_firm_address, "field 'etFirmAddress'");
    target.etFirmAddress = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_firm_person, "field 'etFirmPerson'");
    target.etFirmPerson = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
  }

  public static void reset(AddFirmActivity target) {
    target.titleAdd = null;
    target.etFirmName = null;
    target.etFirmCode = null;
    target.etFirmTel = null;
    target.etFirmAddress = null;
    target.etFirmPerson = null;
    target.btnSubmit = null;
  }
}
