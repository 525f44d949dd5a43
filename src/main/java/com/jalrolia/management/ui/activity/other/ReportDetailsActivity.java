/*
 * Shows one report passed in through intent extras and lets the user act on it according to its
 * status. onCreate binds the views, then initData copies each extra into its text view and uses
 * the status extra to choose which action buttons are visible. Clicks land in onViewClicked.
 * Send-back and reply open a dialog whose OK calls getReply, which posts the remark and status for
 * the stored id and, on success, either closes the screen or switches the buttons. The two check
 * buttons open other activities with the id, and the mreply and source fields carry state between
 * clicks and the network callback.
 */
package com.jalrolia.management.ui.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalrolia.management.App;
import com.jalrolia.management.R;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.dialog.ReplyDialog;
import com.jalrolia.management.dialog.SendBackDialog;
import com.jalrolia.management.model.ReplyInfo;
import com.jalrolia.management.net.HttpError;
import com.jalrolia.management.net.HttpManager;
import com.jalrolia.management.ui.activity.CheckResultActivity;
import com.jalrolia.management.ui.activity.ReportCheckActivity;
import com.jalrolia.management.utils.PreferenceUtils;
import com.jalrolia.management.utils.TitleBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportDetailsActivity extends BaseActivity {

    @InjectView(R.id.title_report_details)
    TitleBar titleReportDetails;
    @InjectView(R.id.tv_details_title)
    TextView tvDetailsTitle;
    @InjectView(R.id.tv_details_persons)
    TextView tvDetailsPersons;
    @InjectView(R.id.tv_details_table)
    TextView tvDetailsTable;
    @InjectView(R.id.tv_details_time)
    TextView tvDetailsTime;
    @InjectView(R.id.tv_details_address)
    TextView tvDetailsAddress;
    @InjectView(R.id.tv_details_people)
    TextView tvDetailsPeople;
    @InjectView(R.id.ll_report_chef)
    LinearLayout llReportChef;
    @InjectView(R.id.ll_details_source)
    LinearLayout llDetailsSource;
    @InjectView(R.id.btn_report_sendback)
    Button btnReportSendback;
    @InjectView(R.id.btn_report_reply)
    Button btnReportReply;
    @InjectView(R.id.btn_report_checkDetails)
    Button btnReportCheckDetails;
    @InjectView(R.id.btn_report_check)
    Button btnReportCheck;
    @InjectView(R.id.tv_details_realname)
    TextView tvDetailsRealname;
    @InjectView(R.id.tv_details_tel)
    TextView tvDetailsTel;
    @InjectView(R.id.tv_details_source)
    TextView tvDetailsSource;
    @InjectView(R.id.tv_details_actionname)
    TextView tvDetailsActionname;
    @InjectView(R.id.tv_details_actionRemark)
    TextView tvDetailsActionremark;
    @InjectView(R.id.img_details_source)
    ImageView imgDetailsSource;

    /**
     * True for a send-back, false for a reply. The success handler in getReply reads it to decide
     * between closing the screen and swapping buttons.
     */
    boolean mreply = false;

    /**
     * Report id from the "id" extra. It is sent by getReply and passed to both check screens, and
     * it stays null until initData runs.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_details);
        // Injection must follow setContentView so the views exist, and initData below relies on
        // every bound field being set.
        ButterKnife.inject(this);
        titleReportDetails.setTitle("宴会详情");
        titleReportDetails.setLeftVisible();
        App.refresh = "refresh";
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // Each missing extra is shown as an empty string rather than handing null to setText. For
        // example, no "zhuoshu" extra leaves the table field blank.
        tvDetailsTitle.setText(title == null ? "" : title);
        String persons = intent.getStringExtra("persons");
        tvDetailsPersons.setText(persons == null ? "" : persons);
        String table = intent.getStringExtra("zhuoshu");
        tvDetailsTable.setText(table == null ? "" : table);
        String time = intent.getStringExtra("times");
        tvDetailsTime.setText(time == null ? "" : time);
        String address = intent.getStringExtra("address");
        tvDetailsAddress.setText(address == null ? "" : address);
        String people = intent.getStringExtra("people");
        tvDetailsPeople.setText(people == null ? "" : people);
        String realName = intent.getStringExtra("realName");
        tvDetailsRealname.setText(realName == null ? "" : realName);
        String realPhone = intent.getStringExtra("realPhone");
        tvDetailsTel.setText(realPhone == null ? "" : realPhone);
        String source = intent.getStringExtra("source");
        tvDetailsSource.setText(source == null ? "" : source);
        String actionName = intent.getStringExtra("actionName");
        tvDetailsActionname.setText(actionName == null ? "" : actionName);
        String actionRemark = intent.getStringExtra("actionRemark");
        tvDetailsActionremark.setText(actionRemark == null ? "" : actionRemark);

        // The status value picks one of four button sets. "0" shows only the check button, "-1"
        // shows send-back and reply, "2" shows only check-details, and any other value also shows
        // send-back and reply.
        String status = intent.getStringExtra("status");
        if (status.equals("0")) {//待审核
            btnReportSendback.setVisibility(View.GONE);
            btnReportReply.setVisibility(View.GONE);
            btnReportCheckDetails.setVisibility(View.GONE);
            btnReportCheck.setVisibility(View.VISIBLE);
        } else if (status.equals("-1")) {//已退回
            btnReportSendback.setVisibility(View.VISIBLE);
            btnReportReply.setVisibility(View.VISIBLE);
            btnReportCheck.setVisibility(View.GONE);
            btnReportCheckDetails.setVisibility(View.GONE);
        } else if (status.equals("2")) {//已审核
            btnReportSendback.setVisibility(View.GONE);
            btnReportReply.setVisibility(View.GONE);
            btnReportCheck.setVisibility(View.GONE);
            btnReportCheckDetails.setVisibility(View.VISIBLE);
        } else {
            btnReportSendback.setVisibility(View.VISIBLE);
            btnReportReply.setVisibility(View.VISIBLE);
            btnReportCheck.setVisibility(View.GONE);
            btnReportCheckDetails.setVisibility(View.GONE);
        }

        // The id is read after the buttons are set; nothing earlier in this method uses it.
        id = intent.getStringExtra("id");
    }

    @OnClick({R.id.btn_report_sendback, R.id.btn_report_reply, R.id.btn_report_checkDetails, R.id.btn_report_check, R.id.tv_details_people, R.id.ll_details_source})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_report_sendback://退回
                SendBackDialog sendBackDialog = new SendBackDialog(ReportDetailsActivity.this);
                sendBackDialog.setOnOkClickListener(new SendBackDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick(Context context, String reason) {
                        // Setting mreply before the request makes the success callback close the
                        // screen. Status "-1" is what marks the send-back.
                        mreply = true;
                        getReply("-1", reason);
                    }
                });
                sendBackDialog.show();
                break;
            case R.id.btn_report_reply://回复
                ReplyDialog replyDialog = new ReplyDialog(ReportDetailsActivity.this);
                // The listener is attached after show(); it only has to be in place before the
                // user presses OK.
                replyDialog.show();
                replyDialog.setOnOkClickListener(new ReplyDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick(Context context, String reason) {
                        // A reply sends status "0". On success the buttons switch to the check
                        // state instead of closing.
                        mreply = false;
                        getReply("0", reason);
                    }
                });
                break;
            case R.id.btn_report_checkDetails:
                intent = new Intent(ReportDetailsActivity.this, CheckResultActivity.class);
                // Opens the result page with the report id appended as the query value. The "show"
                // extra is set to "no" for CheckResultActivity to read.
                intent.putExtra("resultUrl", "http://www.reports.example/jianguan/App/PartyCheck.aspx?id=" + id);
                intent.putExtra("show", "no");
                startActivity(intent);
                break;
            case R.id.btn_report_check:
                intent = new Intent(ReportDetailsActivity.this, ReportCheckActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.tv_details_people:
                break;
            case R.id.ll_details_source:
                // Toggle on the source field. While it is true, a click shows the source text,
                // swaps the arrow image and sets the flag to false; the next click hides the text,
                // restores the other image and sets it back to true. Because the flag starts at
                // true, the first click shows the text.
                if (source) {
                    imgDetailsSource.setImageResource(R.mipmap.drow);
                    tvDetailsSource.setVisibility(View.VISIBLE);
                    source = false;
                } else {
                    source = true;
                    imgDetailsSource.setImageResource(R.mipmap.enter_icon);
                    tvDetailsSource.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Sends the remark and status for the current id under the stored username, with a loading
     * indicator shown until a callback runs, and every branch of both callbacks hides it again.
     * When a body arrives, its message is toasted and mreply decides the follow-up. A missing body
     * or response gives a fixed error toast, and transport failures go to HttpError with the
     * exception message.
     */
    private void getReply(String status, String remark) {
        showLoading();
        Call<ReplyInfo> call = HttpManager.getReply(PreferenceUtils.GetUsername(ReportDetailsActivity.this), id, status, remark);
        call.enqueue(new Callback<ReplyInfo>() {
            @Override
            public void onResponse(Call<ReplyInfo> call, Response<ReplyInfo> response) {
                if (response != null) {
                    if (response.body() != null) {
                        Toast.makeText(ReportDetailsActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        hideLoading();
                        // After a successful reply the visible buttons match the status "0" set
                        // that initData uses, so the report can be checked without reopening the
                        // screen.
                        if (mreply) {
                            finish();
                        } else {
                            btnReportSendback.setVisibility(View.GONE);
                            btnReportReply.setVisibility(View.GONE);
                            btnReportCheck.setVisibility(View.VISIBLE);
                        }
                    } else {
                        hideLoading();
                        Toast.makeText(ReportDetailsActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    hideLoading();
                    Toast.makeText(ReportDetailsActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ReplyInfo> call, Throwable t) {
                hideLoading();
                HttpError.ErrorMessage(t.getMessage(), ReportDetailsActivity.this);
            }
        });
    }

    /**
     * State flag for the source toggle in onViewClicked; true means the next click shows the
     * source text.
     */
    boolean source = true;
}
