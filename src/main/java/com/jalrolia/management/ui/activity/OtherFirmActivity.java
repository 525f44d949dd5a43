/*
 * Lists companies from the server a page at a time, with a keyword search, pull-to-refresh and
 * load-more, and opens a detail screen for a tapped row. onCreate binds the views and sets the
 * title bar, whose right button opens the add-company screen, and initList wires the adapter and
 * list listeners and loads page 1. Each fetch goes through companySearch, which reads the search
 * box and pageno, appends the reply's rows to infoBeans and parses its page count into pagesize.
 * isAdd links the add screen to onResume, so coming back from it reloads the list.
 */
package com.jalrolia.management.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalrolia.management.R;
import com.jalrolia.management.adapter.OtherAdapter;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.model.OtherFirm;
import com.jalrolia.management.net.HttpError;
import com.jalrolia.management.net.HttpManager;
import com.jalrolia.management.utils.PreferenceUtils;
import com.jalrolia.management.utils.TitleBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherFirmActivity extends BaseActivity {

    @InjectView(R.id.title_other_firm)
    TitleBar titleOtherFirm;
    @InjectView(R.id.et_Search_other_firm)
    EditText etSearchOtherFirm;
    @InjectView(R.id.tv_search_other_firm)
    TextView tvSearchOtherFirm;
    @InjectView(R.id.ry_other_firm)
    XRecyclerView ryOtherFirm;
    @InjectView(R.id.ll_wwl_other_firm)
    LinearLayout llWwlOtherFirm;
    private OtherAdapter otherAdapter;
    /**
     * Rows from every page loaded since the last clear; item clicks index into it by position.
     */
    private ArrayList<OtherFirm.InfoBean> infoBeans = new ArrayList<>();
    /**
     * Next page to request, starting at 1; search and refresh reset it, load-more raises it, and a
     * failed request steps it back.
     */
    private int pageno = 1;
    /**
     * Page count parsed from the latest reply, 0 before any reply; onLoadMore compares pageno with
     * it.
     */
    private int pagesize;
    private List<OtherFirm.InfoBean> info;


    /**
     * Set when the add screen opens and cleared when a detail screen opens; while it is true, each
     * onResume reloads the list from page 1.
     */
    boolean isAdd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_firm);
        ButterKnife.inject(this);
        titleOtherFirm.setTitle("线下监管");
        titleOtherFirm.setLeftVisible();
        titleOtherFirm.setRightVisible();
        titleOtherFirm.setRihtResouse(R.mipmap.add);
        titleOtherFirm.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OtherFirmActivity.this, AddFirmActivity.class);
                isAdd = true;
                OtherFirmActivity.this.startActivity(intent);
            }
        });
        initData();
    }

    /**
     * The 搜索 button clears the list and reruns the search from page 1 with the box's text.
     */
    @OnClick(R.id.tv_search_other_firm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_other_firm:
                infoBeans.clear();
                pageno = 1;
                ryOtherFirm.setNoMore(false);
                companySearch();
                // companySearch only queues the request, so this redraws the now-empty list, and
                // rows appear when the reply's own notify runs.
                otherAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ryOtherFirm.setLayoutManager(layoutManager);
        initList();
    }

    boolean first = true;

    private void initList() {
        // Created before the first companySearch, because the reply callback notifies
        // otherAdapter.
        otherAdapter = new OtherAdapter(infoBeans, this);
        // first is true from its initializer, so page 1 is requested here only on the first call.
        if (first) {
            companySearch();
            first = false;
        }
        otherAdapter.notifyDataSetChanged();
        otherAdapter.setClickCallBack(new OtherAdapter.ItemClickCallBack() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(OtherFirmActivity.this, OtherFirmDetailsActivity.class);
                isAdd = false;
                // The numeric id goes out as a string extra; the other extras are the row's text
                // fields.
                intent.putExtra("Id", infoBeans.get(position).getId() + "");
                intent.putExtra("Name", infoBeans.get(position).getCompanyName());
                intent.putExtra("Code", infoBeans.get(position).getCompanyCode());
                intent.putExtra("TelPhone", infoBeans.get(position).getTelPhone());
                intent.putExtra("Person", infoBeans.get(position).getPersons());
                intent.putExtra("Address", infoBeans.get(position).getCompanyAddress());
                startActivity(intent);
            }
        });
        ryOtherFirm.setAdapter(otherAdapter);
        ryOtherFirm.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        ryOtherFirm.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        ryOtherFirm.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        ryOtherFirm.getDefaultFootView().setLoadingHint("正在加载..");
        ryOtherFirm.getDefaultFootView().setNoMoreHint("已加载全部");
        ryOtherFirm.refreshComplete();

        ryOtherFirm.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // One second later the list restarts at page 1; refreshComplete runs once the
                // request is queued, before its reply.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        pageno = 1;
                        infoBeans.clear();
                        companySearch();
                        otherAdapter.notifyDataSetChanged();
                        if (ryOtherFirm != null) {
                            ryOtherFirm.refreshComplete();
                        }
                    }
                }, 1000);

            }

            @Override
            public void onLoadMore() {

                // Traced with pagesize 4: pageno 4 stops with the no-more footer and no request;
                // pageno 1 or 2 is below 3, so the next page is fetched and load-more stays on;
                // pageno 3 fetches page 4 and then turns load-more off.
                if (pageno == pagesize) {
                    if (ryOtherFirm != null) {
                        ryOtherFirm.setNoMore(true);
                        otherAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (pageno < pagesize - 1) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pageno++;
                                companySearch();
                                if (ryOtherFirm != null) {
                                    ryOtherFirm.loadMoreComplete();
                                    otherAdapter.notifyDataSetChanged();
                                }
                            }
                        }, 1000);

                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pageno++;
                                companySearch();
                                if (ryOtherFirm != null) {
                                    ryOtherFirm.setNoMore(true);
                                    otherAdapter.notifyDataSetChanged();
                                }
                            }
                        }, 1000);

                    }
                }


            }
        });
    }


    @Override
    protected void onResume() {
        if (isAdd) {
            // refresh runs the onRefresh listener set in initList; isAdd stays true afterwards, so
            // later resumes keep reloading until a row is opened.
            ryOtherFirm.refresh();
        }
        super.onResume();
    }

    //查询企业列表
    private void companySearch() {
        showLoading();
        // The keyword is read at call time, so load-more pages use whatever the box holds now.
        String keyword = etSearchOtherFirm.getText().toString();
        // The username is read from preferences on each call, and the page is sent as text.
        HttpManager.getOtherFirm(PreferenceUtils.GetUsername(this), keyword, pageno + "").enqueue(new Callback<OtherFirm>() {
            @Override
            public void onResponse(Call<OtherFirm> call, Response<OtherFirm> response) {
                if (response != null) {
                    if (response.body() != null) {
                        hideLoading();
                        final String size = response.body().getSize();
                        // size arrives as text and must be a decimal integer; otherwise, including
                        // for null, Integer.parseInt throws NumberFormatException.
                        pagesize = Integer.parseInt(size);
                        llWwlOtherFirm.setVisibility(View.GONE);
                        ryOtherFirm.setVisibility(View.VISIBLE);
                        info = response.body().getInfo();
                        // Rows are appended rather than replaced, so earlier pages stay listed.
                        for (int i = 0; i < info.size(); i++) {
                            infoBeans.add(info.get(i));
                        }
                        otherAdapter.notifyDataSetChanged();
                    } else {
                        hideLoading();
                        // A reply without a body hides the list, shows the llWwlOtherFirm layout
                        // and shows a server-data error toast.
                        ryOtherFirm.setVisibility(View.GONE);
                        llWwlOtherFirm.setVisibility(View.VISIBLE);
                        Toast.makeText(OtherFirmActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<OtherFirm> call, Throwable t) {
                hideLoading();
                // The page that failed, the last one too, is asked for again by the next load more.
                if (pageno > 1) pageno--;
                if (ryOtherFirm != null) ryOtherFirm.setNoMore(false);
                HttpError.ErrorMessage(t.getMessage(), OtherFirmActivity.this);
            }
        });
    }
}
