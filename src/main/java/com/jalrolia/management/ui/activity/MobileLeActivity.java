/*
 * Shows a searchable list of companies fetched from the server a page at a time, and opens a
 * detail screen for a tapped row. onCreate binds the views, reads the stored username and sets up
 * the title bar, whose right button shows a popup that leads to the add-company screen. initList
 * then wires the adapter and the refresh and load-more listeners, and fires the first search.
 * Search, refresh and load-more work only by changing pageno and infoBeans before they call
 * companySearch, which appends the rows of each reply.
 */
package com.jalrolia.management.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalrolia.management.R;
import com.jalrolia.management.adapter.MyAdapter;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.model.CompanyListInfo;
import com.jalrolia.management.net.HttpError;
import com.jalrolia.management.net.HttpManager;
import com.jalrolia.management.utils.PreferenceUtils;
import com.jalrolia.management.utils.TitleBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for the popup's row, which initPopWindow attaches; the title bar
 * and the list use their own anonymous listeners.
 */
public class MobileLeActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.title_mobile)
    TitleBar titleMobile;
    @InjectView(R.id.et_Search)
    EditText etSearch;
    @InjectView(R.id.tv_search)
    TextView tvSearch;
    @InjectView(R.id.ry_mobile)
    XRecyclerView ryMobile;
    @InjectView(R.id.ll_wwl)
    LinearLayout llWwl;
    private MyAdapter myAdapter;
    private PopupWindow popWindow;
    /**
     * True when the next press of the right button should show the popup.
     */
    private boolean popFlag = true;
    private String username = "";
    /**
     * Rows from every page loaded since the last clear, in load order; item clicks index into it
     * by position.
     */
    private ArrayList<CompanyListInfo.InfoBean> infoBeans = new ArrayList<>();
    /**
     * Page sent with the next request, starting at 1; search and refresh reset it, load-more
     * raises it, and a failed request steps it back.
     */
    private int pageno = 1;
    /**
     * Page count from the latest reply's size, 0 until the first reply arrives; onLoadMore
     * compares pageno against it.
     */
    private int pagesize;
    private List<CompanyListInfo.InfoBean> info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_le);
        ButterKnife.inject(this);
        username = PreferenceUtils.GetUsername(this);
        titleMobile.setTitle("移动执法");
        titleMobile.setLeftVisible();
        titleMobile.setRihtResouse(R.mipmap.add);
        // Presses alternate: one builds and shows a new popup, and the next only resets popFlag
        // without touching the popup.
        titleMobile.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popFlag) {
                    initPopWindow(v);
                    popFlag = false;
                } else {
                    popFlag = true;
                }
            }
        });
        initData();
    }

    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ryMobile.setLayoutManager(layoutManager);
        initList();
    }

    private void initList() {
        // The adapter must exist before the first companySearch, because the reply callback calls
        // myAdapter.notifyDataSetChanged.
        myAdapter = new MyAdapter(infoBeans, this);
        // first starts true from its field initializer, so page 1 is requested here only on the
        // first call.
        if (first) {
            companySearch();
            first = false;
        }
        // companySearch only queues the request, so this notify redraws the current list at once,
        // and the reply notifies again after it appends rows.
        myAdapter.notifyDataSetChanged();
        myAdapter.setClickCallBack(new MyAdapter.ItemClickCallBack() {
            @Override
            public void onItemClick(int position) {
                // Each position is an index into infoBeans; this screen always sends manage and
                // companyType as the string 0.
                Intent intent = new Intent(MobileLeActivity.this, FirmDetailsActivity.class);
                intent.putExtra("pos", position);
                intent.putExtra("Name", infoBeans.get(position).getCompanyName());
                intent.putExtra("Code", infoBeans.get(position).getCompanyCode());
                intent.putExtra("TelPhone", infoBeans.get(position).getTelPhone() );
                intent.putExtra("Address", infoBeans.get(position).getCompanyAddress());
                intent.putExtra("cid", infoBeans.get(position).getCid());
                intent.putExtra("manage", "0");
                intent.putExtra("companyType", "0");
                startActivity(intent);
            }
        });
        ryMobile.setAdapter(myAdapter);
        ryMobile.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        ryMobile.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        ryMobile.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        ryMobile.getDefaultFootView().setLoadingHint("正在加载..");
        ryMobile.getDefaultFootView().setNoMoreHint("已加载全部");
        ryMobile.refreshComplete();

        ryMobile.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After one second the list restarts at page 1; refreshComplete runs as soon as
                // the request is queued, before its reply arrives.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        pageno = 1;
                        infoBeans.clear();
                        companySearch();
                        myAdapter.notifyDataSetChanged();
                        if (ryMobile != null) {
                            ryMobile.refreshComplete();
                        }
                    }
                }, 1000);

            }

            @Override
            public void onLoadMore() {

                // Traced with pagesize 3: pageno 3 equals pagesize, so nothing is fetched and the
                // no-more footer shows; pageno 1 is below pagesize - 1, so page 2 is fetched and
                // load-more stays on; pageno 2 falls to the else branch, so page 3 is fetched and
                // load-more is turned off.
                if (pageno == pagesize) {
                    if (ryMobile != null) {
                        ryMobile.setNoMore(true);
                        myAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (pageno < pagesize - 1) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pageno++;
                                companySearch();
                                if (ryMobile != null) {
                                    ryMobile.loadMoreComplete();
                                    myAdapter.notifyDataSetChanged();
                                }
                            }
                        }, 1000);

                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pageno++;
                                companySearch();
                                if (ryMobile != null) {
                                    ryMobile.setNoMore(true);
                                    myAdapter.notifyDataSetChanged();
                                }
                            }
                        }, 1000);

                    }
                }


            }
        });
    }

    boolean first = true;

    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        // Clears the rows, restarts at page 1 and turns load-more back on after an earlier search
        // ended it, then searches with the current box text.
        switch (view.getId()) {
            case R.id.tv_search:
                if (infoBeans != null) {
                    infoBeans.clear();
                }
                pageno = 1;
                ryMobile.setNoMore(false);
                companySearch();
                myAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void initPopWindow(View v) {

        View popView = LayoutInflater.from(this).inflate(R.layout.pop_up, null); // 提示框布局
        LinearLayout ll_pop_up = (LinearLayout) popView.findViewById(R.id.ll_pop_up);
        popWindow = new PopupWindow(popView, // 设置PopupWindow显示的布局
                LinearLayout.LayoutParams.WRAP_CONTENT,// 宽度
                LinearLayout.LayoutParams.WRAP_CONTENT);// 高度

        popWindow.setAnimationStyle(R.style.anim);
        // Dims the whole activity window to half opacity while the popup is up; the dismiss
        // listener below restores full opacity.
        changeWindowAlfa(0.5f);
        popWindow.setOutsideTouchable(true);
        popView.findViewById(R.id.ll_pop_up)
                .setOnClickListener(this);
        // xoff is half the difference between the anchor's width and the width the popup reports,
        // which shifts the popup sideways under the anchor.
        int xoff = popWindow.getWidth();
        xoff = (v.getWidth() - xoff) / 2;
        int yoff = popWindow.getHeight();
        yoff = v.getHeight();
        popWindow.showAsDropDown(v, xoff, 0);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (!popWindow.isShowing()) {
                    changeWindowAlfa(1f);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_pop_up:
                // Dismissing runs the dismiss listener, which restores the window's opacity before
                // the add screen opens.
                popWindow.dismiss();
                Intent intent = new Intent(this, AddFirmActivity.class);
                startActivity(intent);
                break;
        }
    }

    /*
	 * 设置窗口的透明度
	 */
    void changeWindowAlfa(float alfa) {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = alfa;
        this.getWindow().setAttributes(lp);
    }

    //查询企业列表
    private void companySearch() {
        showLoading();
        // Sends the search-box text, the username, pageno as text and two empty strings; the reply
        // reaches the callback later.
        HttpManager.companySearch(etSearch.getText().toString(), username, pageno + "", "", "").enqueue(new Callback<CompanyListInfo>() {
            @Override
            public void onResponse(Call<CompanyListInfo> call, Response<CompanyListInfo> response) {
                if (response != null) {
                    hideLoading();
                    if (response.body() != null) {
                        // Each reply overwrites pagesize, so the page count follows the latest
                        // search or refresh.
                        pagesize = response.body().getSize();
                        llWwl.setVisibility(View.GONE);
                        ryMobile.setVisibility(View.VISIBLE);
                        //接收所有的info对象
                        info = response.body().getInfo();
                        // Rows are appended, not replaced, so every page since the last clear
                        // stays listed; an empty info list adds nothing.
                        for (int i = 0; i < info.size(); i++) {
                            infoBeans.add(info.get(i));
                        }
                        myAdapter.notifyDataSetChanged();
                    } else {
                        hideLoading();
                        // A reply without a body swaps the list for the llWwl layout and shows a
                        // server-data error toast.
                        ryMobile.setVisibility(View.GONE);
                        llWwl.setVisibility(View.VISIBLE);
                        Toast.makeText(MobileLeActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<CompanyListInfo> call, Throwable t) {
                hideLoading();
                // The page that failed, the last one too, is asked for again by the next load more.
                if (pageno > 1) pageno--;
                if (ryMobile != null) ryMobile.setNoMore(false);
                HttpError.ErrorMessage(t.getMessage(), MobileLeActivity.this);
            }
        });
    }
}
