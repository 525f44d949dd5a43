/*
 * Binds the twenty-four view fields of FirmDetailsActivity by resource id and attaches click
 * listeners to seven of them. Every listener forwards to the activity's single onViewClicked,
 * which tells the views apart by their id. reset sets all twenty-four fields back to null.
 */
package com.jalrolia.management.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

public class FirmDetailsActivity$$ViewInjector {
  /**
   * Each lookup fails when its id is missing from the layout, and its string names the field, plus
   * the method for clickable views, for that error; each cast relies on the widget type behind
   * that id.
   */
  public static void inject(ButterKnife.Finder finder, final FirmDetailsActivity target, Object source) {
    target.titleDetails = (TitleBar) finder.findRequiredView(source, R.id.title_details, "field 'titleDetails'");
    target.tvDetailsName = (TextView) finder.findRequiredView(source, R.id.tv_details_name, "field 'tvDetailsName'");
    target.tvDetailsCode = (TextView) finder.findRequiredView(source, R.id.tv_details_code, "field 'tvDetailsCode'");
    target.tvDetailsTel = (TextView) finder.findRequiredView(source, R.id.tv_details_tel, "field 'tvDetailsTel'");
    target.tvDetailsAddress = (TextView) finder.findRequiredView(source, R.id.tv_details_address, "field 'tvDetailsAddress'");
    // The view variable is reused for every clickable widget: each one is stored in its field and
    // given its listener before the next lookup overwrites the variable.
    View view;
    view = finder.findRequiredView(source, R.id.tv_firm_show, "field 'tvFirmShow' and method 'onViewClicked'");
    target.tvFirmShow = (TextView) view;
    // The anonymous listener captures the final target and passes the clicked view on, so the
    // activity's switch on view id decides what happens.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.tvScope = (TextView) finder.findRequiredView(source, R.id.tv_scope, "field 'tvScope'");
    // Clicks on tvMscope toggle tvScope and swap the arrow in imgFirmEnter1, so all three fields
    // must be bound before the first click.
    view = finder.findRequiredView(source, R.id.tv_mscope, "field 'tvMscope' and method 'onViewClicked'");
    target.tvMscope = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // tvCheckcount gets no listener here; the activity attaches its own click listener in
    // onCreate, after inject has run.
    target.tvCheckcount = (TextView) finder.findRequiredView(source, R.id.tv_CheckCount, "field 'tvCheckcount'");
    target.tvDeadline = (TextView) finder.findRequiredView(source, R.id.tv_deadline, "field 'tvDeadline'");
    target.imgFirmShow = (ImageView) finder.findRequiredView(source, R.id.img_firm_show, "field 'imgFirmShow'");
    target.imgFirmEnter = (ImageView) finder.findRequiredView(source, R.id.img_firm_enter, "field 'imgFirmEnter'");
    target.imgFirmcou = (ImageView) finder.findRequiredView(source, R.id.img_firm_cou, "field 'imgFirmcou'");
    target.imgFirmEnter1 = (ImageView) finder.findRequiredView(source, R.id.img_firm_enter1, "field 'imgFirmEnter1'");
    // The three check buttons share the one handler, which tells them apart only by their ids.
    view = finder.findRequiredView(source, R.id.btn_details_dynamic, "field 'btnDetailsDynamic' and method 'onViewClicked'");
    target.btnDetailsDynamic = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_details_static, "field 'btnDetailsStatic' and method 'onViewClicked'");
    target.btnDetailsStatic = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_details_daily, "field 'btnDetailsDaily' and method 'onViewClicked'");
    target.btnDetailsDaily = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Because the listener sits on the LinearLayout itself, the whole product row takes the click,
    // not just a child view.
    view = finder.findRequiredView(source, R.id.ll_firm_product, "field 'llFirmProduct' and method 'onViewClicked'");
    target.llFirmProduct = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.llFirmSafety = (LinearLayout) finder.findRequiredView(source, R.id.ll_firm_safety, "field 'llFirmSafety'");
    target.slShow = (ScrollView) finder.findRequiredView(source, R.id.sl_show, "field 'slShow'");
    target.tvShow = (TextView) finder.findRequiredView(source, R.id.tv_show, "field 'tvShow'");
    // tvFirmMonitoring is bound without a listener; the activity sets one in onCreate that opens
    // the monitoring page.
    target.tvFirmMonitoring = (TextView) finder.findRequiredView(source, R.id.tv_firm_monitoring, "field 'tvFirmMonitoring'");
    target.tvFirmSafety = (TextView) finder.findRequiredView(source, R.id.tv_firm_safety, "field 'tvFirmSafety'");
    // The layout id and the field name differ in letter case; the message string uses the field
    // name.
    view = finder.findRequiredView(source, R.id.tv_firm_sourceUrl, "field 'tvFirmSourceurl' and method 'onViewClicked'");
    target.tvFirmSourceurl = (TextView) view;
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

  /**
   * Nulling the fields drops the activity's references to the views; the listeners attached in
   * inject remain set on the views themselves.
   */
  public static void reset(FirmDetailsActivity target) {
    target.titleDetails = null;
    target.tvDetailsName = null;
    target.tvDetailsCode = null;
    target.tvDetailsTel = null;
    target.tvDetailsAddress = null;
    target.tvFirmShow = null;
    target.tvScope = null;
    target.tvMscope = null;
    target.tvCheckcount = null;
    target.tvDeadline = null;
    target.imgFirmShow = null;
    target.imgFirmEnter = null;
    target.imgFirmcou = null;
    target.imgFirmEnter1 = null;
    target.btnDetailsDynamic = null;
    target.btnDetailsStatic = null;
    target.btnDetailsDaily = null;
    target.llFirmProduct = null;
    target.llFirmSafety = null;
    target.slShow = null;
    target.tvShow = null;
    target.tvFirmMonitoring = null;
    target.tvFirmSafety = null;
    target.tvFirmSourceurl = null;
  }
}
