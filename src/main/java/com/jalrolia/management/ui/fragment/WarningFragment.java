/*
 * Screen that shows only the fragment_warning layout, inflated from mContext with no parent view.
 */
package com.jalrolia.management.ui.fragment;

import android.view.View;

import com.jalrolia.management.R;
import com.jalrolia.management.base.BaseFragment;

public class WarningFragment extends BaseFragment {


    @Override
    protected View initView() {

        return View.inflate(mContext,R.layout.fragment_warning,null);
    }


}
