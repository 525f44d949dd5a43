/*
 * Shows a check list for the type passed in the launching intent, fetched from the server into a
 * list shared with the adapter. initData issues the first request, then builds the adapter and the
 * refresh and load-more listeners. Pull-to-refresh clears the list and refetches, load-more steps
 * a page counter against pagesize, and tapping a row opens CheckTableActivity with that row's ID
 * and the intent values. Rows are added only in getCheckList's callback, which appends to listData
 * and refreshes the adapter.
 */
package com.jalrolia.management.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalrolia.management.R;
import com.jalrolia.management.adapter.CheckListAdapter;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.model.CheckListInfo;
import com.jalrolia.management.net.HttpError;
import com.jalrolia.management.net.HttpManager;
import com.jalrolia.management.utils.PreferenceUtils;
import com.jalrolia.management.utils.TitleBar;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckListActivity extends BaseActivity {

    @InjectView(R.id.title_check_list)
    TitleBar titleCheckList;
    @InjectView(R.id.ry_check_list)
    XRecyclerView ryCheckList;
    /**
     * type, companyType and cid come from the intent extras "Type", "companyType" and "cid"; each
     * is null if the caller left it out, and all three are forwarded unchanged when a row is
     * opened.
     */
    private String type;
    private String companyType;
    private String cid;
    private CheckListAdapter myAdapter;
    /**
     * Shared by reference with the adapter, so appending or clearing here changes what the list
     * shows once notifyDataSetChanged runs.
     */
    private ArrayList<CheckListInfo.DataBean> listData = new ArrayList<>();
    /**
     * Initialised to 1 and not reassigned in this class; with pagenumber also at 1, the first
     * load-more takes the equality branch and marks the list complete.
     */
    private int pagesize = 1;//总页数
    private String username = "";
    private int pagenumber = 1;//当前页数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_list);
        ButterKnife.inject(this);
        username = PreferenceUtils.GetUsername(CheckListActivity.this);
        Intent intent = getIntent();
        type = intent.getStringExtra("Type");
        companyType = intent.getStringExtra("companyType");
        cid = intent.getStringExtra("cid");
        titleCheckList.setLeftVisible();
        titleCheckList.setTitle("检测列表");
        initData();
    }

    private void initData() {
        // The request is asynchronous and its callback runs later on the main thread, so
        // myAdapter, assigned a few lines below, already exists when the response arrives.
        getCheckList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ryCheckList.setLayoutManager(linearLayoutManager);
        myAdapter = new CheckListAdapter(listData, this);
        myAdapter.setClickCallBack(new CheckListAdapter.ItemClickCallBack() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(CheckListActivity.this, CheckTableActivity.class);
                // position indexes listData, the same list the adapter draws from, so it matches
                // the tapped row; the ID is turned into a string for the extra.
                intent.putExtra("proid", "" + listData.get(position).getID());
                intent.putExtra("companyType", companyType);
                intent.putExtra("type", type);
                intent.putExtra("cid", cid);
                startActivity(intent);
            }
        });
        ryCheckList.setAdapter(myAdapter);
        // 下拉刷新样式
        ryCheckList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        // 加载样式
        ryCheckList.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        // 下拉刷新是否显示时间
        ryCheckList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // 加载中显示内容
        ryCheckList.getDefaultFootView().setLoadingHint("正在加载..");
        // 加载完成显示内容
        ryCheckList.getDefaultFootView().setNoMoreHint("已加载全部");
        ryCheckList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The Handler is created on the main thread, so the reset below runs there one
                // second later.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        pagenumber = 1;
                        //刷新数据
                        if (listData != null) {
                            // Clearing before the refetch makes the response rebuild the list from
                            // empty instead of appending duplicates; the adapter is notified at
                            // once, so the list shows empty until the response lands.
                            listData.clear();
                        }
                        getCheckList();
                        myAdapter.notifyDataSetChanged();
                        if (ryCheckList != null) {
                            ryCheckList.refreshComplete();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // Worked with pagesize 3: from page 1 (1 < 2) it advances to 2 and finishes
                // loading; from page 2 it advances to 3 and marks no more; at page 3 it only marks
                // no more.
                if (pagenumber == pagesize) {
                    if (ryCheckList != null) {
                        ryCheckList.setNoMore(true);
                        myAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (pagenumber < pagesize - 1) {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                pagenumber += 1;
                                getCheckList();
                                if (ryCheckList != null) {
                                    ryCheckList.loadMoreComplete();
                                    myAdapter.notifyDataSetChanged();
                                }
                            }
                        }, 1000);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                pagenumber += 1;
                                getCheckList();
                                if (ryCheckList != null) {
                                    ryCheckList.setNoMore(true);
                                    myAdapter.notifyDataSetChanged();
                                }
                            }
                        }, 1000);
                    }

                }

            }
        });
    }

    private void getCheckList() {
        HttpManager.getCheckList(type, CheckListActivity.this).enqueue(new Callback<CheckListInfo>() {
            @Override
            public void onResponse(Call<CheckListInfo> call, Response<CheckListInfo> response) {
                if (response != null) {
                    if (response.body() != null) {
                        // Appends every returned item to listData; a non-null response with a null
                        // body adds nothing and shows no message.
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            listData.add(response.body().getData().get(i));
                        }
                        myAdapter.notifyDataSetChanged();
                    }

                } else {
                    Toast.makeText(CheckListActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CheckListInfo> call, Throwable t) {
                HttpError.ErrorMessage(t.getMessage(), CheckListActivity.this);
            }
        });
    }
}
