/*
 * Binds ForgetPasswordActivity's views to its fields and routes clicks on the verify-code text and
 * the confirm button to onViewClicked. reset nulls the same five fields so the activity keeps no
 * view references after teardown.
 */
package com.jalrolia.management.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

public class ForgetPasswordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ForgetPasswordActivity target, Object source) {
    // findRequiredView fails instead of returning null when the id is missing from the layout, so
    // each field is non-null once inject returns; the string names the field in that failure.
    target.titleForget = (TitleBar) finder.findRequiredView(source, R.id.title_forget, "field 'titleForget'");
    target.etForgetPhone = (EditText) finder.findRequiredView(source, R.id.et_forget_phone, "field 'etForgetPhone'");
    View view;
    // One lookup both stores the field and gets the click listener, and the view variable is then
    // reused for the confirm button.
    view = finder.findRequiredView(source, R.id.tv_get_verify, "field 'tvGetVerify' and method 'onViewClicked'");
    target.tvGetVerify = (TextView) view;
    // Passes the clicked view through so onViewClicked can tell the two controls apart by id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.etForgetVerify = (EditText) finder.findRequiredView(source, R.id.et_forget_verify, "field 'etForgetVerify'");
    view = finder.findRequiredView(source, R.id.btn_forget_sure, "field 'btnForgetSure' and method 'onViewClicked'");
    target.btnForgetSure = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(ForgetPasswordActivity target) {
    target.titleForget = null;
    target.etForgetPhone = null;
    target.tvGetVerify = null;
    target.etForgetVerify = null;
    target.btnForgetSure = null;
  }
}
