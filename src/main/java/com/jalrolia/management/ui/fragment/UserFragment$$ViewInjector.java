/*
 * Connects UserFragment to its layout: inject stores seven views by id in the fragment's fields,
 * and reset clears all seven. The picture and the two rows also get click listeners that pass the
 * tapped view to target.onViewClicked.
 */
package com.jalrolia.management.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrolia.management.R;

public class UserFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserFragment target, Object source) {
    View view;
    // findRequiredView throws if the id is missing; the text names the field and method for that
    // error.
    view = finder.findRequiredView(source, R.id.img_pic, "field 'imgPic' and method 'onViewClicked'");
    target.imgPic = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_my_setting, "field 'mySetting' and method 'onViewClicked'");
    target.mySetting = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_manage_note, "field 'manageNote' and method 'onViewClicked'");
    target.manageNote = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The four text views are only stored and get no listener.
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_org_name, "field 'tvOrgName'");
    target.tvOrgName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = (TextView) view;
  }

  public static void reset(UserFragment target) {
    target.imgPic = null;
    target.mySetting = null;
    target.manageNote = null;
    target.tvUserName = null;
    target.tvOrgName = null;
    target.tvArea = null;
    target.tvPhoneNumber = null;
  }
}
