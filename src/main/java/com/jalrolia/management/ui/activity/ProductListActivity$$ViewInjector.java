/*
 * Binds the title bar, the product list and the layout shown when there are no products for
 * ProductListActivity, looking each up by resource id through the ButterKnife Finder; reset nulls
 * the same three fields. No listeners are attached here; taps on list items go through the
 * adapter's callback.
 */
package com.jalrolia.management.ui.activity;

import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

public class ProductListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProductListActivity target, Object source) {
    target.titleProlist = (TitleBar) finder.findRequiredView(source, R.id.title_prolist, "field 'titleProlist'");
    target.ryProlist = (XRecyclerView) finder.findRequiredView(source, R.id.ry_prolist, "field 'ryProlist'");
    target.llWwlProduct = (LinearLayout) finder.findRequiredView(source, R.id.ll_wwl_product, "field 'llWwlProduct'");
  }

  public static void reset(ProductListActivity target) {
    target.titleProlist = null;
    target.ryProlist = null;
    target.llWwlProduct = null;
  }
}
