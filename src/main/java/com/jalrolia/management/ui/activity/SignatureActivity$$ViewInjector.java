/*
 * Binds the signature screen's title bar, its clear and save labels and its drawing view to
 * SignatureActivity's fields, and sends clicks on both labels to its onViewClicked. reset nulls
 * the same four fields.
 */
package com.jalrolia.management.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrolia.management.R;
import com.jalrolia.management.utils.GestureSignatureView;
import com.jalrolia.management.utils.TitleBar;

public class SignatureActivity$$ViewInjector {
  /**
   * Each required lookup fails, naming the quoted field, if the layout lacks the id. Both labels
   * share one handler that switches on the view id, and gsView is bound last without a listener.
   */
  public static void inject(ButterKnife.Finder finder, final SignatureActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_sign, "field 'titleSign'");
    target.titleSign = (TitleBar) view;
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.gs_view, "field 'gsView'");
    target.gsView = (GestureSignatureView) view;
  }
  public static void reset(SignatureActivity target) {
    target.titleSign = null;
    target.tvClear = null;
    target.tvSave = null;
    target.gsView = null;
  }
}
