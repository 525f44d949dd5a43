/*
 * Lets the user type a company name and search for it: a button click sends an asynchronous search
 * with that name and the stored username, then lists the returned company names in a text view.
 * Views are bound in onCreate, before any click can arrive. A loading indicator is shown when the
 * request starts, and both the response and failure callbacks hide it.
 */
package com.jalrolia.management.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalrolia.management.R;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.model.CompanyListInfo;
import com.jalrolia.management.net.HttpError;
import com.jalrolia.management.net.HttpManager;
import com.jalrolia.management.utils.PreferenceUtils;
import com.jalrolia.management.utils.TitleBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompanyActivity extends BaseActivity {

    @InjectView(R.id.title_company)
    TitleBar titleCompany;
    @InjectView(R.id.et_company_in)
    EditText etCompanyIn;
    @InjectView(R.id.btn_company_search)
    Button btnCompanySearch;
    @InjectView(R.id.tv_company_show)
    TextView tvCompanyShow;
    /**
     * Pan mode shifts the window so the focused input stays above the soft keyboard instead of
     * resizing the layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_company);
        // inject has to follow setContentView, because the views are looked up by id in the layout
        // just set.
        ButterKnife.inject(this);
        titleCompany.setTitle("公司信息查询");
        titleCompany.setLeftVisible();
    }

    @OnClick(R.id.btn_company_search)
    public void onViewClicked(View view) {
        // Only the search button is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.btn_company_search:
                companySearch();
                break;
        }
    }

    private void companySearch() {
        showLoading();
        String companyName=etCompanyIn.getText().toString();
        // First page only: the found companies' names, one a line.
        HttpManager.companySearch(companyName, PreferenceUtils.GetUsername(this), "1", "", "").enqueue(new Callback<CompanyListInfo>() {
            @Override
            public void onResponse(Call<CompanyListInfo> call, Response<CompanyListInfo> response) {
                // hideLoading runs before the body check, so the indicator closes on both the data
                // branch and the error-toast branch.
                hideLoading();
                if (response.body() != null) {
                    StringBuilder names = new StringBuilder();
                    for (CompanyListInfo.InfoBean info : response.body().getInfo()) {
                        names.append(info.getCompanyName()).append("\n");
                    }
                    // trim removes the newline the loop leaves after the last name, so three
                    // results give three lines; an empty info list leaves the view blank.
                    tvCompanyShow.setText(names.toString().trim());
                } else {
                    Toast.makeText(CompanyActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CompanyListInfo> call, Throwable t) {
                // A network or conversion failure closes the indicator the same way and leaves any
                // earlier result text in place.
                hideLoading();
                HttpError.ErrorMessage(t.getMessage(), CompanyActivity.this);
            }
        });
    }
}
