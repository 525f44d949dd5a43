/*
 * Binds OtherFirmActivity's title bar, search box, search button, list and empty-state layout to
 * their layout ids when the activity's ButterKnife.inject call runs, and undoes the binding in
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

public class OtherFirmActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final OtherFirmActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_other_firm, "field 'titleOtherFirm'");
        target.titleOtherFirm = (TitleBar) view;
        view = finder.findRequiredView(source, R.id.et_Search_other_firm, "field 'etSearchOtherFirm'");
        target.etSearchOtherFirm = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_search_other_firm, "field 'tvSearchOtherFirm' and method 'onViewClicked'");
        target.tvSearchOtherFirm = (TextView) view;
        // A click on the search button is forwarded to onViewClicked with the clicked view, and
        // the activity switches on that view's id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ry_other_firm, "field 'ryOtherFirm'");
        target.ryOtherFirm = (XRecyclerView) view;
        view = finder.findRequiredView(source, R.id.ll_wwl_other_firm, "field 'llWwlOtherFirm'");
        target.llWwlOtherFirm = (LinearLayout) view;
    }

    /**
     * Sets each bound field back to null so the activity no longer references its views.
     */
    public static void reset(OtherFirmActivity target) {
        target.titleOtherFirm = null;
        target.etSearchOtherFirm = null;
        target.tvSearchOtherFirm = null;
        target.ryOtherFirm = null;
        target.llWwlOtherFirm = null;
    }
}
