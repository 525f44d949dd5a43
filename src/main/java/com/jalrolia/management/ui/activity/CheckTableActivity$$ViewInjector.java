/*
 * Binds the views of a CheckTableActivity to its fields and routes the clickable ones to a single
 * handler. inject asks the ButterKnife Finder for each id inside source, casts the view to the
 * field's declared type and stores it on target. Six of the views also get a click listener that
 * passes the tapped view to target.onViewClicked, which tells them apart by id. reset nulls every
 * field that inject set, so it belongs after the views are no longer needed; it leaves the click
 * listeners on the views.
 */
package com.jalrolia.management.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

public class CheckTableActivity$$ViewInjector {
    /**
     * source is the object the Finder searches, such as the activity itself or a root view.
     * findRequiredView fails instead of returning null when an id is absent, and its last argument
     * names the field, and method where there is one, for that failure's message. Each cast must
     * match the view type in the layout, or inject throws ClassCastException partway through and
     * leaves some fields unset.
     */
    public static void inject(ButterKnife.Finder finder, final CheckTableActivity target, Object source) {
        target.titleCheckTable = (TitleBar) finder.findRequiredView(source, R.id.title_check_table, "field 'titleCheckTable'");
        // A clickable view is first held in a local so that the same object can be stored on
        // target and also given a listener. The description names both the field and the method,
        // so a missing view reports both.
        View view = finder.findRequiredView(source, R.id.img_check_show, "field 'imgCheckShow' and method 'onViewClicked'");
        target.imgCheckShow = (ImageView) view;
        // target is final so the anonymous listener can reach it. Every listener in inject
        // forwards the view it was given, and onViewClicked then switches on that view's id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v) {
                        target.onViewClicked(v);
                    }
                });
        target.imgCheckEnter = (ImageView) finder.findRequiredView(source, R.id.img_check_enter, "field 'imgCheckEnter'");
        target.tvCheckShow = (TextView) finder.findRequiredView(source, R.id.tv_check_show, "field 'tvCheckShow'");
        target.tvCheckName = (TextView) finder.findRequiredView(source, R.id.tv_check_name, "field 'tvCheckName'");
        target.tvCheckYn = (TextView) finder.findRequiredView(source, R.id.tv_check_yn, "field 'tvCheckYn'");
        target.etCheckRemark = (EditText) finder.findRequiredView(source, R.id.et_check_remark, "field 'etCheckRemark'");
        target.etCheckAdreason = (EditText) finder.findRequiredView(source, R.id.et_check_AdReason, "field 'etCheckAdreason'");
        target.etCheckAdsugest = (EditText) finder.findRequiredView(source, R.id.et_check_AdSugest, "field 'etCheckAdsugest'");
        target.llCheckName = (LinearLayout) finder.findRequiredView(source, R.id.ll_check_name, "field 'llCheckName'");
        // The yes/no row is clickable as a whole, not only its text. The two rows below it are
        // plain fields; the activity shows or hides them when this row is tapped.
        View view1 = finder.findRequiredView(source, R.id.ll_check_IsAd, "field 'llCheckIsAd' and method 'onViewClicked'");
        target.llCheckIsAd = (LinearLayout) view1;
        view1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v) {
                        target.onViewClicked(v);
                    }
                });
        target.llCheckIsAdreason = (LinearLayout) finder.findRequiredView(source, R.id.ll_check_AdReason, "field 'llCheckIsAdreason'");
        target.llCheckIsAdsugest = (LinearLayout) finder.findRequiredView(source, R.id.ll_check_AdSugest, "field 'llCheckIsAdsugest'");
        target.llCheckPlay = (LinearLayout) finder.findRequiredView(source, R.id.ll_check_play, "field 'llCheckPlay'");
        View view2 = finder.findRequiredView(source, R.id.btn_check_cancel, "field 'btnCheckCancel' and method 'onViewClicked'");
        target.btnCheckCancel = (Button) view2;
        view2.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v) {
                        target.onViewClicked(v);
                    }
                });
        View view3 = finder.findRequiredView(source, R.id.btn_check_submit, "field 'btnCheckSubmit' and method 'onViewClicked'");
        target.btnCheckSubmit = (Button) view3;
        view3.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v) {
                        target.onViewClicked(v);
                    }
                });
        View view4 = finder.findRequiredView(source, R.id.img_check_audio, "field 'imgCheckAudio' and method 'onViewClicked'");
        target.imgCheckAudio = (ImageView) view4;
        view4.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v) {
                        target.onViewClicked(v);
                    }
                });
        View view5 = finder.findRequiredView(source, R.id.img_check_play, "field 'imgCheckPlay' and method 'onViewClicked'");
        target.imgCheckPlay = (ImageView) view5;
        view5.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v) {
                        target.onViewClicked(v);
                    }
                });
        // The ripple image and the two audio text views have no listener; the activity changes
        // them as recording starts and stops.
        target.imgCheckRipple = (ImageView) finder.findRequiredView(source, R.id.img_check_ripple, "field 'imgCheckRipple'");
        target.tvCheckAudioState = (TextView) finder.findRequiredView(source, R.id.tv_check_audio_state, "field 'tvCheckAudioState'");
        target.tvCheckAudio = (TextView) finder.findRequiredView(source, R.id.tv_check_audio, "field 'tvCheckAudio'");
        // The checklist and the photo grid are two separate lists, one typed as the library's
        // XRecyclerView and one as a plain RecyclerView.
        target.xryCheckList = (XRecyclerView) finder.findRequiredView(source, R.id.xry_check_list, "field 'xryCheckList'");
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    }

    /**
     * Clears the references inject stored, in the same order. After this call any activity code
     * that reads these fields gets null and throws NullPointerException, while the listeners set
     * in inject stay on the views and still refer to target.
     */
    public static void reset(CheckTableActivity target) {
        target.titleCheckTable = null;
        target.imgCheckShow = null;
        target.imgCheckEnter = null;
        target.tvCheckShow = null;
        target.tvCheckName = null;
        target.tvCheckYn = null;
        target.etCheckRemark = null;
        target.etCheckAdreason = null;
        target.etCheckAdsugest = null;
        target.llCheckName = null;
        target.llCheckIsAd = null;
        target.llCheckIsAdreason = null;
        target.llCheckIsAdsugest = null;
        target.llCheckPlay = null;
        target.btnCheckCancel = null;
        target.btnCheckSubmit = null;
        target.imgCheckAudio = null;
        target.imgCheckPlay = null;
        target.imgCheckRipple = null;
        target.tvCheckAudioState = null;
        target.tvCheckAudio = null;
        target.xryCheckList = null;
        target.recyclerView = null;
    }
}
