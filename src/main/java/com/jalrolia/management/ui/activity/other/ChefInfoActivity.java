/*
 * Shows a chef's detail screen with a pull-to-refresh staff list and three tappable sections that
 * respond with toasts. onCreate inflates and binds the layout, creates infoBeans, sets the title
 * and calls initData. initData must follow binding because it configures ryStaff. It fills the
 * list with two fixed entries, hands it to ChefAdapter, and installs a loading listener that ends
 * a refresh after one second and marks load-more as having no more data.
 */
package com.jalrolia.management.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalrolia.management.R;
import com.jalrolia.management.adapter.ChefAdapter;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.utils.TitleBar;

import java.util.ArrayList;

/**
 * Description: <厨师详情><br>
 */
public class ChefInfoActivity extends BaseActivity {


    @InjectView(R.id.title_chef)
    TitleBar titleChef;
    @InjectView(R.id.img_chef_logo)
    ImageView imgChefLogo;
    @InjectView(R.id.tv_chef_name)
    TextView tvChefName;
    @InjectView(R.id.tv_chef_gender)
    TextView tvChefGender;
    @InjectView(R.id.tv_chef_age)
    TextView tvChefAge;
    @InjectView(R.id.tv_chef_ID)
    TextView tvChefID;
    @InjectView(R.id.tv_chef_check)
    TextView tvChefCheck;
    @InjectView(R.id.tv_gerrns_number)
    TextView tvGerrnsNumber;
    @InjectView(R.id.ll_chef_greens)
    LinearLayout llChefGreens;
    @InjectView(R.id.tv_materials_number)
    TextView tvMaterialsNumber;
    @InjectView(R.id.ll_chef_materials)
    LinearLayout llChefMaterials;
    @InjectView(R.id.ry_staff)
    XRecyclerView ryStaff;

    /**
     * Handed to ChefAdapter in initData; onCreate creates it before calling initData because
     * initData adds to it straight away.
     */
    private ArrayList<String> infoBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chef_info);
        ButterKnife.inject(this);

        infoBeans = new ArrayList<>();
        titleChef.setLeftVisible();
        titleChef.setTitle("详细信息");
        initData();
    }

    private void initData() {
        //RecyclerView加载
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        ryStaff.setLayoutManager(layoutManager);
        // The list starts with two fixed entries, and nothing else in this class adds to it.
        infoBeans.add("1");
        infoBeans.add("2");
        ChefAdapter chefAdapter = new ChefAdapter(infoBeans, this);
        // The callback reports a zero-based position and the toast shows it one-based, so tapping
        // the first row shows 1.
        chefAdapter.setCheckCallBack(new ChefAdapter.ItemCheckCallBack() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(ChefInfoActivity.this, BusinessDetailsActivity.class);

                Toast.makeText(ChefInfoActivity.this, (position + 1)+"", Toast.LENGTH_SHORT).show();
            }
        });
        ryStaff.setAdapter(chefAdapter);

        ryStaff.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        ryStaff.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        ryStaff.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        ryStaff.getDefaultFootView().setLoadingHint("正在加载..");
        ryStaff.getDefaultFootView().setNoMoreHint("已加载全部");
        // Puts the list into its not-refreshing state before any pull happens.
        ryStaff.refreshComplete();

        ryStaff.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // No data is reloaded; the refresh indicator simply stops after 1000 ms, and the
                // null check guards against ryStaff having been cleared before the delayed run.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (null != ryStaff) {
                            ryStaff.refreshComplete();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // The first load-more request marks the list as complete, so the footer then shows
                // the no-more hint set above.
                if (null != ryStaff) {
                    ryStaff.setNoMore(true);
                }
            }
        });

    }

    /**
     * Each case only shows a toast naming its section; no screen is opened.
     */
    @OnClick({R.id.tv_chef_check, R.id.ll_chef_greens, R.id.ll_chef_materials})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_chef_greens:
                Toast.makeText(this,"菜品信息",Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_chef_materials:
                Toast.makeText(this,"原材料信息",Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_chef_check:
                Toast.makeText(this,"查看健康证",Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
