/*
 * Binds the title bar, the three input fields, the submit text view and the kind row of
 * ProjectActivity, looking each up by resource id through the ButterKnife Finder. Only the submit
 * view gets a listener, which passes the tapped view to target.onViewClicked. reset clears all six
 * fields again.
 */
package com.jalrolia.management.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

public class ProjectActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProjectActivity target, Object source) {
    target.titlePro = (TitleBar) finder.findRequiredView(source, R.id.title_pro, "field 'titlePro'");
    target.etFirmName = (EditText) finder.findRequiredView(source, R.id.et_firm_name, "field 'etFirmName'");
    target.etFirmKind = (EditText) finder.findRequiredView(source, R.id.et_firm_kind, "field 'etFirmKind'");
    View view;
    // The submit view is both stored and wired, so it is held in a local before the cast.
    view = finder.findRequiredView(source, R.id.tv_firm_submit, "field 'tvFirmSubmit' and method 'onViewClicked'");
    target.tvFirmSubmit = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Looked up in every mode, so the layout must contain this row even when it stays hidden.
    target.llProKind = (LinearLayout) finder.findRequiredView(source, R.id.ll_pro_kind, "field 'llProKind'");
    target.etProKind = (EditText) finder.findRequiredView(source, R.id.et_pro_kind, "field 'etProKind'");
  }

  public static void reset(ProjectActivity target) {
    target.titlePro = null;
    target.etFirmName = null;
    target.etFirmKind = null;
    target.tvFirmSubmit = null;
    target.llProKind = null;
    target.etProKind = null;
  }
}
