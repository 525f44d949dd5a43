/*
 * Shows a searchable, paged list of complaint records, filtered by one of three reply statuses.
 * Changing status, searching and pull-to-refresh each clear infoBeans, reset pageno to 1 and call
 * getComplaintInfo. That method sends pageno, the search text and status to HttpManager and
 * appends the returned items to the list InfoAdapter shares. Load more increments pageno before
 * fetching, and pagesize, parsed from each response, decides when the footer shows no more. On
 * failure pageno is stepped back so the same page is requested again.
 */
package com.jalrolia.management.ui.activity.other;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalrolia.management.R;
import com.jalrolia.management.adapter.InfoAdapter;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.model.ComplaintInfo;
import com.jalrolia.management.net.HttpError;
import com.jalrolia.management.net.HttpManager;
import com.jalrolia.management.utils.TitleBar;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InfoActivity extends BaseActivity {


    @InjectView(R.id.title_info)
    TitleBar titleInfo;
    @InjectView(R.id.et_info_search)
    EditText etInfoSearch;
    @InjectView(R.id.img_info_search)
    ImageView imgInfoSearch;
    @InjectView(R.id.rb_wait_reply)
    RadioButton rbWaitReply;
    @InjectView(R.id.rb_already_reply)
    RadioButton rbAlreadyReply;
    @InjectView(R.id.rb_no_reply)
    RadioButton rbNoReply;
    @InjectView(R.id.ry_info)
    XRecyclerView ryInfo;

    /**
     * The adapter holds this same list, so it is cleared and appended in place and never
     * reassigned.
     */
    private ArrayList<ComplaintInfo.InfoBean> infoBeans = new ArrayList<>();
    private InfoAdapter infoAdapter;
    /**
     * Total page count parsed from the latest response; it stays 0 until the first response
     * arrives.
     */
    private int pagesize;
    @InjectView(R.id.ll_info_wwl)
    LinearLayout llInfoWwl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        ButterKnife.inject(this);
        titleInfo.setLeftVisible();
        titleInfo.setTitle("投诉信息");
        initData();
    }

    /**
     * Gates the initial fetch in initData so it is only started once.
     */
    boolean first = true;

    int pageno = 1;
    /**
     * Reply-status filter sent with each request; the three radio buttons set it to "0", "1" or
     * "2".
     */
    String status = "0";

    private void initData() {
        if (first) {
            // The fetch starts before infoAdapter exists below; this works because Retrofit posts
            // the callback to the main thread, so it cannot run until onCreate has returned.
            getComplaintInfo();
            first = false;
        }
        rbWaitReply.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener also fires when this button is unchecked, so only the checked state
                // reloads, giving one fetch per switch.
                if (isChecked) {
                    status = "0";
                    if (infoBeans != null) {
                        infoBeans.clear();
                    }
                    pageno = 1;
                    // Re-enables the load-more footer that an earlier filter may have marked as
                    // finished.
                    ryInfo.setNoMore(false);
                    getComplaintInfo();
                    // Shows the cleared list at once; the new page arrives later in onResponse,
                    // which notifies again.
                    infoAdapter.notifyDataSetChanged();
                }
            }
        });
        rbAlreadyReply.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    status = "1";
                    if (infoBeans != null) {
                        infoBeans.clear();
                    }
                    pageno = 1;
                    ryInfo.setNoMore(false);
                    getComplaintInfo();
                    infoAdapter.notifyDataSetChanged();
                }
            }
        });
        rbNoReply.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    status = "2";
                    if (infoBeans != null) {
                        infoBeans.clear();
                    }
                    pageno = 1;
                    ryInfo.setNoMore(false);
                    getComplaintInfo();
                    infoAdapter.notifyDataSetChanged();
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ryInfo.setLayoutManager(linearLayoutManager);
        infoAdapter = new InfoAdapter(infoBeans, this);
        infoAdapter.setClickCallBack(new InfoAdapter.ItemClickCallBack() {
            @Override
            public void onItemClick(int pos) {
            }
        });

        ryInfo.setAdapter(infoAdapter);
        ryInfo.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        ryInfo.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        ryInfo.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        ryInfo.getDefaultFootView().setLoadingHint("正在加载..");
        ryInfo.getDefaultFootView().setNoMoreHint("已加载全部");
        ryInfo.refreshComplete();
        ryInfo.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Waits 1000 ms, then reloads page 1. refreshComplete runs right after the request
                // is queued, not when its data arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageno = 1;
                        if (infoBeans != null) {
                            infoBeans.clear();
                        }
                        getComplaintInfo();
                        infoAdapter.notifyDataSetChanged();
                        if (ryInfo != null) {
                            ryInfo.refreshComplete();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // Example with pagesize 5: at pageno 3 (3 < 4) it fetches page 4 and keeps loading
                // enabled; at pageno 4 the else branch fetches page 5 and sets no more; at pageno
                // 5 it only sets no more.
                if (pageno == pagesize) {
                    if (ryInfo != null) {
                        ryInfo.setNoMore(true);
                        infoAdapter.notifyDataSetChanged();
                    }
                    return;
                }
                if (pageno < pagesize - 1) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageno++;
                            getComplaintInfo();
                            if (ryInfo != null) {
                                ryInfo.loadMoreComplete();
                                infoAdapter.notifyDataSetChanged();
                            }
                        }
                    }, 1000);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageno++;
                            getComplaintInfo();
                            if (ryInfo != null) {
                                ryInfo.setNoMore(true);
                                infoAdapter.notifyDataSetChanged();
                            }
                        }
                    }, 1000);
                }
            }
        });
    }

    /**
     * The search keeps the current status and restarts from page 1 with whatever text is in
     * etInfoSearch.
     */
    @OnClick(R.id.img_info_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_info_search:
                if (infoBeans != null) {
                    infoBeans.clear();
                }
                pageno = 1;
                ryInfo.setNoMore(false);
                getComplaintInfo();
                infoAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Reads the search text at call time and sends pageno as a string. Items are appended to
     * infoBeans, so callers clear it first when starting again from page 1.
     */
    private void getComplaintInfo() {
        showLoading();
        String searchkey = etInfoSearch.getText().toString();
        Call<ComplaintInfo> call = HttpManager.getComplaintData(InfoActivity.this, pageno + "", searchkey, status);
        call.enqueue(new Callback<ComplaintInfo>() {
            // Callback-local index reused by the copy loop in onResponse.
            int i = 0;

            @Override
            public void onResponse(Call<ComplaintInfo> call, Response<ComplaintInfo> response) {
                if (response != null) {
                    if (response.body() != null) {
                        String sizeStr = response.body().getSize();
                        // A size that is null or not a number makes parseInt throw
                        // NumberFormatException here.
                        pagesize = Integer.parseInt(sizeStr);
                        // An empty page hides the list and shows the llInfoWwl placeholder
                        // instead.
                        if (response.body().getInfo().size() != 0) {
                            llInfoWwl.setVisibility(View.GONE);
                            ryInfo.setVisibility(View.VISIBLE);
                        } else {
                            ryInfo.setVisibility(View.GONE);
                            llInfoWwl.setVisibility(View.VISIBLE);
                        }
                        // Appends rather than replaces, so successive pages build up in the shared
                        // list.
                        for (i = 0; i < response.body().getInfo().size(); i++) {
                            infoBeans.add(response.body().getInfo().get(i));
                        }
                        infoAdapter.notifyDataSetChanged();
                        hideLoading();
                    } else {
                        // A missing body also hides the list and shows the placeholder, then shows
                        // a toast.
                        hideLoading();
                        ryInfo.setVisibility(View.GONE);
                        llInfoWwl.setVisibility(View.VISIBLE);
                        Toast.makeText(InfoActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ComplaintInfo> call, Throwable t) {
                hideLoading();
                // The page that failed, the last one too, is asked for again by the next load more.
                if (pageno > 1) pageno--;
                // Clears the no-more state so the footer allows the retry even after the last page
                // had ended it.
                if (ryInfo != null) ryInfo.setNoMore(false);
                // The Throwable's message, which may be null, is passed to HttpError to report.
                HttpError.ErrorMessage(t.getMessage(), InfoActivity.this);
            }
        });
    }
}
