/*
 * Lists records fetched page by page from the server and lets the user filter them by a picked
 * date. onCreate binds the views, builds the date picker, then wires the list. getRecord sends the
 * current pageno and the date field's text as the filter, then appends every returned item to
 * infoBeans, the list the adapter shares. Pull-to-refresh and the search icon reset pageno to 1
 * and clear that list before fetching, while load-more raises pageno; the size value of each
 * response, kept in pagesize, decides when the footer shows no more. Tapping an item opens
 * RecordDetailsActivity with that record's report image and result URL.
 */
package com.jalrolia.management.ui.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bigkoo.pickerview.TimePickerView;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalrolia.management.R;
import com.jalrolia.management.adapter.ManageNoteAdapter;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.model.RecordInfo;
import com.jalrolia.management.net.HttpError;
import com.jalrolia.management.net.HttpManager;
import com.jalrolia.management.ui.activity.other.RecordDetailsActivity;
import com.jalrolia.management.utils.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManageNoteActivity extends BaseActivity {
    @InjectView(R.id.title_note)
    TitleBar titleNote;
    @InjectView(R.id.ry_manage_note)
    XRecyclerView ryManageNote;
    @InjectView(R.id.tv_time_sizer)
    TextView tvTimeSizer;
    /**
     * Search icon that starts a date-filtered fetch; it is looked up with findViewById rather than
     * injected.
     */
    private ImageView img_time_search;
    private ManageNoteAdapter manageNoteAdapter;
    /**
     * Parsed from the size value of the latest response; it stays 0 until the first response
     * arrives and is the bound onLoadMore compares pageno against.
     */
    int pagesize;
    /**
     * Backing list handed to ManageNoteAdapter when it is built; this class only clears it and
     * appends to it and never reassigns it, so the adapter keeps seeing the same list.
     */
    private ArrayList<RecordInfo.InfoBean> infoBeans = new ArrayList<>();
    /**
     * One-based page number sent to the server: reset to 1 on refresh and search, raised by
     * load-more, lowered again when a request fails.
     */
    int pageno=1;
    /**
     * Panel shown in place of the list when a response reports a size of "0".
     */
    private LinearLayout ll_note_wwl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_note);
        // Injection must follow setContentView, because the annotated views are looked up in the
        // layout that call installs.
        ButterKnife.inject(this);
        img_time_search=findViewById(R.id.img_time_search);
        ll_note_wwl=findViewById(R.id.ll_note_wwl);
        //设置Title
        titleNote.setLeftVisible();
        titleNote.setTitle("执法记录");
        // The picker is built before the list is wired, so pvData already exists by the time the
        // date field can be tapped.
        initTimePicker();
        initData();
    }

    private void initData() {
        //获取执法记录
        getRecord();
        img_time_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty date field means no date was picked, so the search is refused with a
                // toast and nothing is fetched.
                if (TextUtils.isEmpty(tvTimeSizer.getText())) {
                    Toast.makeText(ManageNoteActivity.this, "请选择筛选时间", Toast.LENGTH_SHORT).show();
                } else {
                    // The search restarts from page 1 with the list emptied and the no-more footer
                    // cleared, so results for the new date replace the old rows instead of being
                    // appended to them.
                    pageno=1;
                    ryManageNote.setNoMore(false);
                    if (infoBeans!=null){
                        infoBeans.clear();
                    }
                    getRecord();
                    // Shows the emptied list at once; the response callback notifies again when
                    // the new items are added.
                    manageNoteAdapter.notifyDataSetChanged();
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ryManageNote.setLayoutManager(manager);
        manageNoteAdapter = new ManageNoteAdapter(infoBeans, this);
        manageNoteAdapter.setClickCallBack(new ManageNoteAdapter.ItemClickCallBack() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(ManageNoteActivity.this, RecordDetailsActivity.class);
                // The position indexes infoBeans directly, so the adapter's rows must follow the
                // order of this list.
                String pic = infoBeans.get(position).getReportImg();
                String vedioUrl = infoBeans.get(position).getResultUrl();
                intent.putExtra("reportImg",pic);
                intent.putExtra("resultUrl",vedioUrl);
                startActivity(intent);
            }
        });
        ryManageNote.setAdapter(manageNoteAdapter);
        ryManageNote.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader); // 设置下拉刷新样式；
        ryManageNote.setLoadingMoreProgressStyle(ProgressStyle.BallRotate); // 设置上拉加载样式；
        ryManageNote.getDefaultRefreshHeaderView().setRefreshTimeVisible(true); //设置刷新时间
        ryManageNote.getDefaultFootView().setLoadingHint("正在加载..");//设置加载中文字样式
        ryManageNote.getDefaultFootView().setNoMoreHint("已加载全部");//设置没有更多文字样式
        ryManageNote.refreshComplete();//初始化数据
        ryManageNote.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh runs after a delay of 1000 ms; the header is closed right after the
                // request is queued, not when its response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageno=1;
                        if (infoBeans!=null){
                            infoBeans.clear();
                        }
                        getRecord();
                        manageNoteAdapter.notifyDataSetChanged();
                        if (ryManageNote!=null){
                            ryManageNote.refreshComplete();
                        }
                    }
                },1000);
            }
            @Override
            public void onLoadMore() {
                // Example with pagesize 5: at pageno 5 the footer turns to no-more without a
                // request; at pageno 1 to 3 the next page is fetched and loading ends; at pageno 4
                // page 5 is fetched and the footer then shows no-more.
                if (pageno==pagesize){
                    if (ryManageNote!=null){
                        ryManageNote.setNoMore(true);
                        manageNoteAdapter.notifyDataSetChanged();
                    }
                }else {
                    // Branch for pageno values below pagesize minus one; the page number is raised
                    // inside the delayed task, so it changes only when the request is about to be
                    // sent.
                    if (pageno<pagesize-1) {
                        //当前页数小于总页数,执行加载
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pageno++;
                                getRecord();
                                if (ryManageNote != null) {
                                    ryManageNote.loadMoreComplete();
                                    manageNoteAdapter.notifyDataSetChanged();

                                }
                            }
                        }, 1000);
                    }else {
                        //加载下一页后停止加载
                        new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // loadMoreComplete is not called in this branch; instead the footer is
                            // switched to its no-more state right after the last page is
                            // requested.
                            pageno++;
                            getRecord();
                            if (ryManageNote!=null){
                                ryManageNote.setNoMore(true);
                                manageNoteAdapter.notifyDataSetChanged();
                            }
                        }
                    },1000);}
            }
           }
        });
         //时间筛选
         tvTimeSizer.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Tapping the field clears the previous date before the picker opens; until a new
                 // date is confirmed the search icon is refused, and a refresh fetches without a
                 // date filter.
                 if (pvData != null) {
                     tvTimeSizer.setText("");
                     pvData.show();
                 }
             }
         });
    }


    /**
     * 获取执法记录
     */
    private void getRecord() {
        // The date field's text doubles as the filter, so an empty string is sent when no date has
        // been picked.
        String time = tvTimeSizer.getText().toString();

        if (time==null){
            time="";
        }
        // pageno is sent as a decimal string, for example page 3 as "3".
        Call<RecordInfo> call=HttpManager.getRecord(this,pageno+"",time);
        call.enqueue(new Callback<RecordInfo>() {
            @Override
            public void onResponse(Call<RecordInfo> call, Response<RecordInfo> response) {
                if (response!=null) {
                    // Retrofit gives a null body for a response without a successful status, which
                    // leads to the toast branch and leaves the list unchanged.
                    if (response.body() != null) {
                        String size= response.body().getSize();
                        // Objects.equals accepts a null size; "0" swaps the list for the empty
                        // panel, and any other value shows the list.
                        if (Objects.equals(size, "0")){
                            ryManageNote.setVisibility(View.GONE);
                            ll_note_wwl.setVisibility(View.VISIBLE);
                        }else {
                            ll_note_wwl.setVisibility(View.GONE);
                            ryManageNote.setVisibility(View.VISIBLE);
                        }
                        // Integer.parseInt throws on a null or non-numeric value, so the server
                        // must send a whole number; it becomes the page bound for load-more.
                        pagesize = Integer.parseInt(size);
                        List<RecordInfo.InfoBean> listinfo = response.body().getInfo();
                        // Items are appended, so pages build up in infoBeans until a refresh or
                        // search clears it.
                        for (int i = 0; i < listinfo.size(); i++) {
                            infoBeans.add(listinfo.get(i));
                        }
                        manageNoteAdapter.notifyDataSetChanged();
                        hideLoading();
                    } else {
                        hideLoading();
                        Toast.makeText(ManageNoteActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<RecordInfo> call, Throwable t) {
                hideLoading();
                // The page that failed, the last one too, is asked for again by the next load more.
                if (pageno > 1) pageno--;
                if (ryManageNote != null) ryManageNote.setNoMore(false);
                HttpError.ErrorMessage(t.getMessage(),ManageNoteActivity.this);
            }
        });
    }
    /**
     * 时间控件
     */
    private TimePickerView pvData;
    private void initTimePicker() {
        // The picker opens on the current date, limited to the range set below, which ends today.
        // Calendar months are zero-based, so 0 is January and 11 is December.
        final Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Sets the earliest date that can be picked; the hour and minute fields keep the current
        // time's values.
        startDate.set(1950, 0, 23);
        Calendar endDate = Calendar.getInstance();
        //时间选择器
        pvData = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is written as a four-digit year, then a two-digit month and a
                // two-digit day, joined by dashes; getRecord sends this exact text as the filter.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                tvTimeSizer.setText(simpleDateFormat.format(date));
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
    }
}
