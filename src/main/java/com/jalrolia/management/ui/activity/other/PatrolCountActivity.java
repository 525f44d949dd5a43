/*
 * Lists patrol records for the cid passed in the intent, filtered by a status the three radio
 * buttons choose: "0" for all, "1" for pass and "2" for fail. initData starts the first request
 * and sets up the adapter, item clicks, refresh and load more; every request goes through
 * getPatrolData with the current pageno, status and cid, and replies append to infoBeans, which
 * the adapter reads. Changing filter or refreshing resets pageno to 1 and clears the list first,
 * and pagesize from each reply decides when load more stops.
 */
package com.jalrolia.management.ui.activity.other;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalrolia.management.R;
import com.jalrolia.management.adapter.PatrolAdapter;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.model.PatrolInfo;
import com.jalrolia.management.net.HttpError;
import com.jalrolia.management.net.HttpManager;
import com.jalrolia.management.ui.activity.mine.WebActivity;
import com.jalrolia.management.utils.TitleImage;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PatrolCountActivity extends BaseActivity
{
    @InjectView(R.id.title_patrol)
    TitleImage titlePatrol;
    @InjectView(R.id.rb_patrol_all)
    RadioButton rbPatrolAll;
    @InjectView(R.id.rb_patrol_pass)
    RadioButton rbPatrolPass;
    @InjectView(R.id.rb_patrol_fial)
    RadioButton rbPatrolFial;
    @InjectView(R.id.ry_patrol)
    XRecyclerView ryPatrol;
    @InjectView(R.id.ll_patrol_wwl)
    LinearLayout llPatrolWwl;
    private PatrolAdapter patrolAdapter;
    /**
     * Backing list handed to patrolAdapter; replies only append to it, so restarts clear it first.
     */
    private ArrayList<PatrolInfo.InfoBean> infoBeans = new ArrayList<>();
    /**
     * pageno is the 1-based page last requested; pagesize is the page count from the latest reply,
     * 0 before any reply.
     */
    int pageno = 1, pagesize;
    /**
     * Status sent with every request; it starts as "0", the same value the all button sets.
     */
    String status = "0";
    /**
     * Taken from the launching intent's cid extra and forwarded unchanged with each request.
     */
    private String cid;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_count);
        ButterKnife.inject(this);

        titlePatrol.setLeftVisible();
        titlePatrol.setTitle("巡查次数");
        titlePatrol.setRightVisible();

        cid=getIntent().getStringExtra("cid");

        // The right title button only shows a toast; it triggers no search.
        titlePatrol.setRightButtonListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Toast.makeText(PatrolCountActivity.this, "搜索", Toast.LENGTH_SHORT).show();
            }
        });

        initData();
    }

    private void initData()
    {
        // Enqueued before the adapter exists; the reply arrives later on the main thread, once
        // patrolAdapter has been assigned.
        getPatrolData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);//创建布局管理
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ryPatrol.setLayoutManager(layoutManager);
        patrolAdapter = new PatrolAdapter(infoBeans,this);
        patrolAdapter.setClickCallBack(new PatrolAdapter.ItemClickCallBack()
        {
            @Override
            public void onItemClick(final int position)
            {
                // The row's id goes into the id query parameter of the patrol detail page that
                // WebActivity opens.
                String id=infoBeans.get(position).getId();
                String url="http://www.app-host.example/jianguan/app/CheckDetail.aspx?id="+id;
                WebActivity.showWebview(PatrolCountActivity.this,url,"巡查详情");
            }
        });
        ryPatrol.setAdapter(patrolAdapter);
        ryPatrol.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        ryPatrol.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        ryPatrol.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        ryPatrol.getDefaultFootView().setLoadingHint("正在加载..");
        ryPatrol.getDefaultFootView().setNoMoreHint("已加载全部");
        ryPatrol.refreshComplete();

        ryPatrol.setLoadingListener(new XRecyclerView.LoadingListener()
        {
            @Override
            public void onRefresh()
            {
                //refresh data here
                new Handler().postDelayed(new Runnable()
                {
                    public void run()
                    {
                        // After the delay the list restarts at page 1 under the current status;
                        // clearing and notifying empties the view now, and the first page is
                        // appended when its reply lands.
                        pageno=1;
                        infoBeans.clear();
                        getPatrolData();
                        patrolAdapter.notifyDataSetChanged();
                        if(ryPatrol!=null)
                        {
                            ryPatrol.refreshComplete();
                        }

                    }
                }, 1000);
            }

            @Override
            public void onLoadMore()
            {
                // Worked case with pagesize 3: pageno 3 only marks no-more, pageno 1 loads page 2
                // and keeps the footer live, and pageno 2 loads page 3 and marks no-more at once.
                if(pageno == pagesize){
                    if(ryPatrol!=null)
                    {
                        ryPatrol.setNoMore(true);
                        patrolAdapter.notifyDataSetChanged();
                    }
                }
                else if(pageno < pagesize -1){
                    new Handler().postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // load more data here
                            pageno++;
                            getPatrolData();
                            if(ryPatrol!=null)
                            {
                                // loadMoreComplete returns the footer to idle so a later scroll
                                // can trigger the next page.
                                ryPatrol.loadMoreComplete();
                                patrolAdapter.notifyDataSetChanged();
                            }
                        }
                    }, 1000);
                }
                else {
                    new Handler().postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // load more data here
                            pageno++;
                            getPatrolData();
                            if(ryPatrol!=null)
                            {
                                // The footer switches to no-more as soon as the last page is
                                // requested, before its reply arrives.
                                ryPatrol.setNoMore(true);
                                patrolAdapter.notifyDataSetChanged();
                            }
                        }
                    }, 1000);
                }
            }
        });
    }

    @OnClick({R.id.rb_patrol_all, R.id.rb_patrol_fial, R.id.rb_patrol_pass})
    public void onViewClicked(View view)
    {
        // Each filter button sets its status, restarts at page 1, re-enables load more and clears
        // rows from the old filter before fetching.
        switch (view.getId())
        {
            case R.id.rb_patrol_all:
                status = "0";
                pageno = 1;
                ryPatrol.setNoMore(false);
                infoBeans.clear();
                getPatrolData();
                patrolAdapter.notifyDataSetChanged();
                break;
            case R.id.rb_patrol_fial:
                status = "2";
                pageno = 1;
                ryPatrol.setNoMore(false);
                infoBeans.clear();
                getPatrolData();
                patrolAdapter.notifyDataSetChanged();
                break;
            case R.id.rb_patrol_pass:
                status = "1";
                pageno = 1;
                ryPatrol.setNoMore(false);
                infoBeans.clear();
                getPatrolData();
                patrolAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 获取巡查数据
     */
    private void getPatrolData()
    {
        showLoading();
        // Copy of the status this request is sent with, compared with the live field when the
        // reply arrives.
        final String asked=status;
        // The page number goes out as a string, together with status and cid.
        Call<PatrolInfo> call= HttpManager.getPatrolData(this,""+pageno,status,cid);
        call.enqueue(new Callback<PatrolInfo>()
        {
            @Override
            public void onResponse(Call<PatrolInfo> call, Response<PatrolInfo> response)
            {
                // A reply for a status the user has since left is dropped, so its rows do not
                // join the new status's list.
                if(!asked.equals(status)) return;
                if(response != null)
                {
                    if(response.body() != null)
                    {
                        String size=response.body().getSize();
                        // Integer.parseInt needs size to be a decimal integer string; the value
                        // drives onLoadMore's choice of branch.
                        pagesize=Integer.parseInt(size);
                        List<PatrolInfo.InfoBean> beans=response.body().getInfo();
                        // A page with rows shows the list; an empty one hides it and shows
                        // llPatrolWwl in its place.
                        if(beans.size() != 0){
                            llPatrolWwl.setVisibility(View.GONE);
                            ryPatrol.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            ryPatrol.setVisibility(View.GONE);
                            llPatrolWwl.setVisibility(View.VISIBLE);
                        }
                        // New rows follow those already held, so load more extends the list and
                        // restarts rely on the earlier clear.
                        for (int i=0;i<beans.size();i++)
                        {
                            infoBeans.add(beans.get(i));
                        }
                        patrolAdapter.notifyDataSetChanged();
                        hideLoading();
                    }
                    else
                    {
                        // A reply with no body hides the list, shows the empty-state layout and a
                        // short toast; pageno stays as it was.
                        hideLoading();
                        ryPatrol.setVisibility(View.GONE);
                        llPatrolWwl.setVisibility(View.VISIBLE);
                        Toast.makeText(PatrolCountActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    // The same handling applies when the response itself is null.
                    hideLoading();
                    ryPatrol.setVisibility(View.GONE);
                    llPatrolWwl.setVisibility(View.VISIBLE);
                    Toast.makeText(PatrolCountActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PatrolInfo> call, Throwable t)
            {
                hideLoading();
                // The page that failed, the last one too, is asked for again by the next load more.
                if (pageno > 1) pageno--;
                if (ryPatrol != null) ryPatrol.setNoMore(false);
                HttpError.ErrorMessage(t.getMessage(),PatrolCountActivity.this);
            }
        });

    }
}
