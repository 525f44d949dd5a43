/*
 * Lets the user set a new password for a phone number that arrives with a verification code, then
 * sends the phone, code and password to the server. into() starts the screen, onCreate fills the
 * phone field from the intent, and onViewClicked either toggles password visibility or validates
 * the form and posts it. A reply with status 1 shows a success dialog, opens LoginActivity and
 * closes this screen. Other replies only show a toast.
 */
package com.jalrolia.management.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalrolia.management.R;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.dialog.SetSuccessfulDialog;
import com.jalrolia.management.model.VerifyInfo;
import com.jalrolia.management.net.HttpError;
import com.jalrolia.management.net.HttpManager;
import com.jalrolia.management.utils.StackManager;
import com.jalrolia.management.utils.TitleBar;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetPasswordActivity extends BaseActivity {
    @InjectView(R.id.title_set_password)
    TitleBar titleSetPassword;
    @InjectView(R.id.et_set_phone)
    EditText etSetPhone;
    @InjectView(R.id.et_set_password)
    EditText etSetPassword;
    @InjectView(R.id.img_set_showpassword)
    ImageView imgSetShowpassword;
    @InjectView(R.id.et_conf_password)
    EditText etConfPassword;
    @InjectView(R.id.btn_set_sure)
    Button btnSetSure;
    /**
     * into() passes them in the intent, and onCreate reads them back from it, so a screen the
     * system recreates has them too.
     */
    private static   String verif ;
    private static  String mobile ;
    /**
     * Holds the toggle state. True means the next tap on the icon reveals the password, and false
     * means it masks it again.
     */
    boolean conversion = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        // Binds the fields and the click handler. It must follow setContentView, and every field
        // use below depends on it.
        ButterKnife.inject(this);
        titleSetPassword.setTitle("设置密码");
        titleSetPassword.setLeftVisible();
        // Both extras are read on every creation. If the intent lacks them they become null and
        // the phone field starts empty.
        verif = getIntent().getStringExtra("verif");
        mobile = getIntent().getStringExtra("mobile");
        etSetPhone.setText(mobile);
    }

    @OnClick({R.id.btn_set_sure, R.id.img_set_showpassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_set_sure:
                String password = etSetPassword.getText().toString();
                String confPassword = etConfPassword.getText().toString();
                // This counts characters, not digits. For example, "1380013800" has 10 characters
                // and is rejected, while any 11 characters pass.
                int phoneLength = etSetPhone.getText().toString().length();
                // Checks run in order: mismatched passwords first, then phone length. Two empty
                // password fields count as matching and go on to the phone check.
                if (!Objects.equals(password, confPassword)) {
                    Toast.makeText(this,"两次密码不一致",Toast.LENGTH_SHORT).show();
                } else if(phoneLength != 11) {
                    Toast.makeText(this,"请输入11位手机号",Toast.LENGTH_SHORT).show();
                }else {
                    // Sends the phone as it currently stands in the field, which the user may have
                    // edited from the value passed in, together with the stored code. The request
                    // runs asynchronously and the outcome arrives in the callback below.
                    HttpManager.ResetPassword(etSetPhone.getText().toString(),verif,password).enqueue(new Callback<VerifyInfo>() {
                        @Override
                        public void onResponse(Call<VerifyInfo> call, Response<VerifyInfo> response) {
                            if(response.body() != null) {
                                // Concatenating with "" turns a null message into the text "null"
                                // instead of failing.
                                Toast.makeText(SetPasswordActivity.this,""+response.body().getMsg(),Toast.LENGTH_SHORT).show();
                                // Only status 1 counts as success. Any other status leaves the
                                // user on this screen to correct the input and retry.
                                if(response.body().getStatus() == 1) {
                                    new SetSuccessfulDialog(SetPasswordActivity.this).show();
                                    Intent intent = new Intent(SetPasswordActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    StackManager.finishExcludeActivity(LoginActivity.class);
                                    finish();
                                }
                            } else {
                                Toast.makeText(SetPasswordActivity.this,"服务器返回数据异常",Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<VerifyInfo> call, Throwable t) {
                            // Network and conversion failures land here. Only the throwable's
                            // message is handed on, with this activity as context.
                            HttpError.ErrorMessage(t.getMessage(), SetPasswordActivity.this);
                        }
                    });

                }
                break;
            case R.id.img_set_showpassword:
                // Revealing swaps in the eye icon and a transformation that shows the characters,
                // and hiding restores the masking. Only etSetPassword changes; the confirmation
                // field is never touched.
                if(conversion) {
                    imgSetShowpassword.setImageResource(R.mipmap.eye);
                    etSetPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                    conversion = false;
                } else {
                    imgSetShowpassword.setImageResource(R.mipmap.eye_1);
                    etSetPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    conversion = true;
                }
                break;
        }
    }
    /**
     * Entry point for this screen. The phone and the code travel in the intent.
     */
    public static void into(Activity activity, String phoneNumber, String verificationCode) {
        Intent intent = new Intent(activity, SetPasswordActivity.class);
        verif = verificationCode;
        mobile = phoneNumber;
        intent.putExtra("verif", verificationCode).putExtra("mobile", phoneNumber);
        activity.startActivity(intent);
    }
}
