/*
 * Binds the views of a ManageActivity layout to its fields. Both the search icon and the area row
 * send clicks to one onViewClicked, which tells them apart by view id. Each lookup uses
 * findRequiredView with a description naming the field, which ButterKnife reports if that id is
 * missing. reset nulls the same seven fields.
 */
package com.jalrolia.management.ui.activity.other;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

public class ManageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ManageActivity target, Object source){
    target.titleManage=((TitleBar)finder.findRequiredView(source,R.id.title_manage,"field 'titleManage'"));
    target.etManageSearch=((EditText)finder.findRequiredView(source,R.id.et_manage_search,"field 'etManageSearch'"));
    // Clickable views are held in the local view so each can be stored in its field and also given
    // a listener.
    View view = finder.findRequiredView(source, R.id.img_manage_search, "field 'imgManageSearch' and method 'onViewClicked'");
    target.imgManageSearch=(ImageView)view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvManageArea=((TextView)finder.findRequiredView(source,R.id.tv_manage_area,"field 'tvManageArea'"));
    // The local is reused for the second clickable view; both listeners route to the same
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_manage_area, "field 'llManageArea' and method 'onViewClicked'");
    target.llManageArea=(LinearLayout)view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llManageWwl=((LinearLayout)finder.findRequiredView(source,R.id.ll_manage_wwl,"field 'llManageWwl'"));
    target.ryManage=((XRecyclerView)finder.findRequiredView(source,R.id.ry_manage,"field 'ryManage'"));
  }

  /**
   * Clears field references only; the two click listeners set in inject stay attached to their
   * views.
   */
  public static void reset(ManageActivity target){
    target.titleManage=null;
    target.etManageSearch=null;
    target.imgManageSearch=null;
    target.tvManageArea=null;
    target.llManageArea=null;
    target.llManageWwl=null;
    target.ryManage=null;
  }
}
