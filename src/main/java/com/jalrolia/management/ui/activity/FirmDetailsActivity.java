/*
 * Shows one company's details: onCreate reads the company id, name and other extras from the
 * launching intent, binds views, attaches listeners and starts one asynchronous details request.
 * The response fills the text views and stores the qualification image address and the
 * traceability link for later clicks. Until it arrives, faceImg and sourceUrl are null, so the
 * qualification row sends a null url extra and the traceability row shows a toast. The other rows
 * open check lists, the product list, the patrol count screen or a monitoring page, each passing
 * cid, and the scope row toggles a text block.
 */
package com.jalrolia.management.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalrolia.management.R;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.model.CompanyListInfo;
import com.jalrolia.management.model.FirmStatusInfo;
import com.jalrolia.management.net.HttpError;
import com.jalrolia.management.net.HttpManager;
import com.jalrolia.management.ui.activity.mine.WebActivity;
import com.jalrolia.management.ui.activity.other.PatrolCountActivity;
import com.jalrolia.management.ui.activity.other.SourceUrlActivity;
import com.jalrolia.management.utils.PreferenceUtils;
import com.jalrolia.management.utils.TitleBar;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 企业详情
 */
public class FirmDetailsActivity extends BaseActivity {

    @InjectView(R.id.title_details)
    TitleBar titleDetails;
    @InjectView(R.id.tv_details_name)
    TextView tvDetailsName;
    @InjectView(R.id.tv_details_code)
    TextView tvDetailsCode;
    @InjectView(R.id.tv_details_tel)
    TextView tvDetailsTel;
    @InjectView(R.id.tv_details_address)
    TextView tvDetailsAddress;
    @InjectView(R.id.tv_firm_show)
    TextView tvFirmShow;
    @InjectView(R.id.tv_scope)
    TextView tvScope;
    @InjectView(R.id.tv_mscope)
    TextView tvMscope;
    @InjectView(R.id.tv_CheckCount)
    TextView tvCheckcount;
    @InjectView(R.id.tv_deadline)
    TextView tvDeadline;
    @InjectView(R.id.img_firm_show)
    ImageView imgFirmShow;
    @InjectView(R.id.img_firm_enter)
    ImageView imgFirmEnter;
    @InjectView(R.id.img_firm_cou)
    ImageView imgFirmcou;
    @InjectView(R.id.img_firm_enter1)
    ImageView imgFirmEnter1;
    @InjectView(R.id.btn_details_dynamic)
    Button btnDetailsDynamic;
    @InjectView(R.id.btn_details_static)
    Button btnDetailsStatic;
    @InjectView(R.id.btn_details_daily)
    Button btnDetailsDaily;
    @InjectView(R.id.ll_firm_product)
    LinearLayout llFirmProduct;
    @InjectView(R.id.ll_firm_safety)
    LinearLayout llFirmSafety;
    @InjectView(R.id.sl_show)
    ScrollView slShow;
    @InjectView(R.id.tv_show)
    TextView tvShow;
    @InjectView(R.id.tv_firm_monitoring)
    TextView tvFirmMonitoring;
    @InjectView(R.id.tv_firm_safety)
    TextView tvFirmSafety;
    @InjectView(R.id.tv_firm_sourceUrl)
    TextView tvFirmSourceurl;
    /**
     * resp keeps the last response that had a body; the string fields below come either from the
     * intent in onCreate or from that response.
     */
    private Response<FirmStatusInfo> resp;
    private String companyType;// 企业类型
    private String cid;
    private String name;
    private String code;
    private String telPhone;
    private String address;
    /**
     * Set from the details response and sent as the url extra when the qualification row is
     * clicked.
     */
    private String faceImg;
    private CompanyListInfo.InfoBean company;
    private int pos;//选中的企业在企业列表中的位置
    /**
     * Stays null until the details response sets it, and the traceability click checks for that
     * null before opening anything.
     */
    private String sourceUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firm_details);
        ButterKnife.inject(this);
        titleDetails.setLeftVisible();
        titleDetails.setTitle("企业详情");
        Intent intent = getIntent();
        // pos falls back to 0 when the extra is absent, while a missing string extra comes back
        // null; cid and name are sent in the details request as they are.
        pos = intent.getIntExtra("pos", 0);
        name = intent.getStringExtra("Name");
        code = intent.getStringExtra("Code");
        telPhone = intent.getStringExtra("TelPhone");
        address = intent.getStringExtra("Address");
        cid = intent.getStringExtra("cid");
        String manage = intent.getStringExtra("manage");
        companyType = intent.getStringExtra("companyType");
        // The listener reads the cid field when it is clicked, so the patrol count screen gets the
        // id taken from the intent.
        tvCheckcount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(FirmDetailsActivity.this,PatrolCountActivity.class);
                intent.putExtra("cid",cid);
                startActivity(intent);
            }
        });
        // FirmDetails sends cid and name, so it must run after the extras above are read.
        FirmDetails();
        tvFirmMonitoring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The monitoring page address carries cid and a type parameter of 1 and is opened
                // in a web screen titled for real-time monitoring.
                String url="http://www.regulator.example/jianguan/app/Player.aspx?id="+cid+"&type=1";
                Log.e("1111111111", "onClick: "+url );
                WebActivity.showWebview(FirmDetailsActivity.this, url, "实时监控");
            }
        });
    }

    /**
     * Each case builds its own Intent; the scope case starts no screen and the traceability case
     * hands the link to SourceUrlActivity.into.
     */
    @OnClick({R.id.btn_details_dynamic, R.id.btn_details_static, R.id.btn_details_daily, R.id.ll_firm_product,R.id.tv_firm_show, R.id.tv_mscope, R.id.tv_firm_sourceUrl})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_details_dynamic://动态检查
                intent = new Intent(FirmDetailsActivity.this, CheckListActivity.class);
                intent.putExtra("cid", cid);
                // Type 2 marks a dynamic check here, and type 1 in the daily case below;
                // companyType is passed along with both.
                intent.putExtra("Type", "2");
                intent.putExtra("companyType", companyType);
                startActivity(intent);
                break;
            case R.id.btn_details_daily://日常检查

                intent = new Intent(FirmDetailsActivity.this, CheckListActivity.class);
                intent.putExtra("cid", cid);
                intent.putExtra("Type", "1");
                intent.putExtra("companyType", companyType);
                startActivity(intent);
                break;
            case R.id.ll_firm_product://产品列表
                intent = new Intent(FirmDetailsActivity.this, ProductListActivity.class);
                intent.putExtra("cid", cid);
                intent.putExtra("name",name);
                startActivity(intent);
                break;
            case R.id.tv_firm_show://企业资质
                intent = new Intent(FirmDetailsActivity.this, FirmStatus.class);
                // faceImg is still null if this row is clicked before the details response has
                // arrived.
                intent.putExtra("url", faceImg);
                intent.putExtra("cid", cid);
                startActivity(intent);
                break;
            case R.id.tv_mscope://经营范围
                // scopeHidden true means the next click expands the scope text and swaps the arrow icon;
                // each click flips it.
                if (scopeHidden) {
                    tvScope.setVisibility(View.VISIBLE);
                    imgFirmEnter1.setImageResource(R.mipmap.drow);
                    scopeHidden = false;
                } else {
                    tvScope.setVisibility(View.GONE);
                    imgFirmEnter1.setImageResource(R.mipmap.drow1);
                    scopeHidden = true;
                }
                break;
            case R.id.tv_firm_sourceUrl://溯源链接
                // When no link is stored yet, whether the response is pending or carried none, a
                // short toast appears and nothing opens.
                if (sourceUrl != null) {
                    SourceUrlActivity.into(this,sourceUrl);
                }else {
                    Toast.makeText(this, "溯源链接为空", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Starts true, so the first click on the scope row makes tvScope visible and shows the drow
     * arrow; the second click hides it again with drow1.
     */
    boolean scopeHidden = true;//经营范围隐藏界面

    /**
     * 企业详情
     */
    private void FirmDetails() {
        // hideLoading is called on each callback path: a body, a null body and a failure.
        showLoading();
        HttpManager.getFirmDetails(PreferenceUtils.GetUsername(this), cid, name)
                .enqueue(new Callback<FirmStatusInfo>() {
                    @Override
                    public void onResponse(Call<FirmStatusInfo> call, Response<FirmStatusInfo> response) {
                        // A null body counts as a server error: the branch below hides the scroll
                        // content and shows tvShow, the reverse of what happens here.
                        if (response != null && response.body() != null) {
                            slShow.setVisibility(View.VISIBLE);
                            tvShow.setVisibility(View.GONE);
                            resp = response;
                            FirmStatusInfo info = resp.body();
                            faceImg = info.getFaceImg();
                            // A null value is shown as a single space, so each text view is still
                            // set.
                            tvDetailsName.setText(info.getCompanyName() == null ? " " : info.getCompanyName());//企业名称
                            tvDetailsCode.setText(info.getCompanyCode() == null ? " " : info.getCompanyCode());//统一社会信用代码
                            // Only an exact empty string counts as not filled in; a null section
                            // falls through to the else branch and is passed to setText as it is.
                            if (Objects.equals(info.getSection(), "")) {//经营范围
                                tvScope.setText("当前企业未填写");
                            } else {
                                tvScope.setText(info.getSection());
                            }
                            tvDetailsTel.setText(info.getTelPhone() == null ? " " : info.getTelPhone());//联系电话
                            tvDetailsAddress.setText(info.getCompanyAddress() == null ? " " : info.getCompanyAddress());//地址
                            tvDeadline.setText(info.getFaceTime() == null ? " " : info.getFaceTime());//过期时间
                            // Concatenation with an empty string turns the count into text, for
                            // example a count of 5 becomes "5".
                            String CheckCount = info.getCheckCount() + "";
                            tvCheckcount.setText(CheckCount == null ? " " : CheckCount);//检查次数
                            String safeClass = info.getSafeClass();//安全等级
                            // A null safety class hides the whole safety row; any other value
                            // shows the row with that text.
                            if (safeClass == null) {
                                llFirmSafety.setVisibility(View.GONE);
                            } else {
                                llFirmSafety.setVisibility(View.VISIBLE);
                                tvFirmSafety.setText(safeClass == null ? "未填写" : safeClass);//安全等级

                            }

                            // Kept for the traceability click; it stays null when the response
                            // carries no link.
                            sourceUrl = info.getSourceUrl();//溯源链接

                            hideLoading();
                        } else {
                            hideLoading();
                            slShow.setVisibility(View.GONE);
                            tvShow.setVisibility(View.VISIBLE);
                            Toast.makeText(FirmDetailsActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<FirmStatusInfo> call, Throwable t) {
                        hideLoading();
                        // Failure hides the details the same way the null-body branch does, then
                        // passes the throwable's message to HttpError along with this activity.
                        slShow.setVisibility(View.GONE);
                        tvShow.setVisibility(View.VISIBLE);
                        HttpError.ErrorMessage(t.getMessage(), FirmDetailsActivity.this);
                    }
                });
    }
}
