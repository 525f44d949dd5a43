/*
 * Shows a paged, searchable list of report entries fetched from the server, with pull-to-refresh,
 * load-more paging, an area picker and a detail screen for each row. Every fetch goes through
 * getReportData, which reads the search box and pageno and appends the returned rows to infoBeans,
 * the list the adapter draws. Refresh and search clear that list and set pageno back to 1 before
 * fetching. Load more raises pageno and stops once it reaches pagesize, the page count taken from
 * the latest response.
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
import com.jalrolia.management.adapter.ReportAdapter;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.model.ReportInfo;
import com.jalrolia.management.net.HttpError;
import com.jalrolia.management.net.HttpManager;
import com.jalrolia.management.utils.ShowPicker;
import com.jalrolia.management.utils.TitleBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportActivity extends BaseActivity {

    @InjectView(R.id.title_report)
    TitleBar titleReport;
    @InjectView(R.id.et_report_search)
    EditText etReportSearch;
    @InjectView(R.id.img_report_search)
    ImageView imgReportSearch;
    @InjectView(R.id.tv_report_area)
    TextView tvReportArea;
    @InjectView(R.id.ll_report_area)
    LinearLayout llReportArea;
    @InjectView(R.id.ry_report)
    XRecyclerView ryReport;
    @InjectView(R.id.ll_report_wwl)
    LinearLayout llReportWwl;

    /**
     * The adapter holds this same list object, so rows are appended or cleared in place and then
     * notifyDataSetChanged is called; no new list is handed over.
     */
    private ArrayList<ReportInfo.InfoBean> infoBeans =new ArrayList<>();
    private ReportAdapter reportAdapter;

    /**
     * pageno is the 1-based page last requested; pagesize stays 0 until a response sets it.
     */
    boolean isfirst =true;
    int pageno = 1;
    int pagesize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // Must run after setContentView so the ids resolve; initData then uses the bound views.
        ButterKnife.inject(this);
        titleReport.setLeftVisible();
        titleReport.setTitle("群宴报备");
        initData();
    }

    @OnClick({R.id.img_report_search, R.id.ll_report_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_report_search:
                // A new search clears the rows, returns to page 1 and re-enables load more, since
                // the new query may have more pages. The fetch is async, so this notify redraws
                // the empty list and the response appends the new rows later.
                if (infoBeans!= null){
                    infoBeans.clear();
                }
                pageno =1;
                ryReport.setNoMore(false);
                getReportData();
                reportAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_report_area:
                ShowPicker.ShowPickerView(this,tvReportArea);
                break;
        }
    }

    private void initData() {
        // The first fetch starts before the adapter exists. Retrofit delivers enqueue callbacks
        // later on the main thread, after this method has finished and created the adapter.
        if (isfirst){
            getReportData();
            isfirst = false;
        }

        // App.area is shared app state and is shown only when it has been set.
        if(App.area != null){
            tvReportArea.setText(App.area);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ryReport.setLayoutManager(manager);
        reportAdapter = new ReportAdapter(infoBeans, this);
        reportAdapter.setClickCallBack(new ReportAdapter.ItemClickCallBack() {
            @Override
            public void onItemClick(int i) {
                Intent intent = new Intent(ReportActivity.this,ReportDetailsActivity.class);
                // Every extra is read from row i of infoBeans, the index the adapter reports. The
                // id is turned into a String by concatenation.
                intent.putExtra("title",infoBeans.get(i).getTitle());
                intent.putExtra("persons",infoBeans.get(i).getPersons());
                intent.putExtra("zhuoshu",infoBeans.get(i).getZhuoshu());
                intent.putExtra("times",infoBeans.get(i).getTimes());
                intent.putExtra("address",infoBeans.get(i).getAddress());
                intent.putExtra("people",infoBeans.get(i).getPeople());
                intent.putExtra("realName",infoBeans.get(i).getRealName());
                intent.putExtra("realPhone",infoBeans.get(i).getRealPhone());
                intent.putExtra("source",infoBeans.get(i).getSource());
                intent.putExtra("actionName",infoBeans.get(i).getActionName());
                intent.putExtra("actionRemark",infoBeans.get(i).getActionRemark());
                intent.putExtra("status",infoBeans.get(i).getStatus());
                intent.putExtra("id",""+infoBeans.get(i).getID());
                startActivity(intent);
            }
        });
        ryReport.setAdapter(reportAdapter);//设置adapter
        ryReport.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        ryReport.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        ryReport.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        ryReport.getDefaultFootView().setLoadingHint("正在加载..");
        ryReport.getDefaultFootView().setNoMoreHint("已加载全部");
        ryReport.refreshComplete();
        ryReport.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a 1 s delay, page 1 is requested again. refreshComplete hides the header
                // once the request is sent, not when it returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageno = 1;
                        if (infoBeans!= null){
                            infoBeans.clear();
                        }
                        getReportData();
                        reportAdapter.notifyDataSetChanged();
                        if (ryReport !=null){
                            ryReport.refreshComplete();
                        }
                    }
                },1000);

            }

            @Override
            public void onLoadMore() {
                //   加载更多

                if(pageno == pagesize){
                    if (ryReport !=null){
                        ryReport.setNoMore(true);
                        reportAdapter.notifyDataSetChanged();
                    }
                    return;
                }
                if (pageno < pagesize - 1) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageno++;
                            getReportData();
                            if (ryReport != null) {
                                ryReport.loadMoreComplete();
                                reportAdapter.notifyDataSetChanged();
                            }
                        }
                    }, 1000);

                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageno++;
                            getReportData();
                            if (ryReport !=null){
                                ryReport.setNoMore(true);
                                reportAdapter.notifyDataSetChanged();
                            }
                        }
                    },1000);

                }

            }
        });
    }

    private void getReportData(){
        showLoading();
        // The page number goes as a string. The search text is read on every call, so paging
        // continues the current query.
        HttpManager.getReportData(this,etReportSearch.getText().toString(),""+ pageno).enqueue(new Callback<ReportInfo>() {
            @Override
            public void onResponse(Call<ReportInfo> call, Response<ReportInfo> response) {
                if (response != null){
                    if (response.body() != null){
                        hideLoading();
                        String size = response.body().getSize();
                        // pagesize is replaced on every response, so the stop point follows the
                        // server's latest count.
                        pagesize = Integer.parseInt(size);
                        List<ReportInfo.InfoBean> result = response.body().getInfo();
                        for (int i = 0; i < result.size(); i++) {
                            infoBeans.add(result.get(i));
                        }
                        // An empty page swaps the list for the llReportWwl layout; any rows swap
                        // it back.
                        if (result.size() != 0){
                            llReportWwl.setVisibility(View.GONE);
                            ryReport.setVisibility(View.VISIBLE);
                        }else {
                            ryReport.setVisibility(View.GONE);
                            llReportWwl.setVisibility(View.VISIBLE);
                        }
                        reportAdapter.notifyDataSetChanged();
                    }else {
                        hideLoading();
                        ryReport.setVisibility(View.GONE);
                        llReportWwl.setVisibility(View.VISIBLE);
                        Toast.makeText(ReportActivity.this,"服务器返回数据异常",Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ReportInfo> call, Throwable t) {
                hideLoading();
                // The page that failed, the last one too, is asked for again by the next load more.
                if (pageno > 1) pageno--;
                if (ryReport != null) ryReport.setNoMore(false);
                HttpError.ErrorMessage(t.getMessage(),ReportActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        // App.refresh is a shared flag. ryReport.refresh() starts a pull-to-refresh reload.
        // Setting the flag back to "" makes each "refresh" cause only one reload.
        if (App.refresh.equals("refresh")){
            ryReport.refresh();
            App.refresh = "";
        }
        super.onResume();
    }
}
