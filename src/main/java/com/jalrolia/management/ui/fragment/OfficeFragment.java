/*
 * Shows a menu of ten rows, each of which opens one screen. The rows are bound in onCreateView and
 * released in onDestroyView. A tap reaches onViewClicked, which picks the activity by the tapped
 * view's id and starts it with no extras.
 */
package com.jalrolia.management.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalrolia.management.R;
import com.jalrolia.management.base.BaseFragment;
import com.jalrolia.management.ui.activity.MobileLeActivity;
import com.jalrolia.management.ui.activity.OtherFirmActivity;
import com.jalrolia.management.ui.activity.other.ContActivity;
import com.jalrolia.management.ui.activity.other.FirmManageActivity;
import com.jalrolia.management.ui.activity.other.InfoActivity;
import com.jalrolia.management.ui.activity.other.ManageActivity;
import com.jalrolia.management.ui.activity.other.NoticeActivity;
import com.jalrolia.management.ui.activity.other.ProductManageActivity;
import com.jalrolia.management.ui.activity.other.ReportActivity;
import com.jalrolia.management.ui.activity.other.RiskActivity;

public class OfficeFragment extends BaseFragment {


    /**
     * The ten row fields are filled by OfficeFragment$$ViewInjector and are null after
     * onDestroyView.
     */
    @InjectView(R.id.ll_mobile)
    LinearLayout llMobile;
    @InjectView(R.id.ll_firm)
    LinearLayout llFirm;
    @InjectView(R.id.ll_product)
    LinearLayout llProduct;
    @InjectView(R.id.ll_risk)
    LinearLayout llRisk;
    @InjectView(R.id.ll_report)
    LinearLayout llReport;
    @InjectView(R.id.ll_manage)
    LinearLayout llManage;
    @InjectView(R.id.ll_train_notice)
    LinearLayout llTrainNotice;
    @InjectView(R.id.ll_complain_info)
    LinearLayout llComplainInfo;
    @InjectView(R.id.ll_area_cont)
    LinearLayout llAreaCont;
    @InjectView(R.id.ll_other_firm)
    LinearLayout llOtherFirm;

    @Override
    protected View initView() {
        return View.inflate(mContext, R.layout.fragment_office, null);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding wires every row's click listener to onViewClicked, so taps work only after this
        // call.
        ButterKnife.inject(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the fields here stops the fragment from holding rows of a view that is gone.
        ButterKnife.reset(this);
    }

    /**
     * The ids listed here must match the switch cases; an id with no case does nothing when
     * tapped. Adding a row takes a field, an id in this list, a case below and an entry in the
     * injector.
     */
    @OnClick({R.id.ll_mobile, R.id.ll_firm, R.id.ll_product, R.id.ll_risk, R.id.ll_report, R.id.ll_manage, R.id.ll_train_notice, R.id.ll_complain_info, R.id.ll_area_cont,R.id.ll_other_firm})
    public void onViewClicked(View view) {
        // For example, a tap on ll_report starts ReportActivity and a tap on ll_other_firm starts
        // OtherFirmActivity, each through a fresh Intent built from getActivity().
        switch (view.getId()) {
            case R.id.ll_mobile:
                startActivity(new Intent(getActivity(), MobileLeActivity.class));
                break;
            case R.id.ll_firm:
                startActivity(new Intent(getActivity(), FirmManageActivity.class));

                break;
            case R.id.ll_product:

                startActivity(new Intent(getActivity(), ProductManageActivity.class));

                break;
            case R.id.ll_risk:
                startActivity(new Intent(getActivity(), RiskActivity.class));

                break;
            case R.id.ll_report:

                startActivity(new Intent(getActivity(), ReportActivity.class));
                break;
            case R.id.ll_manage:

                startActivity(new Intent(getActivity(), ManageActivity.class));
                break;
            case R.id.ll_train_notice:

                startActivity(new Intent(getActivity(), NoticeActivity.class));

                break;
            case R.id.ll_complain_info:

                startActivity(new Intent(getActivity(), InfoActivity.class));

                break;
            case R.id.ll_area_cont:
                startActivity(new Intent(getActivity(), ContActivity.class));

                break;
            case R.id.ll_other_firm:

                startActivity(new Intent(getActivity(), OtherFirmActivity.class));
                break;
        }
    }
}
