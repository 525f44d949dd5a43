/*
 * Binds the views of the ReportCheckActivity layout into that activity's fields and sends their
 * clicks to its onViewClicked method, and ButterKnife.inject in the activity's onCreate runs this
 * binding. inject finds each view by resource id through the Finder, looking in the given source.
 * It casts each view to its field's type and stores it on the target. The twenty-two radio
 * buttons, the signature image and the submit button also get a click listener that passes the
 * clicked view to target.onViewClicked. reset sets every field that inject assigned back to null,
 * so it only makes sense after an inject on the same target.
 */
package com.jalrolia.management.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

public class ReportCheckActivity$$ViewInjector {
  /**
   * Called once per binding; target is final so the anonymous listeners below can capture it.
   * findRequiredView is the ButterKnife lookup that fails with an error quoting the description
   * string when the id is absent. A layout missing any of these ids therefore stops injection at
   * that view, and the fields assigned before it stay set.
   */
  public static void inject(ButterKnife.Finder finder, final ReportCheckActivity target, Object source) {
    // The title bar is bound as a field only and gets no click listener here.
    target.titleReportCheck = (TitleBar) finder.findRequiredView(source, R.id.title_report_check, "field 'titleReportCheck'");
    // Scratch reference reused for every view that needs both a field and a listener, so the same
    // View object is stored on the target and then given its listener.
    View view;
    // Radio buttons come in pairs, one pair per checklist item. Both buttons of a pair, and every
    // other clickable view here, share the single onViewClicked handler, which tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.rb_rcheck_chefr, "field 'rbRcheckChefr' and method 'onViewClicked'");
    // The cast assumes the layout declares a RadioButton at this id; a different widget type there
    // makes this line throw a ClassCastException.
    target.rbRcheckChefr = (RadioButton) view;
    // Each view gets its own listener object, but all of them capture the same target and call the
    // same method.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          // The clicked view itself is passed on, so onViewClicked receives the RadioButton and
          // can switch on its getId.
          target.onViewClicked(clicked);
        }
      });
    // Second button of the index-0 pair; onViewClicked writes the other of the two state strings
    // for it.
    view = finder.findRequiredView(source, R.id.rb_rcheck_chefe, "field 'rbRcheckChefe' and method 'onViewClicked'");
    target.rbRcheckChefe = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    // The following pairs keep the checklist order the activity uses: Helpr and Helpe index 1,
    // Placer and Placee 2, Workr and Worke 3, Fstorer and Fstoree 4, Tablewarer and Tablewaree 5,
    // Waterr and Watere 6, Sampler and Samplee 7, Forbiddenr and Forbiddene 8, Invoicer and
    // Invoicee 9.
    view = finder.findRequiredView(source, R.id.rb_rcheck_helpr, "field 'rbRcheckHelpr' and method 'onViewClicked'");
    target.rbRcheckHelpr = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_rcheck_helpe, "field 'rbRcheckHelpe' and method 'onViewClicked'");
    target.rbRcheckHelpe = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_rcheck_placer, "field 'rbRcheckPlacer' and method 'onViewClicked'");
    target.rbRcheckPlacer = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_rcheck_placee, "field 'rbRcheckPlacee' and method 'onViewClicked'");
    target.rbRcheckPlacee = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_rcheck_workr, "field 'rbRcheckWorkr' and method 'onViewClicked'");
    target.rbRcheckWorkr = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_rcheck_worke, "field 'rbRcheckWorke' and method 'onViewClicked'");
    target.rbRcheckWorke = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_rcheck_fstorer, "field 'rbRcheckFstorer' and method 'onViewClicked'");
    target.rbRcheckFstorer = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_rcheck_fstoree, "field 'rbRcheckFstoree' and method 'onViewClicked'");
    target.rbRcheckFstoree = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_rcheck_tablewarer, "field 'rbRcheckTablewarer' and method 'onViewClicked'");
    target.rbRcheckTablewarer = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_rcheck_tablewaree, "field 'rbRcheckTablewaree' and method 'onViewClicked'");
    target.rbRcheckTablewaree = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_rcheck_waterr, "field 'rbRcheckWaterr' and method 'onViewClicked'");
    target.rbRcheckWaterr = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_rcheck_watere, "field 'rbRcheckWatere' and method 'onViewClicked'");
    target.rbRcheckWatere = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_rcheck_sampler, "field 'rbRcheckSampler' and method 'onViewClicked'");
    target.rbRcheckSampler = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_rcheck_samplee, "field 'rbRcheckSamplee' and method 'onViewClicked'");
    target.rbRcheckSamplee = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_rcheck_forbiddenr, "field 'rbRcheckForbiddenr' and method 'onViewClicked'");
    target.rbRcheckForbiddenr = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_rcheck_forbiddene, "field 'rbRcheckForbiddene' and method 'onViewClicked'");
    target.rbRcheckForbiddene = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_rcheck_invoicer, "field 'rbRcheckInvoicer' and method 'onViewClicked'");
    target.rbRcheckInvoicer = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_rcheck_invoicee, "field 'rbRcheckInvoicee' and method 'onViewClicked'");
    target.rbRcheckInvoicee = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    // The last pair ends in h and n instead of r and e. In onViewClicked, rbRcheckDangeroush
    // writes the same state string as the r buttons, and rbRcheckDangerousn the same as the e
    // buttons.
    view = finder.findRequiredView(source, R.id.rb_rcheck_dangeroush, "field 'rbRcheckDangeroush' and method 'onViewClicked'");
    target.rbRcheckDangeroush = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_rcheck_dangerousn, "field 'rbRcheckDangerousn' and method 'onViewClicked'");
    target.rbRcheckDangerousn = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    // The photo grid gets no listener here; its item clicks go through the listener the activity
    // sets on ImagePickerAdapter.
    target.ryReportCheck = (RecyclerView) finder.findRequiredView(source, R.id.ry_report_check, "field 'ryReportCheck'");
    // Plain text label, rewritten in onResume depending on whether a signature file exists.
    target.tvRcheckShow = (TextView) finder.findRequiredView(source, R.id.tv_rcheck_show, "field 'tvRcheckShow'");
    // The signature image is clickable, and onViewClicked opens SignatureActivity for it.
    view = finder.findRequiredView(source, R.id.img_rcheck_show, "field 'imgRcheckShow' and method 'onViewClicked'");
    target.imgRcheckShow = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    // The remark field has no listener; the activity reads its text only when it posts the form.
    target.etRcheckRemark = (EditText) finder.findRequiredView(source, R.id.et_rcheck_remark, "field 'etRcheckRemark'");
    // Submit is bound last, and its click starts the activity's validation and upload chain.
    view = finder.findRequiredView(source, R.id.btn_rcheck_submit, "field 'btnRcheckSubmit' and method 'onViewClicked'");
    target.btnRcheckSubmit = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
  }

  /**
   * Clears every field that inject set, 28 in all, in the same order. The click listeners already
   * attached to the views are not removed. After reset the activity must not touch these fields
   * until inject runs again.
   */
  public static void reset(ReportCheckActivity target) {
    target.titleReportCheck = null;
    target.rbRcheckChefr = null;
    target.rbRcheckChefe = null;
    target.rbRcheckHelpr = null;
    target.rbRcheckHelpe = null;
    target.rbRcheckPlacer = null;
    target.rbRcheckPlacee = null;
    target.rbRcheckWorkr = null;
    target.rbRcheckWorke = null;
    target.rbRcheckFstorer = null;
    target.rbRcheckFstoree = null;
    target.rbRcheckTablewarer = null;
    target.rbRcheckTablewaree = null;
    target.rbRcheckWaterr = null;
    target.rbRcheckWatere = null;
    target.rbRcheckSampler = null;
    target.rbRcheckSamplee = null;
    target.rbRcheckForbiddenr = null;
    target.rbRcheckForbiddene = null;
    target.rbRcheckInvoicer = null;
    target.rbRcheckInvoicee = null;
    target.rbRcheckDangeroush = null;
    target.rbRcheckDangerousn = null;
    target.ryReportCheck = null;
    target.tvRcheckShow = null;
    target.imgRcheckShow = null;
    target.etRcheckRemark = null;
    target.btnRcheckSubmit = null;
  }
}
