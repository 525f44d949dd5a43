/*
 * Shows one company's details passed in by the starting Intent and opens a check list for it.
 * onCreate inflates the layout, binds views through ButterKnife, sets up the title bar, then calls
 * initData, which copies the extras into the text views and keeps the Id extra in a field. The
 * dynamic and daily buttons share onViewClicked, which starts CheckListActivity with that id as
 * cid and companyType "2". The two differ only in Type: "2" for dynamic, "1" for daily. initData
 * must run after inject, since it writes into the bound views.
 */
package com.jalrolia.management.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalrolia.management.R;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.utils.TitleBar;

/**
 * 其他企业详情
 */
public class OtherFirmDetailsActivity extends BaseActivity {

    @InjectView(R.id.title_other_details)
    TitleBar titleOtherDetails;
    //    企业名称
    @InjectView(R.id.tv_other_name)
    TextView tvOtherName;
    @InjectView(R.id.tv_other_code)
    TextView tvOtherCode;
    //    法人
    @InjectView(R.id.tv_other_person)
    TextView tvOtherPerson;
    //    联系电话
    @InjectView(R.id.tv_other_tel)
    TextView tvOtherTel;
    //    地址
    @InjectView(R.id.tv_other_address)
    TextView tvOtherAddress;
    //    动态评定
    @InjectView(R.id.btn_other_dynamic)
    Button btnOtherDynamic;
    //    静态评定
    @InjectView(R.id.btn_details_static)
    Button btnDetailsStatic;
    //    日常检查
    @InjectView(R.id.btn_other_daily)
    Button btnOtherDaily;
    /**
     * Company id from the Id extra, set in initData and sent as cid by both buttons; it stays null
     * if the extra is missing.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_firm_details);
        // Must follow setContentView so the ids can be found, and precede initData, which uses the
        // bound views.
        ButterKnife.inject(this);

        titleOtherDetails.setLeftVisible();
        titleOtherDetails.setTitle("企业详情");

        initData();
    }
    //页面数据赋值
    private void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("Id");

        String name = intent.getStringExtra("Name");
        // Each missing extra falls back to an empty string, so its row shows blank text.
        tvOtherName.setText(name != null ? name : "");

        String code = intent.getStringExtra("Code");
        tvOtherCode.setText(code != null ? code : "");

        String tel = intent.getStringExtra("TelPhone");
        tvOtherTel.setText(tel != null ? tel : "");

        String person = intent.getStringExtra("Person");
        tvOtherPerson.setText(person != null ? person : "");

        String address = intent.getStringExtra("Address");
        tvOtherAddress.setText(address != null ? address : "");

    }

    /**
     * btn_details_static is not listed, so this handler never sees it.
     */
    @OnClick({R.id.btn_other_dynamic, R.id.btn_other_daily})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_other_dynamic:
                Intent intent = new Intent(this,CheckListActivity.class);
                //动态评定
                intent.putExtra("cid",id);
                intent.putExtra("companyType","2");
                // Type "2" selects the dynamic rating list; the daily case below uses "1".
                intent.putExtra("Type","2");
                startActivity(intent);
                break;
            case R.id.btn_other_daily:
                Intent intent2 = new Intent(this,CheckListActivity.class);
                //日常检查
                intent2.putExtra("cid",id);
                intent2.putExtra("companyType","2");
                intent2.putExtra("Type","1");
                startActivity(intent2);
                break;
        }
    }
}
