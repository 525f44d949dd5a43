/*
 * Shows one business's details from the launching Intent and lets the user open its images, a
 * live-monitoring page and check lists. onCreate inflates the layout, binds views through
 * ButterKnife, sets up the title bar and calls ShowData. ShowData copies the Intent extras into
 * the text views, keeps id, companyType and three image URLs in fields, and starts Glide loads
 * into the three image views. onViewClicked later reads those fields: three text views toggle
 * their image's visibility using the prove/status/health flags, and other ids start WebActivity or
 * CheckListActivity with id and companyType.
 */
package com.jalrolia.management.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalrolia.management.R;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.ui.activity.CheckListActivity;
import com.jalrolia.management.ui.activity.mine.WebActivity;
import com.jalrolia.management.utils.TitleBar;

/**
 * Description: <商家详情><br>
 */
public class BusinessDetailsActivity extends BaseActivity {
    @InjectView(R.id.title_business)
    TitleBar titleBusiness;
    @InjectView(R.id.tv_business_name)
    TextView tvBusinessName;
    @InjectView(R.id.tv_business_code)
    TextView tvBusinessCode;
    @InjectView(R.id.tv_business_user)
    TextView tvBusinessUser;
    @InjectView(R.id.tv_business_range)
    TextView tvBusinessRange;
    @InjectView(R.id.tv_business_address)
    TextView tvBusinessAddress;
    @InjectView(R.id.tv_business_prove)
    TextView tvBusinessProve;
    @InjectView(R.id.tv_business_status)
    TextView tvBusinessStatus;
    @InjectView(R.id.tv_business_health)
    TextView tvBusinessHealth;
    @InjectView(R.id.tv_business_monitoring)
    TextView tvBusinessMonitoring;
    @InjectView(R.id.tv_business_safety)
    TextView tvBusinessSafety;
    @InjectView(R.id.btn_business_dynamic)
    Button btnBusinessDynamic;
    @InjectView(R.id.btn_business_static)
    Button btnBusinessStatic;
    @InjectView(R.id.btn_business_daily)
    Button btnBusinessDaily;
    @InjectView(R.id.img_business_jianKang)
    ImageView imgBusinessJianKang;
    @InjectView(R.id.img_business_okbook)
    ImageView imgBusinessOkbook;
    @InjectView(R.id.img_business_zhizhao)
    ImageView imgBusinessZhizhao;
    @InjectView(R.id.ll_business_safety)
    LinearLayout llBusinessSafety;

    /**
     * id and companyType are filled by ShowData and forwarded to the monitoring URL and to
     * CheckListActivity; the "0" default is overwritten by the Intent value, which is null when
     * the extra is missing.
     */
    private String id;
    private String companyType="0";
    /**
     * Each flag is true when the next tap should show its image; a tap that shows it sets the flag
     * false, and the following tap hides it and sets it true.
     */
    boolean prove=true,status=true,health=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_details);
        // Binding must follow setContentView because ButterKnife searches the inflated layout; the
        // title bar calls and ShowData below rely on the bound fields.
        ButterKnife.inject(this);

        titleBusiness.setLeftVisible();
        titleBusiness.setTitle("商家详情");
        ShowData(getIntent());
    }


    @OnClick({R.id.tv_business_prove, R.id.tv_business_status, R.id.tv_business_health, R.id.tv_business_monitoring,R.id.btn_business_dynamic, R.id.btn_business_static, R.id.btn_business_daily})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Example: the first tap makes imgBusinessOkbook visible and attaches a listener that
            // opens ImageShowActivity with the okbook URL, the second tap hides it, and the third
            // shows it again with a fresh listener replacing the old one.
            case R.id.tv_business_prove:
                if (prove)
                {
                    imgBusinessOkbook.setVisibility(View.VISIBLE);
                    imgBusinessOkbook.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // okbook is read when the image is tapped, so the listener uses
                            // whatever value the field holds at that moment.
                            ImageShowActivity.into(BusinessDetailsActivity.this,okbook,"备案证");
                        }
                    });
                    prove=false;
                }
                else
                {
                    imgBusinessOkbook.setVisibility(View.GONE);
                    prove=true;
                }
                break;
            case R.id.tv_business_status:
                if (status)
                {
                    imgBusinessZhizhao.setVisibility(View.VISIBLE);
                    imgBusinessZhizhao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImageShowActivity.into(BusinessDetailsActivity.this,zhizhao,"营业资质");
                        }
                    });
                    status=false;
                }
                else
                {
                    imgBusinessZhizhao.setVisibility(View.GONE);
                    status=true;
                }
                break;
            // Same toggle as above; the flag is flipped before the listener is attached, which
            // changes nothing because both happen in the same call.
            case R.id.tv_business_health:
                if (health)
                {
                    imgBusinessJianKang.setVisibility(View.VISIBLE);
                    health=false;
                    imgBusinessJianKang.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImageShowActivity.into(BusinessDetailsActivity.this,jianKang,"健康证");
                        }
                    });
                }
                else
                {
                    imgBusinessJianKang.setVisibility(View.GONE);
                    health=true;
                }
                break;
            case R.id.tv_business_monitoring:
                // The URL is built by string concatenation, so a null id appears as the literal
                // text null in the query.
                WebActivity.showWebview(this,"http://www.food-supervision.example/jianguan/app/Player.aspx?id="+id+"&type=1", "实时监控");
                break;
            // The dynamic and daily buttons open the same CheckListActivity with the same cid and
            // companyType extras and differ only in the Type extra, "2" versus "1".
            case R.id.btn_business_dynamic:
                intent = new Intent(this, CheckListActivity.class);
                intent.putExtra("cid", id);
                intent.putExtra("companyType", companyType);
                intent.putExtra("Type", "2");
                startActivity(intent);
                break;
            case R.id.btn_business_daily:
                intent = new Intent(this, CheckListActivity.class);
                intent.putExtra("cid", id);
                intent.putExtra("companyType", companyType);
                intent.putExtra("Type", "1");
                startActivity(intent);
                break;
        }
    }
    /**
     * Image URLs kept by ShowData for the listeners that open ImageShowActivity; each one is null
     * when the launching Intent lacks that extra.
     */
    String okbook,zhizhao,jianKang;
    /**
     * Reads every extra by key, so the caller must use these same keys; a missing extra yields
     * null, and TextView.setText shows null as empty text.
     */
    private void ShowData(Intent intent) {
        id = intent.getStringExtra("id");
        String sbuName = intent.getStringExtra("sbuName");
        companyType = intent.getStringExtra("companyType");
        tvBusinessName.setText(sbuName);
        String code = intent.getStringExtra("code");
        tvBusinessCode.setText(code);
        String userName = intent.getStringExtra("name");
        tvBusinessUser.setText(userName);
        String range = intent.getStringExtra("section");//服务范围
        tvBusinessRange.setText(range);
        String address = intent.getStringExtra("assignArea");
        tvBusinessAddress.setText(address);

        okbook=intent.getStringExtra("okbook");
        // Glide loads each image into its view even while the view may be hidden, so the fetch is
        // already under way when a toggle first shows it.
        Glide.with(this).load(okbook).into(imgBusinessOkbook);
        zhizhao=intent.getStringExtra("zhizhao");
        Glide.with(this).load(zhizhao).into(imgBusinessZhizhao);
        jianKang=intent.getStringExtra("jianKang");
        Glide.with(this).load(jianKang).into(imgBusinessJianKang);

        // A missing safe extra hides the whole safety container rather than showing an empty
        // label; otherwise the container is shown and filled with the text.
        String safe = intent.getStringExtra("safe");
        if (safe == null) {
            llBusinessSafety.setVisibility(View.GONE);
        } else {
            llBusinessSafety.setVisibility(View.VISIBLE);
            tvBusinessSafety.setText(safe == null ? "未填写" : safe);
        }

    }

}
