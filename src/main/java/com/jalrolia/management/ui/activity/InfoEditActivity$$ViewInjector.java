/*
 * Wires InfoEditActivity's profile rows to its fields. The icon, nickname, gender, birthday and
 * address rows each get a click listener that calls onViewClicked; the title bar and avatar image
 * are bound without listeners. reset clears all seven fields.
 */
package com.jalrolia.management.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

public class InfoEditActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final InfoEditActivity target, Object source) {
    // Each findRequiredView call fails on a missing id instead of yielding null, so after inject
    // every field listed in reset refers to a view of the source.
    target.titleInfoEdit = (TitleBar) finder.findRequiredView(source, R.id.title_info_edit, "field 'titleInfoEdit'");
    View view;
    view = finder.findRequiredView(source, R.id.ll_icon, "field 'llIcon' and method 'onViewClicked'");
    target.llIcon = (LinearLayout) view;
    // All five row listeners funnel into one method with the clicked view, leaving the choice of
    // action to the switch on its id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_nick, "field 'llNick' and method 'onViewClicked'");
    target.llNick = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_gender, "field 'llGender' and method 'onViewClicked'");
    target.llGender = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onViewClicked'");
    target.llBirthday = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Bound last and with no listener; this is the image the cropped avatar is later loaded into.
    target.ImgInfo = (ImageView) finder.findRequiredView(source, R.id.img_info, "field 'ImgInfo'");
  }

  public static void reset(InfoEditActivity target) {
    target.titleInfoEdit = null;
    target.llIcon = null;
    target.llNick = null;
    target.llGender = null;
    target.llBirthday = null;
    target.llAddress = null;
    target.ImgInfo = null;
  }
}
