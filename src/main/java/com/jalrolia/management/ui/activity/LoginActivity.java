/*
 * Logs a user in with phone and password through HttpManager.loginData. On success it saves the
 * credentials and returned info with PreferenceUtils, loads province, city and district lists into
 * App's static option lists, then opens MainActivity. Control passes through mHandler: a login
 * success posts MSG_LOAD_DATA, which starts a thread that issues the address request. That
 * request's callback posts MSG_LOAD_SUCCESS or MSG_LOAD_FAILED. The thread field is shared between
 * the handler and the address callbacks.
 */
package com.jalrolia.management.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrolia.management.App;
import com.jalrolia.management.R;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.model.AddressBean;
import com.jalrolia.management.model.JsonBean;
import com.jalrolia.management.model.UpLoadImg;
import com.jalrolia.management.net.HttpError;
import com.jalrolia.management.net.HttpManager;
import com.jalrolia.management.ui.MainActivity;
import com.jalrolia.management.utils.PreferenceUtils;
import com.jalrolia.management.utils.StackManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {

    private EditText et_login_phone;
    private EditText et_login_password;
    private TextView tv_forget;
    private Button btn_login;
    private TextView tv_login_show;
    /**
     * Handler message codes: start the address load, address load done, address load failed.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Guards against starting a second address-loading thread; it is not cleared after a
     * successful load.
     */
    private Thread thread;


    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the thread
     * creating the activity, and its messages are handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了（取数失败后置空，重新登录时再取）
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                getAddress();// 子线程中请求省市区数据
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    hideLoading();
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    // finish removes the login screen, so going back from MainActivity does not
                    // return to it.
                    finish();
                    break;
                case MSG_LOAD_FAILED:
                    hideLoading();
                    Toast.makeText(LoginActivity.this, "数据解析失败，请重新打开应用！", Toast.LENGTH_SHORT).show();
                    break;

            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
    }

    private void initView() {
        tv_login_show = findViewById(R.id.tv_login_show);
        tv_forget = findViewById(R.id.tv_forget);
        et_login_phone = findViewById(R.id.et_login_phone);
        et_login_password = findViewById(R.id.et_login_password);
        btn_login = findViewById(R.id.btn_login);
        // After the first run, the stored phone and password are read from PreferenceUtils to
        // prefill the fields.
        boolean isfirstIn = PreferenceUtils.isFirstIn(this);
        if (!isfirstIn) {
            String name = PreferenceUtils.GetUsername(this);
            String password = PreferenceUtils.GetPassword(this);
            et_login_phone.setText(name);
            et_login_password.setText(password);
        }

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only emptiness is checked, so a single space counts as filled in.
                if (TextUtils.isEmpty(et_login_phone.getText()) || TextUtils.isEmpty(et_login_password.getText())) {
                    Toast.makeText(LoginActivity.this, "请将信息填写完整", Toast.LENGTH_SHORT).show();
                } else {
                    Login();
                }
            }
        });
        tv_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
            }
        });

    }

    private void Login() {

        showLoading();


        HttpManager.loginData(et_login_phone.getText().toString(), et_login_password.getText().toString()).enqueue(new Callback<UpLoadImg>() {
            @Override
            public void onResponse(Call<UpLoadImg> call, Response<UpLoadImg> response) {

                if (response.body() != null) {


                    // A flag of "-1" is the only rejection value tested; any other flag is treated
                    // as success. getFlag must not return null here, or equals throws.
                    if (response.body().getFlag().equals("-1")) {
                        hideLoading();
                        Toast.makeText(LoginActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    } else {

                        // Other activities in the stack are closed before the credentials are
                        // saved. The loading indicator stays visible until the address load ends.
                        StackManager.finishExcludeActivity(LoginActivity.class);
                        String name = et_login_phone.getText().toString();
                        String password = et_login_password.getText().toString();
                        String info = response.body().getInfo();
                        //保存信息
                        PreferenceUtils.SaveUserInfo(LoginActivity.this, name, password, info);
                        //请求省市区
                        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
                    }
                } else {
                    // A null body means a non-successful HTTP status, so Retrofit's status message
                    // is shown instead.
                    hideLoading();
                    Toast.makeText(LoginActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpLoadImg> call, Throwable t) {
                hideLoading();
                HttpError.ErrorMessage(t.getMessage(), LoginActivity.this);
            }
        });

    }


    private void getAddress() {
        // Runs on the thread started by the handler, but enqueue only schedules the request;
        // Retrofit delivers the callbacks on Android's main thread.
        HttpManager.getAdd(this).enqueue(new Callback<AddressBean>() {
            @Override
            public void onResponse(Call<AddressBean> call, Response<AddressBean> response) {
                if (response != null) {
                    if (response.body() != null) {
                        List<AddressBean.DataBean> data = response.body().getData();
                        // The three static lists are cleared before refilling so a repeated load
                        // does not append a second copy. They stay index-aligned:
                        // options2Items.get(i) holds province i's cities, and
                        // options3Items.get(i).get(c) holds city c's districts.
                        App.options1Items.clear();
                        App.options2Items.clear();
                        App.options3Items.clear();
                        // For a province with two cities having three and four areas, one pass
                        // adds its name to options1Items, a two-name list to options2Items, and a
                        // list of a 3-name and a 4-name list to options3Items.
                        for (int i = 0; i < data.size(); i++) {
                            App.options1Items.add(data.get(i).getName());
                            ArrayList<String> strings = new ArrayList<>();
                            for (int k = 0; k < data.get(i).getCitys().size(); k++) {
                                strings.add(data.get(i).getCitys().get(k).getName());
                            }
                            App.options2Items.add(strings);
                            ArrayList<ArrayList<String>> zones = new ArrayList<>();
                            for (int c = 0; c < data.get(i).getCitys().size(); c++) {
                                ArrayList<String> zones1 = new ArrayList<>();
                                for (int a = 0; a < data.get(i).getCitys().get(c).getArea().size(); a++) {
                                    zones1.add(data.get(i).getCitys().get(c).getArea().get(a).getName());
                                }
                                zones.add(zones1);
                            }
                            App.options3Items.add(zones);

                        }
                        hideLoading();
                        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
                    } else {
                        // Clearing thread lets the next MSG_LOAD_DATA start a new load. This path
                        // reports the error itself and posts no handler message.
                        thread = null;
                        hideLoading();
                        Toast.makeText(LoginActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<AddressBean> call, Throwable t) {
                // Failure posts MSG_LOAD_FAILED for its toast and also passes the exception
                // message to HttpError.
                thread = null;
                mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
                hideLoading();
                HttpError.ErrorMessage(t.getMessage(), LoginActivity.this);
            }
        });
    }
}
