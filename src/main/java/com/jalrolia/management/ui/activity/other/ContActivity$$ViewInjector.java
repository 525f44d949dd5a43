/*
 * Binds ContActivity's title bar and web view by id from source in inject, attaches no listeners,
 * and reset sets both fields back to null.
 */
package com.jalrolia.management.ui.activity.other;

import android.webkit.WebView;

import butterknife.ButterKnife;

import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

/**
 * Description:ContActivity View Injector <br>
 */
public class ContActivity$$ViewInjector {
    /**
     * Both lookups must succeed in the inflated layout, or an exception naming the field is
     * raised.
     */
    public static void inject(ButterKnife.Finder finder, final ContActivity target, Object source) {
        target.titleCont = (TitleBar) finder.findRequiredView(source, R.id.title_cont, "field 'titleCont'");
        target.wvCont = (WebView) finder.findRequiredView(source, R.id.wv_cont, "field 'wvCont'");
    }

    public static void reset(ContActivity target) {
        target.titleCont = null;
        target.wvCont = null;
    }
}
