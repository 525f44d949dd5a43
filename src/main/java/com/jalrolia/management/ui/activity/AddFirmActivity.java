/*
 * Collects five company text fields and sends them, with the stored username, to the server when
 * the submit button is tapped. onCreate inflates the layout and injects the views that the click
 * handler and addCompany read. addCompany checks every field before it shows the loading indicator
 * and enqueues the request. The request's callback shows the server message and closes the screen
 * when a body comes back, or reports an error otherwise.
 */
package com.jalrolia.management.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalrolia.management.R;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.model.UpLoadImg;
import com.jalrolia.management.net.HttpError;
import com.jalrolia.management.net.HttpManager;
import com.jalrolia.management.utils.PreferenceUtils;
import com.jalrolia.management.utils.TitleBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddFirmActivity extends BaseActivity {

    @InjectView(R.id.title_add)
    TitleBar titleAdd;
    @InjectView(R.id.et_firm_name)
    EditText etFirmName;
    @InjectView(R.id.et_firm_code)
    EditText etFirmCode;
    @InjectView(R.id.et_firm_tel)
    EditText etFirmTel;
    @InjectView(R.id.et_firm_address)
    EditText etFirmAddress;
    @InjectView(R.id.et_firm_person)
    EditText etFirmPerson;
    @InjectView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Filled in onCreate from stored preferences and sent as the first request argument; it stays
     * empty text until then.
     */
    private String username = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_firm);
        // Must follow setContentView, since injection looks the fields up in the inflated layout.
        ButterKnife.inject(this);
        username = PreferenceUtils.GetUsername(AddFirmActivity.this);
        titleAdd.setLeftVisible();
        titleAdd.setTitle("添加企业");
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        // Only the submit id leads to addCompany; any other view routed here does nothing.
        switch (view.getId()) {
            case R.id.btn_submit:
                addCompany();
                break;
        }
    }

    /**
     * Checks the fields in a fixed order (name, code, person, tel, address) and shows a toast only
     * for the first empty one, so nothing is sent until all five hold text. The request takes its
     * arguments in a different order, with tel ahead of the person value.
     */
    private void addCompany() {
        if (TextUtils.isEmpty(etFirmName.getText())) {
            Toast.makeText(AddFirmActivity.this, "请输入公司名称", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etFirmCode.getText())) {
            Toast.makeText(AddFirmActivity.this, "请输入工商代码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etFirmPerson.getText())) {
            Toast.makeText(AddFirmActivity.this, "请输入法人代表", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etFirmTel.getText())) {
            Toast.makeText(AddFirmActivity.this, "请输入公司电话", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etFirmAddress.getText())) {
            Toast.makeText(AddFirmActivity.this, "请输入单位地址", Toast.LENGTH_SHORT).show();
        } else {
            // The body and failure paths below hide this indicator again.
            showLoading();
            String company_name = etFirmName.getText().toString();
            String company_code = etFirmCode.getText().toString();
            String company_tel = etFirmTel.getText().toString();
            String company_leader = etFirmPerson.getText().toString();
            String company_address = etFirmAddress.getText().toString();
            // enqueue runs the call asynchronously and delivers the callbacks on the main thread,
            // so the toasts and finish() below can touch the UI directly.
            HttpManager.addCompany(username, company_name, company_code, company_tel, company_leader, company_address).enqueue(new Callback<UpLoadImg>() {
                @Override
                public void onResponse(Call<UpLoadImg> call, Response<UpLoadImg> response) {
                    if (response != null) {
                        if (response.body() != null) {
                            // Concatenating with an empty string turns a null message into the
                            // text "null" instead of throwing.
                            Toast.makeText(AddFirmActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            // finish() only schedules the close, so hideLoading still runs on this
                            // activity afterwards.
                            finish();
                            hideLoading();
                        } else {
                            hideLoading();
                            Toast.makeText(AddFirmActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(AddFirmActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<UpLoadImg> call, Throwable t) {
                    hideLoading();
                    // The throwable's message, which can be null, goes to the shared error
                    // reporter with this activity as context.
                    HttpError.ErrorMessage(t.getMessage(), AddFirmActivity.this);
                }
            });
        }

    }

}
