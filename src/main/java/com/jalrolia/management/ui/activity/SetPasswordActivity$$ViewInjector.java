/*
 * Binds the set-password screen's views to SetPasswordActivity's fields and routes the
 * show-password icon and the confirm button to its onViewClicked, while reset clears the same
 * fields. inject expects source to already hold the inflated layout, so it runs after
 * setContentView.
 */
package com.jalrolia.management.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

public class SetPasswordActivity$$ViewInjector {
  /**
   * Each id is looked up in source, cast to the field's type and stored on target. The quoted text
   * names the field, and the handler where there is one, for the error raised when the id is
   * missing from the layout.
   */
  public static void inject(ButterKnife.Finder finder, final SetPasswordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_set_password, "field 'titleSetPassword'");
    target.titleSetPassword = (TitleBar) view;
    view = finder.findRequiredView(source, R.id.et_set_phone, "field 'etSetPhone'");
    target.etSetPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_set_password, "field 'etSetPassword'");
    target.etSetPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.img_set_showpassword, "field 'imgSetShowpassword' and method 'onViewClicked'");
    target.imgSetShowpassword = (ImageView) view;
    // The listener passes on the clicked view itself, so onViewClicked can tell the icon and the
    // button apart by id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.et_conf_password, "field 'etConfPassword'");
    target.etConfPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_set_sure, "field 'btnSetSure' and method 'onViewClicked'");
    target.btnSetSure = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
  }
  /**
   * Nulls exactly the six fields inject set. The listeners already attached to the views are not
   * removed here.
   */
  public static void reset(SetPasswordActivity target) {
    target.titleSetPassword = null;
    target.etSetPhone = null;
    target.etSetPassword = null;
    target.imgSetShowpassword = null;
    target.etConfPassword = null;
    target.btnSetSure = null;
  }
}
