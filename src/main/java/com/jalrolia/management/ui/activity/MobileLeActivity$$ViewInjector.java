/*
 * Binds MobileLeActivity's title bar, search box, search button, list and empty-state layout to
 * their layout ids when the activity's ButterKnife.inject call runs, and clears them again in
 * reset. findRequiredView fails if a view is missing, and the description string names the field
 * it was meant for.
 */
package com.jalrolia.management.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

public class MobileLeActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MobileLeActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_mobile, "field 'titleMobile'");
        target.titleMobile = (TitleBar) view;
        view = finder.findRequiredView(source, R.id.et_Search, "field 'etSearch'");
        target.etSearch = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = (TextView) view;
        // A click on the search button is passed to onViewClicked with the clicked view, and the
        // activity switches on that view's id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ry_mobile, "field 'ryMobile'");
        target.ryMobile = (XRecyclerView) view;
        view = finder.findRequiredView(source, R.id.ll_wwl, "field 'llWwl'");
        target.llWwl = (LinearLayout) view;
    }

    /**
     * Sets each bound field back to null so the activity stops holding its views.
     */
    public static void reset(MobileLeActivity target) {
        target.titleMobile = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.ryMobile = null;
        target.llWwl = null;
    }
}
