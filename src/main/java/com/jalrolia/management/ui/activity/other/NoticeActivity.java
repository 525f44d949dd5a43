/*
 * Shows a paged, searchable list of training notices. onCreate binds the views and calls initData,
 * which starts the first page request and sets up the list's adapter, item clicks, pull-to-refresh
 * and load-more listeners. Every fetch goes through getNoticeData, which sends the current pageno
 * and search text and appends the reply's rows to infoBeans, the list the adapter reads from.
 * Refresh and search reset pageno to 1 and clear infoBeans first, while load more raises pageno;
 * pagesize, taken from each reply, decides when the footer stops offering more.
 */
package com.jalrolia.management.ui.activity.other;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalrolia.management.R;
import com.jalrolia.management.adapter.NoticeAdapter;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.model.NoticeInfo;
import com.jalrolia.management.net.HttpError;
import com.jalrolia.management.net.HttpManager;
import com.jalrolia.management.ui.activity.mine.WebActivity;
import com.jalrolia.management.utils.TitleBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeActivity extends BaseActivity
{
    @InjectView(R.id.title_notice)
    TitleBar titleNotice;
    @InjectView(R.id.et_notice_search)
    EditText etNoticeSearch;
    @InjectView(R.id.img_notice_search)
    ImageView imgNoticeSearch;
    @InjectView(R.id.ry_notice)
    XRecyclerView ryNotice;
    @InjectView(R.id.ll_notice_wwl)
    LinearLayout llNoticeWwl;

    /**
     * Backing list shared with noticeAdapter; replies only append to it, so any path that restarts
     * from page 1 must clear it first.
     */
    private ArrayList<NoticeInfo.InfoBean> infoBeans = new ArrayList<>();
    private NoticeAdapter noticeAdapter;
    /**
     * pageno is the 1-based page last asked for; pagesize is the page count from the latest reply
     * and stays 0 until one arrives.
     */
    int pageno = 1, pagesize;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.inject(this);

        titleNotice.setLeftVisible();
        titleNotice.setTitle("培训通知");

        initData();
    }

    private void initData()
    {
        // The request is only enqueued here; its reply comes later on the main thread, after the
        // adapter below has been assigned, so the callback's notifyDataSetChanged has an adapter
        // to reach.
        getNoticeData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);//创建布局管理
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ryNotice.setLayoutManager(layoutManager);
        noticeAdapter = new NoticeAdapter(infoBeans,this);
        noticeAdapter.setClickCallBack(new NoticeAdapter.ItemClickCallBack()
        {
            @Override
            public void onItemClick(final int position)
            {
                // Position indexes infoBeans directly, and the row's ID is appended as the id
                // query parameter of the training detail page opened in WebActivity.
                String cid=infoBeans.get(position).getID();
                String url="http://www.app-host.example/jianguan/app/TrainDetail.aspx?id="+cid;
                WebActivity.showWebview(NoticeActivity.this,url,"培训详情");
            }
        });
        ryNotice.setAdapter(noticeAdapter);
        ryNotice.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        ryNotice.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        ryNotice.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        ryNotice.getDefaultFootView().setLoadingHint("正在加载..");
        ryNotice.getDefaultFootView().setNoMoreHint("已加载全部");
        ryNotice.refreshComplete();

        ryNotice.setLoadingListener(new XRecyclerView.LoadingListener()
        {
            @Override
            public void onRefresh()
            {
                //refresh data here
                new Handler().postDelayed(new Runnable()
                {
                    public void run()
                    {
                        // After the 1-second delay the list restarts from page 1: clearing and
                        // notifying empties the view at once, and the new first page is appended
                        // when its reply arrives.
                        pageno=1;
                        if(infoBeans != null){
                            infoBeans.clear();
                        }
                        getNoticeData();
                        noticeAdapter.notifyDataSetChanged();
                        if(ryNotice!=null)
                        {
                            ryNotice.refreshComplete();
                        }

                    }
                }, 1000);
            }

            @Override
            public void onLoadMore()
            {
                // Worked cases with pagesize 5: pageno 5 only shows the no-more hint; pageno 1 to
                // 3 fetch the next page and keep the footer live; pageno 4 fetches page 5 and
                // shows no-more in the same step.
                if(pageno == pagesize){
                    if(ryNotice!=null)
                    {
                        ryNotice.setNoMore(true);
                        noticeAdapter.notifyDataSetChanged();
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
                            getNoticeData();
                            if(ryNotice!=null)
                            {
                                ryNotice.loadMoreComplete();
                                noticeAdapter.notifyDataSetChanged();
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
                            getNoticeData();
                            if(ryNotice!=null)
                            {
                                ryNotice.setNoMore(true);
                                noticeAdapter.notifyDataSetChanged();
                            }
                        }
                    }, 1000);
                }
            }
        });
    }

    @OnClick(R.id.img_notice_search)
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            // Searching restarts from page 1 with the text now in the box; setNoMore(false)
            // re-enables loading more after an earlier search or scroll reached the end.
            case R.id.img_notice_search:
                if(infoBeans != null){
                    infoBeans.clear();
                }
                pageno=1;
                ryNotice.setNoMore(false);
                getNoticeData();
                noticeAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 获取培训通知数据
     */
    private void getNoticeData()
    {
        showLoading();
        // The search text is read at request time, so paging after a search keeps using whatever
        // is in the box at that moment.
        String searchTxt=etNoticeSearch.getText().toString();
        Call<NoticeInfo> call= HttpManager.getNoticeData(this,""+pageno,searchTxt);
        call.enqueue(new Callback<NoticeInfo>()
        {
            @Override
            public void onResponse(Call<NoticeInfo> call, Response<NoticeInfo> response)
            {
                if(response != null)
                {
                    if(response.body() != null)
                    {
                        hideLoading();
                        String size=response.body().getSize();
                        // size must be a decimal integer string, since Integer.parseInt throws on
                        // anything else; it sets pagesize for the load-more checks.
                        pagesize=Integer.parseInt(size);
                        List<NoticeInfo.InfoBean> beans=response.body().getInfo();
                        // A page with rows shows the list; an empty page, including an empty first
                        // result, hides it and shows the llNoticeWwl layout instead.
                        if(beans.size() != 0){
                            llNoticeWwl.setVisibility(View.GONE);
                            ryNotice.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            ryNotice.setVisibility(View.GONE);
                            llNoticeWwl.setVisibility(View.VISIBLE);
                        }
                        for (int i=0;i<beans.size();i++)
                        {
                            infoBeans.add(beans.get(i));
                        }
                        noticeAdapter.notifyDataSetChanged();
                    }
                    else
                    {
                        // A reply without a body is treated as a data error: the list is hidden, a
                        // short toast is shown, and pageno is left unchanged.
                        hideLoading();
                        ryNotice.setVisibility(View.GONE);
                        llNoticeWwl.setVisibility(View.VISIBLE);
                        Toast.makeText(NoticeActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<NoticeInfo> call, Throwable t)
            {
                hideLoading();
                // The page that failed, the last one too, is asked for again by the next load more.
                if (pageno > 1) pageno--;
                if (ryNotice != null) ryNotice.setNoMore(false);
                HttpError.ErrorMessage(t.getMessage(),NoticeActivity.this);
            }
        });

    }
}
