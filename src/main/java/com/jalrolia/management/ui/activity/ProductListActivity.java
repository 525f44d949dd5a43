/*
 * Lists a company's main products in a pull-to-refresh XRecyclerView and opens a web page for the
 * tapped product. onCreate reads cid and name from the Intent, starts the request in FirmDetails
 * and builds the adapter in initData. The request callback appends into productsBeans, the list
 * the adapter is given, and then notifies the adapter. FirmDetails shows the loading state and
 * fetches company details for the stored user name, cid and name. It then shows either the list or
 * llWwlProduct, depending on whether the returned products are empty. Refresh and load more act
 * after a one-second delay and compare pageno with pagesize to pick the footer state.
 */
package com.jalrolia.management.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalrolia.management.R;
import com.jalrolia.management.adapter.ProListAdapter;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.model.FirmStatusInfo;
import com.jalrolia.management.net.HttpError;
import com.jalrolia.management.net.HttpManager;
import com.jalrolia.management.ui.activity.mine.WebActivity;
import com.jalrolia.management.utils.PreferenceUtils;
import com.jalrolia.management.utils.TitleBar;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 主要产品
 */
public class ProductListActivity extends BaseActivity {

    @InjectView(R.id.title_prolist)
    TitleBar titleProlist;
    //    主要产品
    @InjectView(R.id.ry_prolist)
    XRecyclerView ryProlist;
    @InjectView(R.id.ll_wwl_product)
    LinearLayout llWwlProduct;
    /**
     * Current page number; starts at 1 and is reset to 1 by refresh.
     */
    private int pageno = 1;
    /**
     * Compared with pageno as the last page.
     */
    private int pagesize = 1;
    private String cid, name;
    private ProListAdapter myAdapter;
    /**
     * Given to the adapter in initData; the callback adds to it and the item click handler reads
     * it by position.
     */
    ArrayList<FirmStatusInfo.ProductsBean> productsBeans = new ArrayList<FirmStatusInfo.ProductsBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        ButterKnife.inject(this);
        titleProlist.setTitle("主要产品");
        titleProlist.setLeftVisible();

        Intent intent = getIntent();
        cid = intent.getStringExtra("cid");
        name = intent.getStringExtra("name");

        // The request is asynchronous. Its callback uses myAdapter, which initData creates right
        // after this call.
        FirmDetails();
        initData();
    }

    private void initData() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        ryProlist.setLayoutManager(layoutManager);

        myAdapter = new ProListAdapter(productsBeans, this);
        myAdapter.setClickCallBack(new ProListAdapter.ItemClickCallBack() {
            @Override
            public void onItemClick(int position) {
                // position indexes productsBeans, so the tapped row's id selects the detail page.
                String url = "http://www.product-portal.example/jianguan/app/ProductDetail.aspx?id=" + productsBeans.get(position).getId();
                WebActivity.showWebview(ProductListActivity.this, url, "产品详情");
            }

        });
        ryProlist.setAdapter(myAdapter);
        //刷新样式
        ryProlist.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        ryProlist.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        ryProlist.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        //设置footer
        ryProlist.getDefaultFootView().setLoadingHint("正在加载..");
        ryProlist.getDefaultFootView().setNoMoreHint("已加载全部");
        ryProlist.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Resetting pageno and clearing the list first makes the refreshed data
                        // replace the old items instead of appending to them.
                        pageno = 1;
                        if (productsBeans != null) {

                            productsBeans.clear();
                        }
                        FirmDetails();
                        // Runs right after the request is only queued, so it shows the cleared
                        // list; the callback notifies again when items arrive.
                        myAdapter.notifyDataSetChanged();
                        if (ryProlist != null) {
                            // Stops the header animation before the response comes back.
                            ryProlist.refreshComplete();

                        }
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // With pageno 1 and pagesize 1, the very first load more lands here and shows the
                // no-more footer.
                if (pageno == pagesize) {
                    //为true时不能上提加载
                    if (ryProlist != null) {
                        ryProlist.setNoMore(true);
                        myAdapter.notifyDataSetChanged();
                    }
                    return;
                } else if (pageno < pagesize - 1) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            pageno++;
                            FirmDetails();
                            if (ryProlist != null) {
                                ryProlist.loadMoreComplete();
                                myAdapter.notifyDataSetChanged();
                            }

                        }
                    }, 1000);
                } else {
                    // Reached when pageno is pagesize - 1 or higher; e.g. pagesize 5 and pageno 4
                    // advance to 5 and mark the footer as no more.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            pageno++;
                            FirmDetails();
                            if (ryProlist != null) {
                                ryProlist.setNoMore(true);
                                myAdapter.notifyDataSetChanged();
                            }
                        }
                    }, 1000);
                }
            }
        });

    }

    /**
     * 企业详情
     */
    private void FirmDetails() {

        // Every path in both callbacks calls hideLoading, which balances this call.
        showLoading();
        HttpManager.getFirmDetails(PreferenceUtils.GetUsername(this), cid, name).enqueue(new Callback<FirmStatusInfo>() {
            @Override
            public void onResponse(Call<FirmStatusInfo> call, Response<FirmStatusInfo> response) {
                // A missing response or body is reported as a server data error instead of being
                // read.
                if (response != null && response.body() != null) {

                    // An empty product list hides the list and shows llWwlProduct; a non-empty one
                    // does the reverse.
                    if (response.body().getProducts().size() == 0) {
                        ryProlist.setVisibility(View.GONE);
                        llWwlProduct.setVisibility(View.VISIBLE);
                    } else {
                        llWwlProduct.setVisibility(View.GONE);
                        ryProlist.setVisibility(View.VISIBLE);
                    }
                    // Items are appended; only onRefresh clears the list beforehand, and the first
                    // call from onCreate starts from the empty initial list.
                    for (int i = 0; i < response.body().getProducts().size(); i++) {

                        productsBeans.add(response.body().getProducts().get(i));
                    }
                    myAdapter.notifyDataSetChanged();
                    hideLoading();
                } else {
                    hideLoading();
                    Toast.makeText(ProductListActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<FirmStatusInfo> call, Throwable t) {
                hideLoading();
                // The page that failed, the last one too, is asked for again by the next load more.
                if (pageno > 1) pageno--;
                // Reopens the footer so load more can be tried again after the error.
                if (ryProlist != null) ryProlist.setNoMore(false);
                // Error text comes from the throwable's message and is shown through HttpError.
                HttpError.ErrorMessage(t.getMessage(), ProductListActivity.this);
            }
        });

    }


}
