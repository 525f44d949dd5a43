/*
 * Starts a password reset. A verification code can be requested only when the phone field holds
 * exactly 11 characters; the request goes through VerifyDialog and then HttpManager.verifyData.
 * The confirm button forwards the phone and a 6-character code to SetPasswordActivity. Server
 * replies and failures reach the user only as toasts or through HttpError.
 */
package com.jalrolia.management.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalrolia.management.R;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.dialog.VerifyDialog;
import com.jalrolia.management.model.VerifyInfo;
import com.jalrolia.management.net.HttpError;
import com.jalrolia.management.net.HttpManager;
import com.jalrolia.management.utils.TitleBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPasswordActivity extends BaseActivity {


    @InjectView(R.id.title_forget)
    TitleBar titleForget;
    @InjectView(R.id.et_forget_phone)
    EditText etForgetPhone;
    @InjectView(R.id.tv_get_verify)
    TextView tvGetVerify;
    @InjectView(R.id.et_forget_verify)
    EditText etForgetVerify;
    @InjectView(R.id.btn_forget_sure)
    Button btnForgetSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Must follow setContentView because the bindings search the inflated layout; every
        // @InjectView field is null before this call.
        ButterKnife.inject(this);
        titleForget.setLeftVisible();
        titleForget.setTitle("忘记密码");
    }

    @OnClick({R.id.tv_get_verify, R.id.btn_forget_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verify:
                // Only the character count is checked, not that the characters are digits. For
                // 12345678901 the length is 11 and the dialog opens; 10 or 12 characters show the
                // 11-digit toast instead.
                if(etForgetPhone.getText().length() == 11){
                    VerifyDialog dialog = new VerifyDialog(this);
                    dialog.setPhone(etForgetPhone.getText().toString());
                    dialog.show();
                    // The request is sent only when the user confirms in the dialog. At that
                    // moment it re-reads the phone field rather than using the value passed to
                    // setPhone.
                    dialog.setOnOkClickListener(new VerifyDialog.OnOkClickListener() {
                        @Override
                        public void onOkClick(Context context) {
                            HttpManager.verifyData(etForgetPhone.getText().toString()).enqueue(new Callback<VerifyInfo>() {
                                @Override
                                public void onResponse(Call<VerifyInfo> call, Response<VerifyInfo> response) {
                                    // A null body means the call finished without a parsed
                                    // VerifyInfo, such as on a non-2xx status, and is shown as a
                                    // generic server-data error.
                                    if (response.body() != null) {
                                        Toast.makeText(ForgetPasswordActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(ForgetPasswordActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<VerifyInfo> call, Throwable t) {
                                    HttpError.ErrorMessage(t.getMessage(), ForgetPasswordActivity.this);
                                }
                            });
                        }
                    });
                }else{
                    Toast.makeText(ForgetPasswordActivity.this, "请输入11位手机号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_forget_sure:

                int length = etForgetVerify.getText().length();
                // The phone is checked before the code, so a 10-character phone with a valid
                // 6-character code still shows the phone message. Both values go to
                // SetPasswordActivity.into as raw text.
                if (etForgetPhone.getText().length() != 11) {
                    Toast.makeText(ForgetPasswordActivity.this, "请输入11位手机号", Toast.LENGTH_SHORT).show();
                }else if(length == 6){
                    SetPasswordActivity.into(this, etForgetPhone.getText().toString(), etForgetVerify.getText().toString());
                }else{
                    Toast.makeText(ForgetPasswordActivity.this, "请输入6位验证码", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
