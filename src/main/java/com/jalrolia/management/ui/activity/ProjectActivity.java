/*
 * Lets the user submit one check entry of a kind chosen by the name extra, and posts it to the
 * server. onCreate maps name to a title and a request action: "1" gives Business, "3" gives
 * DayTable, and any other value gives StaticFood and shows the kind row. Tapping submit calls
 * addCheckInfo. It validates the inputs, then sends the action, the stored user name and the three
 * field texts through HttpManager, and shows the server's message as a toast.
 */
package com.jalrolia.management.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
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

/**
 * 动态评定,静态评定,日常检查
 */
public class ProjectActivity extends BaseActivity {

    @InjectView(R.id.title_pro)
    TitleBar titlePro;
    @InjectView(R.id.et_firm_name)
    EditText etFirmName;
    @InjectView(R.id.et_firm_kind)
    EditText etFirmKind;
    @InjectView(R.id.tv_firm_submit)
    TextView tvFirmSubmit;
    @InjectView(R.id.ll_pro_kind)
    LinearLayout llProKind;
    @InjectView(R.id.et_pro_kind)
    EditText etProKind;
    /**
     * name is the mode extra; action is the request action chosen from it in onCreate and sent
     * with every submit.
     */
    private String name, action;
    /**
     * Read from preferences once in onCreate and reused for each submit.
     */
    private String username = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project);
        ButterKnife.inject(this);

        username = PreferenceUtils.GetUsername(this);
        titlePro.setLeftVisible();
        name = getIntent().getStringExtra("name");
//        1   动态评定
//        2   静态评定
//        3   日常检查
        if (name.equals("1")) {
            titlePro.setTitle("动态评定");
            action = "Business";
        } else if (name.equals("3")) {
            titlePro.setTitle("日常检查");
            action = "DayTable";

        } else {
            titlePro.setTitle("静态评定");
            action = "StaticFood";
            llProKind.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.tv_firm_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_firm_submit:
                addCheckInfo();
                break;
        }
    }

    /**
     * 日常检查
     * 动态评定
     * 静态评定
     */
    private void addCheckInfo() {

        // Checks run in order and stop at the first empty field; the kind field is required only
        // when name is exactly "2".
        if (TextUtils.isEmpty(etFirmName.getText())) {
            Toast.makeText(this, "请输入项目名称", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etFirmKind.getText())) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
        } else if (name.equals("2") && TextUtils.isEmpty(etProKind.getText())) {
            Toast.makeText(this, "请输入类别", Toast.LENGTH_SHORT).show();
        } else {
            String firmName, firmKind, providerKey;
            if (TextUtils.isEmpty(etFirmName.getText())) {
                firmName = "";
            } else {
                firmName = etFirmName.getText().toString();
            }

            if (TextUtils.isEmpty(etFirmKind.getText())) {
                firmKind = "";
            } else {
                firmKind = etFirmKind.getText().toString();
            }
            // The first two fields are non-empty after validation, so only providerKey can fall
            // back to an empty string, e.g. in Business or DayTable mode.
            if (TextUtils.isEmpty(etProKind.getText())) {
                providerKey = "";
            } else {
                providerKey = etProKind.getText().toString();
            }

            HttpManager.addCheckInfo(action, username, firmName, firmKind, providerKey).enqueue(new Callback<UpLoadImg>() {
                @Override
                public void onResponse(Call<UpLoadImg> call, Response<UpLoadImg> response) {
                    // Retrofit returns a null body for non-success HTTP codes as well, so those
                    // take the else branch.
                    if (response.body() != null) {
                                Toast.makeText(ProjectActivity.this, "" + response.body().getMsg().toString(), Toast.LENGTH_SHORT).show();
                                // Only name and content are cleared; etProKind keeps its text for
                                // the next entry.
                                etFirmName.setText("");
                                etFirmKind.setText("");
                    } else {

                        Toast.makeText(ProjectActivity.this, "", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<UpLoadImg> call, Throwable t) {
                    // Network and conversion failures pass the throwable's message to HttpError.
                    HttpError.ErrorMessage(t.getMessage(), ProjectActivity.this);
                }
            });
        }
    }


}
