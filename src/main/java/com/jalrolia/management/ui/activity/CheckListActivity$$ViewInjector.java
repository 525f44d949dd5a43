/*
 * Binds CheckListActivity's title bar and refreshable list to the views with those ids in source;
 * reset nulls both references. Injection fails with the quoted description if either id is missing
 * from the layout.
 */
package com.jalrolia.management.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

public class CheckListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CheckListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_check_list, "field 'titleCheckList'");
    target.titleCheckList = (TitleBar) view;
    view = finder.findRequiredView(source, R.id.ry_check_list, "field 'ryCheckList'");
    target.ryCheckList = (XRecyclerView) view;
  }

  public static void reset(CheckListActivity target) {
    target.titleCheckList = null;
    target.ryCheckList = null;
  }
}
