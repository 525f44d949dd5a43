/*
 * Wires ProductManageActivity's layout views into its fields. inject finds each required view in
 * source by id, casts it to the field's type and stores it. It also gives the kind and area text
 * views click listeners that forward to onViewClicked. reset clears the same five fields so the
 * activity no longer holds the views.
 */
package com.jalrolia.management.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalrolia.management.R;
import com.jalrolia.management.utils.Title;

public class ProductManageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProductManageActivity target, Object source) {
    View view;
    // If the id is absent, findRequiredView fails with this description in its message; a view of
    // another type fails the cast on the next line.
    view = finder.findRequiredView(source, R.id.title_product_manage, "field 'titleProductManage'");
    target.titleProductManage = (Title) view;
    view = finder.findRequiredView(source, R.id.tv_product_kind, "field 'tvProductKind' and method 'onViewClicked'");
    target.tvProductKind = (TextView) view;
    // Both text views share one handler, and onViewClicked tells them apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_product_area, "field 'tvProductArea' and method 'onViewClicked'");
    target.tvProductArea = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ry_product, "field 'ryProduct'");
    target.ryProduct = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.ll_product_wwl, "field 'llProductWwl'");
    target.llProductWwl = (LinearLayout) view;
  }

  public static void reset(ProductManageActivity target) {
    target.titleProductManage = null;
    target.tvProductKind = null;
    target.tvProductArea = null;
    target.ryProduct = null;
    target.llProductWwl = null;
  }
}
