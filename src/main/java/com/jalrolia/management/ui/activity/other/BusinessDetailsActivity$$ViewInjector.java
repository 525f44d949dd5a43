/*
 * Binds the BusinessDetailsActivity layout to the activity's fields and wires its click handling.
 * inject looks up each view by its resource id in source, casts it to the field's type and stores
 * it on target. Seven of those views also get a listener that forwards every click to
 * target.onViewClicked, which then branches on the clicked view's id. reset clears the same
 * eighteen fields so the activity stops referencing its views. inject must run after the content
 * view is set, because findRequiredView searches the already inflated hierarchy.
 */
package com.jalrolia.management.ui.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

/**
 * Description:BusinessDetailsActivity View Injector <br>
 */
public class BusinessDetailsActivity$$ViewInjector {
    /**
     * source is the object the Finder searches, here the activity passed through
     * ButterKnife.inject(this). The third argument of each findRequiredView describes the binding
     * and appears in the exception raised when a required id is missing, so every id below must
     * exist in the inflated layout.
     */
    public static void inject(ButterKnife.Finder finder, final BusinessDetailsActivity target, Object source) {
        // view is reused by bindings that need both a field and a listener, so a single lookup
        // serves both the cast and setOnClickListener.
        View view;
        target.titleBusiness = (TitleBar) finder.findRequiredView(source, R.id.title_business, "field 'titleBusiness'");
        target.tvBusinessName = (TextView) finder.findRequiredView(source, R.id.tv_business_name, "field 'tvBusinessName'");
        target.tvBusinessCode = (TextView) finder.findRequiredView(source, R.id.tv_business_code, "field 'tvBusinessCode'");
        target.tvBusinessUser = (TextView) finder.findRequiredView(source, R.id.tv_business_user, "field 'tvBusinessUser'");
        target.tvBusinessRange = (TextView) finder.findRequiredView(source, R.id.tv_business_range, "field 'tvBusinessRange'");
        target.tvBusinessAddress = (TextView) finder.findRequiredView(source, R.id.tv_business_address, "field 'tvBusinessAddress'");
        // This view is bound to a field and a method, so it is looked up once and the description
        // names both, so a missing id reports everything that depended on it.
        view = finder.findRequiredView(source, R.id.tv_business_prove, "field 'tvBusinessProve' and method 'onViewClicked'");
        target.tvBusinessProve = (TextView) view;
        // target is final so the anonymous listener can capture it; the listener passes on the
        // clicked view, whose id lets onViewClicked pick its branch.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_business_status, "field 'tvBusinessStatus' and method 'onViewClicked'");
        target.tvBusinessStatus = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_business_health, "field 'tvBusinessHealth' and method 'onViewClicked'");
        target.tvBusinessHealth = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_business_monitoring, "field 'tvBusinessMonitoring' and method 'onViewClicked'");
        target.tvBusinessMonitoring = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvBusinessSafety gets only a field and no listener; the activity sets its text and its
        // container's visibility from intent data rather than from clicks.
        target.tvBusinessSafety = (TextView) finder.findRequiredView(source, R.id.tv_business_safety, "field 'tvBusinessSafety'");
        view = finder.findRequiredView(source, R.id.btn_business_dynamic, "field 'btnBusinessDynamic' and method 'onViewClicked'");
        target.btnBusinessDynamic = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_business_static, "field 'btnBusinessStatic' and method 'onViewClicked'");
        target.btnBusinessStatic = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_business_daily, "field 'btnBusinessDaily' and method 'onViewClicked'");
        target.btnBusinessDaily = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three image views are bound without listeners here; the activity attaches their
        // click listeners itself when the matching text view is tapped.
        target.imgBusinessOkbook = (ImageView) finder.findRequiredView(source, R.id.img_business_okbook, "field 'imgBusinessOkbook'");
        target.imgBusinessZhizhao = (ImageView) finder.findRequiredView(source, R.id.img_business_zhizhao, "field 'imgBusinessZhizhao'");
        target.imgBusinessJianKang = (ImageView) finder.findRequiredView(source, R.id.img_business_jianKang, "field 'imgBusinessJianKang'");
        target.llBusinessSafety = (LinearLayout) finder.findRequiredView(source, R.id.ll_business_safety, "field 'llBusinessSafety'");
    }

    /**
     * Sets every field that inject filled back to null so the activity no longer references its
     * views; listeners already attached to the views are left in place.
     */
    public static void reset(BusinessDetailsActivity target) {
        target.titleBusiness = null;
        target.tvBusinessName = null;
        target.tvBusinessCode = null;
        target.tvBusinessUser = null;
        target.tvBusinessRange = null;
        target.tvBusinessAddress = null;
        target.tvBusinessProve = null;
        target.tvBusinessStatus = null;
        target.tvBusinessHealth = null;
        target.tvBusinessMonitoring = null;
        target.tvBusinessSafety = null;
        target.btnBusinessDynamic = null;
        target.btnBusinessStatic = null;
        target.btnBusinessDaily = null;
        target.imgBusinessOkbook = null;
        target.imgBusinessZhizhao = null;
        target.imgBusinessJianKang = null;
        target.llBusinessSafety = null;
    }
}
