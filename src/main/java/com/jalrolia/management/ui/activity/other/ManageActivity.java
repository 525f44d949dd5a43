/*
 * Shows a searchable, paged list of ManagerInfo records. A tap on a row opens
 * BusinessDetailsActivity with that record's fields as string extras, and the area row hands
 * tvManageArea to ShowPicker. ShowData sends the search text and pagenumber, but not the area, and
 * appends each page to infoBeans, the list ManageAdapter shares. Search and pull-to-refresh clear
 * the list and restart at page 1, load more increments pagenumber, and a failure steps it back.
 */
package com.jalrolia.management.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalrolia.management.App;
import com.jalrolia.management.R;
import com.jalrolia.management.adapter.ManageAdapter;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.model.ManagerInfo;
import com.jalrolia.management.net.HttpError;
import com.jalrolia.management.net.HttpManager;
import com.jalrolia.management.utils.ShowPicker;
import com.jalrolia.management.utils.TitleBar;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManageActivity extends BaseActivity {

    @InjectView(R.id.title_manage)
    TitleBar titleManage;
    @InjectView(R.id.et_manage_search)
    EditText etManageSearch;
    @InjectView(R.id.img_manage_search)
    ImageView imgManageSearch;
    @InjectView(R.id.tv_manage_area)
    TextView tvManageArea;
    @InjectView(R.id.ll_manage_area)
    LinearLayout llManageArea;
    @InjectView(R.id.ry_manage)
    XRecyclerView ryManage;
    private ArrayList<ManagerInfo.InfoBean> infoBeans = new ArrayList<>();
    private ManageAdapter manageAdapter;
    @InjectView(R.id.ll_manage_wwl)
    LinearLayout llManageWwl;
    /**
     * 1-based page number, sent as a string in each request.
     */
    int pagenumber = 1;
    /**
     * Total page count. It is only set inside the response loop, so an empty page leaves the
     * previous value unchanged.
     */
    int pagesize;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage);
        ButterKnife.inject(this);
        titleManage.setTitle("三小管理");
        titleManage.setLeftVisible();
        initData();
    }

    private void initData() {
        // The area label is filled only when App.area has been set.
        if (App.area != null) {
            tvManageArea.setText(App.area);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ryManage.setLayoutManager(linearLayoutManager);
        manageAdapter = new ManageAdapter(infoBeans, this);
        manageAdapter.setClickCallBack(new ManageAdapter.ItemClickCallBack() {
            @Override
            public void onItemClick(int pos) {
                // Every extra is passed as a string: id is turned into text with + "", and
                // companyType is always "1".
                Intent intent = new Intent(ManageActivity.this, BusinessDetailsActivity.class);
                // pos is used directly as an index into infoBeans, so it must be the row's
                // position in that list.
                ManagerInfo.InfoBean infoBean = infoBeans.get(pos);
                intent.putExtra("id", infoBean.getId() + "");
                intent.putExtra("companyType", "1");
                intent.putExtra("sbuName", infoBean.getSubName());
                intent.putExtra("code", infoBean.getCode());
                intent.putExtra("name", infoBean.getName());
                intent.putExtra("section", infoBean.getSection());
                intent.putExtra("assignArea", infoBean.getAssignArea());
                intent.putExtra("safe", infoBean.getSafeClass());
                intent.putExtra("okbook", infoBean.getOkbook());
                intent.putExtra("zhizhao", infoBean.getZhizhao());
                intent.putExtra("jianKang", infoBean.getJianKang());
                startActivity(intent);
            }
        });
        ryManage.setAdapter(manageAdapter);
        ryManage.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        ryManage.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        ryManage.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        ryManage.getDefaultFootView().setLoadingHint("正在加载..");
        ryManage.getDefaultFootView().setNoMoreHint("已加载全部");
        ryManage.refreshComplete();
        ryManage.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Waits 1000 ms, then reloads page 1. refreshComplete runs right after the request
                // is queued, not when the data returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pagenumber = 1;
                        if (infoBeans != null) {
                            infoBeans.clear();
                        }
                        ShowData();
                        manageAdapter.notifyDataSetChanged();
                        if (ryManage != null) {
                            ryManage.refreshComplete();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // Example with pagesize 5: at pagenumber 3 it fetches page 4; at 4 it fetches page
                // 5 and marks no more; at 5 it only marks no more.
                if (pagenumber == pagesize) {
                    if (ryManage != null) {
                        ryManage.setNoMore(true);
                        manageAdapter.notifyDataSetChanged();
                    }
                    return;
                }
                if (pagenumber < pagesize - 1) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pagenumber++;
                            ShowData();
                            if (ryManage != null) {
                                ryManage.loadMoreComplete();
                                manageAdapter.notifyDataSetChanged();
                            }
                        }
                    }, 1000);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pagenumber++;
                            ShowData();
                            if (ryManage != null) {
                                ryManage.setNoMore(true);
                                manageAdapter.notifyDataSetChanged();
                            }
                        }
                    }, 1000);
                }
            }
        });
        // The initial fetch runs only after the adapter and listeners are set up.
        ShowData();

    }

    /**
     * Reads the search text when called and appends results, so callers clear infoBeans first when
     * starting again from page 1.
     */
    private void ShowData() {
        showLoading();
        String search = etManageSearch.getText().toString();
        Call<ManagerInfo> call = HttpManager.getManageData(this,  search, pagenumber + "");
        call.enqueue(new Callback<ManagerInfo>() {
            int i = 0;

            @Override
            public void onResponse(Call<ManagerInfo> call, Response<ManagerInfo> response) {
// Loading is hidden before the body check, so both outcomes dismiss it.
hideLoading();
                if (response.body() != null) {
                    // An empty page hides the list and shows the llManageWwl placeholder.
                    if (response.body().getInfo().size() != 0) {
                        llManageWwl.setVisibility(View.GONE);
                        ryManage.setVisibility(View.VISIBLE);
                    } else {
                        ryManage.setVisibility(View.GONE);
                        llManageWwl.setVisibility(View.VISIBLE);
                    }
                    for (i = 0; i < response.body().getInfo().size(); i++) {
                        infoBeans.add(response.body().getInfo().get(i));
                        // Parsed once per item with the same value; a size that is null or not a
                        // number makes parseInt throw NumberFormatException.
                        pagesize = Integer.parseInt(response.body().getSize());
                    }
                    manageAdapter.notifyDataSetChanged();
                } else {
                    // A missing body leaves the list and placeholder visibility as they were.
                    Toast.makeText(ManageActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ManagerInfo> call, Throwable t) {
                hideLoading();
                // The page that failed, the last one too, is asked for again by the next load more.
                if (pagenumber > 1) pagenumber--;
                // Clears the no-more state so the footer offers load more again for the retry.
                if (ryManage != null) ryManage.setNoMore(false);
                // Shows the list and hides the placeholder, so items already loaded stay visible
                // after the error.
                llManageWwl.setVisibility(View.GONE);
                ryManage.setVisibility(View.VISIBLE);
                HttpError.ErrorMessage(t.getMessage(), ManageActivity.this);
            }
        });

    }

    /**
     * Search keeps the current text and restarts from page 1. The area row opens the picker and
     * does not reload the list.
     */
    @OnClick({R.id.img_manage_search, R.id.ll_manage_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_manage_search:
                pagenumber = 1;
                ryManage.setNoMore(false);
                if (infoBeans != null) {
                    infoBeans.clear();
                }
                ShowData();
                manageAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_manage_area:
                ShowPicker.ShowPickerView(ManageActivity.this, tvManageArea);
                break;
        }
    }
}
