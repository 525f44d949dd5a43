/*
 * Binds the views of an InfoActivity layout to its fields and sends taps on the search icon to the
 * activity's onViewClicked. Each lookup goes through findRequiredView with a description naming
 * the field, and that description is what ButterKnife reports if the id is missing from the
 * layout. reset nulls the same eight fields.
 */
package com.jalrolia.management.ui.activity.other;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

public class InfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final InfoActivity target, Object source){
    target.titleInfo=((TitleBar)finder.findRequiredView(source,R.id.title_info,"field 'titleInfo'"));
    target.etInfoSearch=((EditText)finder.findRequiredView(source,R.id.et_info_search,"field 'etInfoSearch'"));
    // The search icon is kept in a local so it can be both stored in the field and given the click
    // listener.
    View view = finder.findRequiredView(source, R.id.img_info_search, "field 'imgInfoSearch' and method 'onViewClicked'");
    target.imgInfoSearch=(ImageView)view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbWaitReply=((RadioButton)finder.findRequiredView(source,R.id.rb_wait_reply,"field 'rbWaitReply'"));
    target.rbAlreadyReply=((RadioButton)finder.findRequiredView(source,R.id.rb_already_reply,"field 'rbAlreadyReply'"));
    target.rbNoReply=((RadioButton)finder.findRequiredView(source,R.id.rb_no_reply,"field 'rbNoReply'"));
    target.ryInfo=((XRecyclerView)finder.findRequiredView(source,R.id.ry_info,"field 'ryInfo'"));
    target.llInfoWwl=((LinearLayout)finder.findRequiredView(source,R.id.ll_info_wwl,"field 'llInfoWwl'"));
  }

  /**
   * Only clears the field references; it does not detach the click listener set in inject.
   */
  public static void reset(InfoActivity target){
    target.titleInfo=null;
    target.etInfoSearch=null;
    target.imgInfoSearch=null;
    target.rbWaitReply=null;
    target.rbAlreadyReply=null;
    target.rbNoReply=null;
    target.ryInfo=null;
    target.llInfoWwl=null;
  }
}
