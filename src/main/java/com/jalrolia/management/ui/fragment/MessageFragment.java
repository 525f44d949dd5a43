/*
 * Shows a paged list of messages that can be pulled to refresh and scrolled to load more. Each
 * page is fetched by HttpManager.getMessage and appended to listData, the same list the
 * MessageAdapter draws. onCreateView binds the views and builds the list and its listeners in
 * initData1, and it fetches page 1 only for the fragment's first view. Refresh empties listData
 * and fetches page 1 again, while load more raises pagenumber and compares it with pagesize from
 * the latest reply to decide when the footer reports the end. Tapping a row opens
 * MessageDetailsActivity with that row's title, time and content.
 */
package com.jalrolia.management.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalrolia.management.R;
import com.jalrolia.management.adapter.MessageAdapter;
import com.jalrolia.management.base.BaseFragment;
import com.jalrolia.management.model.MessageInfo;
import com.jalrolia.management.net.HttpError;
import com.jalrolia.management.net.HttpManager;
import com.jalrolia.management.ui.MainActivity;
import com.jalrolia.management.ui.activity.other.MessageDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageFragment extends BaseFragment {


    /**
     * Filled by MessageFragment$$ViewInjector and set back to null when the view is destroyed, so
     * the delayed tasks below check it before use.
     */
    @InjectView(R.id.ry_message_list)
    XRecyclerView ryMessageList;
    private MessageAdapter myAdapter;
    /**
     * Cleared after the first fetch; the fields outlive the view, so a re-created view shows the
     * rows already in listData without asking again.
     */
    boolean firstin = true;
    /**
     * Pages are appended here in arrival order and only a refresh empties it; the adapter holds
     * this same list, so changes show after notifyDataSetChanged.
     */
    private ArrayList<MessageInfo.InfoBean> listData = new ArrayList();
    /**
     * Read from the size field of each reply and used by onLoadMore as the last page number; it
     * stays 0 until the first reply.
     */
    private int pagesize;

    boolean first = true;
    /**
     * Page the latest request asked for, starting at 1; load more raises it before fetching.
     */
    private int pagenumber = 1;

    @Override
    protected View initView() {
        return View.inflate(mContext, R.layout.fragment_message, null);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before initData1, which uses ryMessageList.
        ButterKnife.inject(this, view);

        initData1();

        if (firstin) {

            getMessage();
            firstin = false;

        }


        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    private void initData1() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ryMessageList.setLayoutManager(linearLayoutManager);
        myAdapter = new MessageAdapter(listData, getActivity());
        // The row is looked up by position p in listData, so positions must match the list the
        // adapter shows.
        myAdapter.setClickCallBack(new MessageAdapter.ItemClickCallBack() {
            @Override
            public void onItemClick(int p) {
                Intent intent = new Intent(getActivity(), MessageDetailsActivity.class);
                String title = listData.get(p).getTitle();
                String addTime = listData.get(p).getAddTime();
                String content = listData.get(p).getContent();
                intent.putExtra("title", title);
                intent.putExtra("addTime", addTime);
                intent.putExtra("content", content);
                startActivity(intent);

            }
        });

        ryMessageList.setAdapter(myAdapter);

        //初始化Recyclerview的加载样式
        ryMessageList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        ryMessageList.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        ryMessageList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        ryMessageList.getDefaultFootView().setLoadingHint("正在加载..");
        ryMessageList.getDefaultFootView().setNoMoreHint("已加载全部");


        //Recyclerview的加载刷新监听
        ryMessageList.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {

                // After one second the counter and list are reset so the page 1 reply fills the
                // list from the top. The request is asynchronous, so the notify below shows an
                // empty list until onResponse adds rows and notifies again.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        pagenumber = 1;
                        if (listData != null) {
                            listData.clear();
                        }

                        getMessage();

                        myAdapter.notifyDataSetChanged();
                        if (ryMessageList != null) {
                            ryMessageList.refreshComplete();

                        }

                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {

                // With pagesize 3: at page 1 the middle branch fetches page 2; at page 2 the last
                // branch fetches page 3 and marks the end; at page 3 this branch only marks the
                // end. Before any reply pagesize is 0, so page 1 falls to the last branch.
                if (pagenumber == pagesize) {
                    if (ryMessageList != null) {
                        ryMessageList.setNoMore(true);
                        myAdapter.notifyDataSetChanged();
                    }
                    return;
                } else if (pagenumber < pagesize - 1) {

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            pagenumber++;
                            getMessage();

                            if (ryMessageList != null) {
                                ryMessageList.loadMoreComplete();
                                myAdapter.notifyDataSetChanged();
                            }
                        }
                    }, 1000);

                } else {
                    // Reached when the next page is the last one, so the footer shows no more as
                    // soon as that page is asked for.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            pagenumber++;
                            getMessage();
                            if (ryMessageList != null) {
                                ryMessageList.setNoMore(true);
                                myAdapter.notifyDataSetChanged();
                            }

                        }
                    }, 1000);
                }

            }
        });


    }

    private void getMessage() {

        // The host must be a MainActivity, otherwise the cast throws; its loader is shown until a
        // callback hides it. A fragment no longer attached (a delayed task after the screen closed)
        // fetches nothing.
        MainActivity activity = (MainActivity) getActivity();
        if (activity == null) return;
        activity.showload();
        // The page number is sent as a string; the callbacks use the activity captured above, so
        // they hide its loader even if the fragment has detached since.
        HttpManager.getMessage(getActivity(),pagenumber+"").enqueue(new Callback<MessageInfo>() {
            @Override
            public void onResponse(Call<MessageInfo> call, Response<MessageInfo> response) {

                if (response != null) {
                    if (response.body()!=null){

                        String size = response.body().getSize();
                        pagesize = Integer.parseInt(size);
                        List<MessageInfo.InfoBean> info = response.body().getInfo();
                        // Rows are added after those already shown, which is how load more grows
                        // the list.
                        for (int i = 0; i < info.size(); i++) {
                            listData.add(info.get(i));
                        }
                        activity.hideload();
                        myAdapter.notifyDataSetChanged();

                    }else {
                        activity.hideload();
                        Toast.makeText(getActivity(), "服务器返回数据异常", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    activity.hideload();
                    Toast.makeText(getActivity(), "服务器返回数据异常", Toast.LENGTH_SHORT).show();

                }


            }
            @Override
            public void onFailure(Call<MessageInfo> call, Throwable t) {
                activity.hideload();
                // The page that failed, the last one too, is asked for again by the next load more.
                if (pagenumber > 1) pagenumber--;
                // Clearing the end mark lets the footer start another load more after the last
                // branch had set it.
                if (ryMessageList != null) ryMessageList.setNoMore(false);
                HttpError.ErrorMessage(t.getMessage(),getActivity());
            }
        });

    }
}
