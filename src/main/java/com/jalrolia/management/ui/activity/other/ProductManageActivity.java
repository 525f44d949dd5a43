/*
 * Shows a paged product list filtered by a product kind and an area, each chosen in a picker.
 * onCreate binds the views and calls initData, which fills the kind label, sets up the
 * XRecyclerView with pull-to-refresh and load-more, and fetches the first page. Every fetch goes
 * through getProductList, which resolves categoryID from the kind label, requests page pageno and
 * appends the results to infoBeans, the list the adapter shows. Refresh, a new kind or a new area
 * clears infoBeans and resets pageno to 1 before fetching, while load more raises pageno. pagesize
 * comes from each response and decides when load more stops.
 */
package com.jalrolia.management.ui.activity.other;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import com.jalrolia.management.adapter.ProAdapter;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.model.ProducInfo;
import com.jalrolia.management.model.ProductInfo;
import com.jalrolia.management.net.HttpError;
import com.jalrolia.management.net.HttpManager;
import com.jalrolia.management.ui.activity.mine.WebActivity;
import com.jalrolia.management.utils.Title;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductManageActivity extends BaseActivity {


    @InjectView(R.id.title_product_manage)
    Title titleProductManage;
    @InjectView(R.id.tv_product_kind)
    TextView tvProductKind;
    @InjectView(R.id.tv_product_area)
    TextView tvProductArea;
    @InjectView(R.id.ry_product)
    XRecyclerView ryProduct;
    @InjectView(R.id.ll_product_wwl)
    LinearLayout llProductWwl;
    private ProAdapter proAdapter;
    /**
     * Shared with proAdapter, so it is cleared and appended in place rather than replaced; the
     * adapter and the item click callback both index into it.
     */
    private ArrayList<ProductInfo.InfoBean> infoBeans = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_manage);
        ButterKnife.inject(this);
        titleProductManage.setTitle("产品监管");
        titleProductManage.setLeftVisible();
        initData();
    }

    /**
     * Stays true until an area is picked; while true, getProductList sends an empty area instead
     * of App.area1.
     */
    boolean first = true;
    /**
     * Page to request next, starting at 1; pagesize is overwritten from each response's size and
     * compared with pageno in onLoadMore.
     */
    private int pageno = 1;
    private int pagesize;
    /**
     * Kept between fetches: if no title matches the kind label, the previous category id is sent
     * again, which is null before any match.
     */
    private String categoryID;

    private void initData() {
        // The kind label starts at the first entry of App.product, so that list must be non-empty
        // when the activity opens.
        String bean = App.product.get(0).toString();
        tvProductKind.setText(bean == null ? "" : bean);
        if (first) {
            getProductList();
        }
        if (App.area != null) {
            tvProductArea.setText("全部");
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ryProduct.setLayoutManager(manager);
        proAdapter = new ProAdapter(infoBeans, this);
//点击事件
        proAdapter.setClickCallBack(new ProAdapter.ItemClickCallBack() {
            @Override
            public void onItemClick(int position) {
                // Builds the detail page address from the tapped row's id and opens it in
                // WebActivity; position indexes infoBeans directly.
                String url = "http://www.product-portal.example/jianguan/app/ProductDetail.aspx?id=" + infoBeans.get(position).getId();
                WebActivity.showWebview(ProductManageActivity.this, url, "产品详情");
            }
        });

        ryProduct.setAdapter(proAdapter);
        ryProduct.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        ryProduct.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        //设置刷新完成以后headerView的变化
        ryProduct.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);

        //设置刷新loading时footerView的提示文字
        ryProduct.getDefaultFootView().setLoadingHint("正在加载..");
        //设置没有更多以后footerView的提示文字
        ryProduct.getDefaultFootView().setNoMoreHint("已加载全部");
        ryProduct.refreshComplete();
        ryProduct.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh waits one second on the main thread, then restarts from page 1.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        pageno = 1;

                        if (infoBeans != null) {
                            infoBeans.clear();
                        }
                        getProductList();
                        // getProductList is asynchronous, so this notify shows the cleared list at
                        // once; the response callback notifies again after appending the new page.
                        proAdapter.notifyDataSetChanged();

                        if (ryProduct != null) {
                            ryProduct.refreshComplete();
                        }
                    }
                }, 1000);

            }

            @Override
            public void onLoadMore() {
                // Paging trace with pagesize 3: at pageno 1 the middle branch fetches page 2 and
                // keeps load more on; at pageno 2 the else branch fetches page 3 and turns it off;
                // at pageno 3 this branch stops without fetching. Before any response pagesize is
                // 0, so the else branch runs.
                if (pageno == pagesize) {
                    if (ryProduct != null) {
                        ryProduct.setNoMore(true);
                        proAdapter.notifyDataSetChanged();
                    }
                    return;
                }
                if (pageno < pagesize - 1) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageno = pageno + 1;
                            getProductList();

                            if (ryProduct != null) {
                                ryProduct.loadMoreComplete();
                                proAdapter.notifyDataSetChanged();
                            }
                        }
                    }, 1000);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageno = pageno + 1;
                            getProductList();

                            if (ryProduct != null) {
                                ryProduct.setNoMore(true);
                                proAdapter.notifyDataSetChanged();
                            }
                        }
                    }, 1000);
                }

            }
        });

    }

    /**
     * Single-level picker over list. Choosing an entry writes it into tv and restarts the list
     * from page 1 for the new kind. A null list shows a failure toast instead of a picker.
     */
    private void profuctPicker(final TextView tv, final ArrayList<String> list) {
        if (list != null) {
            //条件选择器
            OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    tv.setText(list.get(options1));
                    if (infoBeans != null) {
                        infoBeans.clear();
                    }


                    pageno = 1;
                    // Load more may have been switched off on the previous kind's last page, so it
                    // is switched back on.
                    ryProduct.setNoMore(false);

                    getProductList();

                    proAdapter.notifyDataSetChanged();
                }
            })
                    .setSubmitText("确定")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("选择产品类别")//标题
                    .build();


            pvOptions.setPicker(list);//一级选择器
            pvOptions.show();
        } else {
            Toast.makeText(this, "获取产品类别失败！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The injector routes both label clicks here, and the view id picks which picker opens.
     */
    @OnClick({R.id.tv_product_kind, R.id.tv_product_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_product_kind:
                profuctPicker(tvProductKind, App.product);
                break;
            case R.id.tv_product_area:
                ShowPickerView(this, tvProductArea);
                break;
        }
    }

    /**
     * 显示省市县三级联动
     *
     * @param context
     */
    private void ShowPickerView(Context context, final TextView textView) {// 弹出选择器
        // If any of the three level lists is null, no picker is shown and the user is told to
        // restart.
        if (App.options1Items == null || App.options2Items == null || App.options3Items == null) {
            Toast.makeText(context, "地址信息初始化失败，请退出应用重新进入", Toast.LENGTH_SHORT).show();
            return;
        }
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        App.area1 = App.options1Items.get(options1) + "|" + App.options2Items.get(options1).get(option2) + "|" + App.options3Items.get(options1).get(option2).get(options3);
                        // App.area1, built just above, holds all three chosen levels joined with
                        // "|" (choices A, B and C give "A|B|C") and is what requests send; the
                        // label shows only the third level.
                        textView.setText(App.options3Items.get(options1).get(option2).get(options3));
                        // From now on, requests carry App.area1 instead of an empty area.
                        first = false;
                        if (infoBeans != null) {
                            infoBeans.clear();
                        }
                        pageno = 1;
                        ryProduct.setNoMore(false);
                        getProductList();
                        proAdapter.notifyDataSetChanged();
                    }
                }).setTitleText("城市选择").setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // options2Items is indexed by the first choice and options3Items by the first and second,
        // matching the get calls in the listener.
        pvOptions.setPicker(App.options1Items, App.options2Items, App.options3Items);//三级选择器
        pvOptions.show();
    }


    /**
     * Shows loading, then works out categoryID by scanning App.Productbody's items for a title
     * equal to the kind label; when several match, the last one wins. The request is queued with
     * Retrofit, so its result arrives later in onResponse or onFailure.
     */
    private void getProductList() {
        showLoading();
        if (App.Productbody != null && !TextUtils.isEmpty(tvProductKind.getText())) {
            String kind = tvProductKind.getText().toString();
            List<ProducInfo.InfoBean> info = App.Productbody.getInfo();
            for (int i = 0; i < info.size(); i++) {
                if (Objects.equals(kind, info.get(i).getTitle())) {
                    categoryID = info.get(i).getId() + "";
                }

            }
        }
        String tx1 = "";
        if (tvProductArea.getText().toString() != null) {
            tx1 = tvProductArea.getText().toString();
        }
        Call<ProductInfo> kindArea = null;

        if (first == true) {
            // Page numbers go out as strings, so pageno 2 becomes "2".
            kindArea = HttpManager.getProductData(this, pageno + "", "", categoryID);
        } else {
            kindArea = HttpManager.getProductData(this, pageno + "", App.area1, categoryID);
        }
        kindArea.enqueue(new Callback<ProductInfo>() {
            @Override
            public void onResponse(Call<ProductInfo> call, Response<ProductInfo> response) {
                if (response != null) {//判空
                    if (response.body() != null) {
                        hideLoading();
                        //解析数据
                        String size = response.body().getSize();
                        // pagesize is refreshed on every response with a body, so onLoadMore
                        // compares against the latest count.
                        pagesize = Integer.parseInt(size);
                        // New items are appended, so a refresh or new filter must clear infoBeans
                        // before calling getProductList.
                        for (int i = 0; i < response.body().getInfo().size(); i++) {
                            infoBeans.add(response.body().getInfo().get(i));
                        }

                        // An empty page hides the list and shows the empty-state layout instead.
                        if (response.body().getInfo().size() != 0) {
                            llProductWwl.setVisibility(View.GONE);
                            ryProduct.setVisibility(View.VISIBLE);
                        } else {
                            ryProduct.setVisibility(View.GONE);
                            llProductWwl.setVisibility(View.VISIBLE);
                        }


                        proAdapter.notifyDataSetChanged();
                    } else {
                        // A response without a body is handled like no data: loading is hidden,
                        // the empty layout is shown and a toast is raised.
                        hideLoading();
                        ryProduct.setVisibility(View.GONE);
                        llProductWwl.setVisibility(View.VISIBLE);
                        Toast.makeText(ProductManageActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                    }


                }
            }

            @Override
            public void onFailure(Call<ProductInfo> call, Throwable t) {
                hideLoading();
                // The page that failed, the last one too, is asked for again by the next load more.
                if (pageno > 1) pageno--;
                // Load more is re-enabled so the retry can be triggered.
                if (ryProduct != null) ryProduct.setNoMore(false);
                HttpError.ErrorMessage(t.getMessage(), ProductManageActivity.this);


            }
        });
    }

}
