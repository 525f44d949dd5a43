/*
 * Binds RiskActivity's views for ButterKnife. inject looks up six views by ID in source and casts
 * them into the activity's fields. It routes clicks on the two radio buttons and on the return
 * text to the same onViewClicked method, which tells them apart by view ID. reset clears the same
 * six fields to null.
 */
package com.jalrolia.management.ui.activity.other;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrolia.management.R;

public class RiskActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RiskActivity target, Object source) {
    View view;
    // The description string names the field and the method that this view serves, for the error
    // findRequiredView raises when the ID is not found.
    view = finder.findRequiredView(source, R.id.rb_warning, "field 'rbWarning' and method 'onViewClicked'");
    target.rbWarning = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_ID, "field 'rbID' and method 'onViewClicked'");
    target.rbID = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    target.radiogroup = (RadioGroup) finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.vpRisk = (ViewPager) finder.findRequiredView(source, R.id.vp_risk, "field 'vpRisk'");
    target.FlRisk = (FrameLayout) finder.findRequiredView(source, R.id.Fl_risk, "field 'FlRisk'");
    view = finder.findRequiredView(source, R.id.tv_risk_return, "field 'tvRiskReturn' and method 'onViewClicked'");
    target.tvRiskReturn = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
  }

  /**
   * Drops the activity's view references; the click listeners that inject set stay on the views.
   */
  public static void reset(RiskActivity target) {
    target.rbWarning = null;
    target.rbID = null;
    target.radiogroup = null;
    target.vpRisk = null;
    target.FlRisk = null;
    target.tvRiskReturn = null;
  }
}
