/*
 * Binds the four views of CompanyActivity from a source by resource id and routes the search
 * button's clicks to the activity's onViewClicked; reset nulls the same four fields so the
 * activity stops holding the views.
 */
package com.jalrolia.management.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

public class CompanyActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails when the id is missing from the layout, and its string names
   * the field for that error; each cast relies on the widget type declared for that id.
   */
  public static void inject(ButterKnife.Finder finder, final CompanyActivity target, Object source) {
    target.titleCompany = (TitleBar) finder.findRequiredView(source, R.id.title_company, "field 'titleCompany'");
    target.etCompanyIn = (EditText) finder.findRequiredView(source, R.id.et_company_in, "field 'etCompanyIn'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_company_search, "field 'btnCompanySearch' and method 'onViewClicked'");
    target.btnCompanySearch = (Button) view;
    // The listener captures the final target, so a click hands the clicked view to onViewClicked,
    // which branches on its id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.tvCompanyShow = (TextView) finder.findRequiredView(source, R.id.tv_company_show, "field 'tvCompanyShow'");
  }

  public static void reset(CompanyActivity target) {
    target.titleCompany = null;
    target.etCompanyIn = null;
    target.btnCompanySearch = null;
    target.tvCompanyShow = null;
  }
}
