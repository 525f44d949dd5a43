/*
 * Shows a paged list of companies, fetched from the server and filtered by an industry category
 * and an area picked on screen; tapping a row opens the company's detail screen. initData builds
 * the adapter, sets up the list's pull-to-refresh and load-more callbacks, and sends the first
 * request. The category and area pickers reset paging and search again whenever a choice is made.
 * Every path goes through companySearch, which appends each returned page to infoBeans and stores
 * the server's page count in pagesize. The fields pageno, pagesize, first and categroyid are
 * shared state: companySearch reads them, and the pickers and list callbacks change them.
 */
package com.jalrolia.management.ui.activity.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalrolia.management.App;
import com.jalrolia.management.R;
import com.jalrolia.management.adapter.FirmAdapter;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.model.CategoryInfo;
import com.jalrolia.management.model.CompanyListInfo;
import com.jalrolia.management.net.HttpError;
import com.jalrolia.management.net.HttpManager;
import com.jalrolia.management.ui.activity.FirmDetailsActivity;
import com.jalrolia.management.utils.PreferenceUtils;
import com.jalrolia.management.utils.Title;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FirmManageActivity extends BaseActivity {


    @InjectView(R.id.title_firm_manage)
    Title titleFirmManage;
    @InjectView(R.id.tv_firm_kind)
    TextView tvFirmKind;
    @InjectView(R.id.tv_firm_area)
    TextView tvFirmArea;
    @InjectView(R.id.ry_firm)
    XRecyclerView ryFirm;

    private FirmAdapter myAdapter;

    /**
     * The adapter's backing list. Each fetched page is appended here, and it is cleared before a
     * search restarts at page one. Callers clear it, set pageno to 1, then request, in that order.
     */
    private ArrayList<CompanyListInfo.InfoBean> infoBeans = new ArrayList<>();
    /**
     * Rows from the latest response, copied one by one into infoBeans.
     */
    private List<CompanyListInfo.InfoBean> info;
    //控制主页面上拉加载次数
    private int pageno = 1;
    /**
     * Stays true until an area is picked; while true, requests send an empty area instead of
     * App.area1.
     */
    boolean first = true;
    /**
     * Page count from the latest response; it stays zero until a response with a body arrives.
     */
    private int pagesize;
    /**
     * Category id sent with each request, found by matching the kind label against category
     * titles. It keeps its old value when no title matches and stays empty if none ever did.
     */
    private String categroyid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firm_manage);
        ButterKnife.inject(this);
        titleFirmManage.setTitle("企业监管");
        initData();
    }



    /**
     * Sends the first request before the list is configured. Retrofit delivers the callback later
     * on the main thread, after the adapter is attached, so the results still reach the list.
     */
    private void initData() {
        myAdapter = new FirmAdapter(infoBeans, this);

        // Sets the starting area label when App.area is set; first is still true here, so the
        // request sends no area.
        if (App.area != null) {
            tvFirmArea.setText("全部");
        }
        //先请求一次
        if (first) {
            companySearch();
        }
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        ryFirm.setLayoutManager(linearLayout);

        //为RecyclerView添加点击事件
        myAdapter.setClickCallBack(new FirmAdapter.ItemClickCallBack() {
            @Override
            public void onItemClick(int pos) {
                Intent intent = new Intent(FirmManageActivity.this, FirmDetailsActivity.class);
                intent.putExtra("pos", pos);
                intent.putExtra("Name", infoBeans.get(pos).getCompanyName());
                intent.putExtra("Code", infoBeans.get(pos).getCompanyCode());
                intent.putExtra("TelPhone", infoBeans.get(pos).getTelPhone());
                intent.putExtra("Address", infoBeans.get(pos).getCompanyAddress());
                intent.putExtra("cid", infoBeans.get(pos).getCid());
                intent.putExtra("manage", "1");
                intent.putExtra("companyType", "0");
                startActivity(intent);
            }
        });
        ryFirm.setAdapter(myAdapter);
        ryFirm.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);//设置状态显示类型
        ryFirm.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        ryFirm.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        ryFirm.getDefaultFootView().setLoadingHint("正在加载..");
        ryFirm.getDefaultFootView().setNoMoreHint("已加载全部");
        ryFirm.refreshComplete();
        ryFirm.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a one second delay, restarts at page one with an empty list and requests
                // again. The notify call shows the emptied list; the new rows are added only when
                // the response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageno = 1;
                        if (infoBeans != null) {
                            infoBeans.clear();
                        }
                        //请求数据
                        companySearch();

                        //数据更新，提示adapter更新数据
                        myAdapter.notifyDataSetChanged();
                        if (ryFirm != null) {
                            ryFirm.refreshComplete();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                //如果是最后一页
                if (pageno == pagesize) {
                    if (ryFirm != null) {
                        //数据全部加载完毕，会显示没有更多数据
                        ryFirm.setNoMore(true);
                        myAdapter.notifyDataSetChanged();
                    }

                } else {
                    //如果不是最后一页，而且还有下一页可加载
                    if (pageno < pagesize - 1) {
                        // loadMoreComplete ends the footer's loading state so later swipes can
                        // trigger another load.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //翻页加1
                                pageno++;
                                companySearch();
                                if (ryFirm != null) {
                                    ryFirm.loadMoreComplete();
                                    myAdapter.notifyDataSetChanged();
                                }
                            }
                        }, 1000);
                    } else {
                        // Requests the final page and sets the no-more hint at once, before that
                        // page's rows arrive.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //翻页加1
                                pageno++;
                                companySearch();
                                if (ryFirm != null) {
                                    ryFirm.setNoMore(true);
                                    myAdapter.notifyDataSetChanged();
                                }
                            }
                        }, 1000);
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_firm_area, R.id.tv_firm_kind})
    public void onViewClicked(View view) {
        // Picks the category picker or the area picker by the clicked view's id.
        switch (view.getId()) {
            case R.id.tv_firm_kind:
                CategroyPicker(tvFirmKind, App.category);
                break;
            case R.id.tv_firm_area:
                ShowPickerView(this, tvFirmArea);
                break;
        }
    }

    /**
     * 地址选择器
     *
     * @param context
     * @param textView
     */
    private void ShowPickerView(Context context, final TextView textView) {// 弹出选择器
        // All three area levels must already be loaded in App; if any is null, only a toast is
        // shown.
        if (App.options1Items == null || App.options2Items == null || App.options3Items == null) {
            Toast.makeText(context, "地址信息初始化失败，请退出应用重新进入", Toast.LENGTH_SHORT).show();
        } else {

            //条件选择器
            OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
                // Stores the three chosen levels joined by "|" in App.area1, so picking A, B and C
                // gives "A|B|C", and shows only the third level. It sets first to false so later
                // requests send that area, and it clears the no-more flag so paging can resume
                // from page one.
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    App.area1 = App.options1Items.get(options1) + "|" + App.options2Items.get(options1).get(option2) + "|" + App.options3Items.get(options1).get(option2).get(options3);
                    textView.setText(App.options3Items.get(options1).get(option2).get(options3));
                    first = false;
                    if (infoBeans != null) {
                        infoBeans.clear();
                    }
                    pageno = 1;
                    ryFirm.setNoMore(false);
                    //请求地址之后重新请求列表数据
                    companySearch();
                    //提示adapter更新数据
                    myAdapter.notifyDataSetChanged();
                }
            }).setTitleText("城市选择")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .build();
            //放入数据
            pvOptions.setPicker(App.options1Items, App.options2Items, App.options3Items);
            pvOptions.show();
        }
    }

    /**
     * 行业类别选择器
     */
    private void CategroyPicker(final TextView tv, final ArrayList<String> list) {
        // With a null list only a toast is shown. Otherwise the chosen title becomes the label,
        // and companySearch maps that label back to an id.
        if (list != null) {
            OptionsPickerView pvOptions = new OptionsPickerView.Builder(FirmManageActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    tv.setText(list.get(options1));
                    if (infoBeans != null) {
                        infoBeans.clear();
                    }
                    pageno = 1;
                    ryFirm.setNoMore(false);
                    //请求列表数据
                    companySearch();
                    //提示adapter更新数据
                    myAdapter.notifyDataSetChanged();
                }
            }).setSubmitText("确定")
                    .setCancelText("取消")
                    .setTitleText("选择行业")
                    .build();
            pvOptions.setPicker(list);
            pvOptions.show();
        } else {
            Toast.makeText(this, "获取行业类别失败！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 请求服务器获取企业列表
     */
    private void companySearch() {
        // Shows loading, works out the category id from the kind label, then sends the request for
        // pageno. Every exit hides loading again: the early return, the response callback and the
        // failure callback.
        showLoading();
        if (App.categorybody != null) {
            //判断提高可靠性，防止传送空导致请求失败
            if (!TextUtils.isEmpty(tvFirmKind.getText())){
                List<CategoryInfo.InfoBean> etInfo = App.categorybody.getInfo();
                String kind = tvFirmKind.getText().toString();
                // Scans every category and keeps the id of the last one whose title equals the
                // label; Objects.equals also handles a null title.
                for (int i = 0; i < etInfo.size(); i++) {
                    if (Objects.equals(kind, etInfo.get(i).getTitle())) {
                        categroyid = etInfo.get(i).getId() + "";
                    }
                }
            }
        }
        //防止first为false时areaId值问题导致崩溃--如果省市选择框没有接收到地址，默认值为空
        if (App.area1 == null) {
            // A null App.area1 stops the request, even while first is true and the area would not
            // be sent.
            hideLoading();
            Toast.makeText(this, "获取默认地址失败！", Toast.LENGTH_SHORT).show();
            return;
        }
        //如果选择地址没有操作过，执行默认查询
        Call<CompanyListInfo> companyListInfoCall;
        // The page number is sent as text, so page 2 goes as "2"; before any area is picked, the
        // area argument is empty.
        if (first) {
            companyListInfoCall = HttpManager.companySearch("", PreferenceUtils.GetUsername(this), pageno + "", "", categroyid);
        } else {
            companyListInfoCall = HttpManager.companySearch("", PreferenceUtils.GetUsername(this), pageno + "", App.area1, categroyid);
        }

        //网络请求
        companyListInfoCall.enqueue(new Callback<CompanyListInfo>() {
            @Override
            public void onResponse(Call<CompanyListInfo> call, Response<CompanyListInfo> response) {
                // With a body, stores the page count and appends the page's rows after those
                // already shown, so each load-more extends the list. A null body gives a toast
                // instead.
                if (response != null) {
                    //做返回值非空判断，否则出现闪退！！
                    if (response.body() != null) {
                        hideLoading();
                        //获取服务器返回的size值
                        pagesize = response.body().getSize();
                        //获取到的数据data保存到info
                        info = response.body().getInfo();
                        for (int i = 0; i < info.size(); i++) {
                            //将info的数据打包到bean（数据源）里面
                            infoBeans.add(info.get(i));
                        }
                        //通知适配器数据发生改变
                        myAdapter.notifyDataSetChanged();
                    } else {
                        hideLoading();
                        Toast.makeText(FirmManageActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs after either branch, so loading is also hidden when response is null.
                hideLoading();
            }

            @Override
            public void onFailure(Call<CompanyListInfo> call, Throwable t) {
                // Hides loading whether the failed call came from the first load, a refresh, a
                // picker or a load-more.
                hideLoading();
                // The page that failed, the last one too, is asked for again by the next load more.
                if (pageno > 1) pageno--;
                if (ryFirm != null) ryFirm.setNoMore(false);
                HttpError.ErrorMessage(t.getMessage(), FirmManageActivity.this);
            }
        });
    }
}
