/*
 * Hosts three tab fragments in one container and switches between them by showing one and hiding
 * the others, so each keeps its state while hidden. onCreate adds all three hidden, shows the
 * first, wires the radio group to show, then fills shared static data: the current position in
 * local, category and product titles in App lists, and the user's area in App.area and App.area1.
 * The network loads run asynchronously and ignore failures and empty bodies, so readers of that
 * App data must cope with it still being empty.
 */
package com.jalrolia.management.ui;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.jalrolia.management.App;
import com.jalrolia.management.R;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.model.CategoryInfo;
import com.jalrolia.management.model.Distribution;
import com.jalrolia.management.model.ProducInfo;
import com.jalrolia.management.model.UserDataInfo;
import com.jalrolia.management.net.HttpManager;
import com.jalrolia.management.ui.fragment.MessageFragment;
import com.jalrolia.management.ui.fragment.OfficeFragment;
import com.jalrolia.management.ui.fragment.UserFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 主页：工作、消息、我的三个页面，各只建一次，切换时显示或隐藏
 */
public class MainActivity extends BaseActivity {

    /**
     * 当前位置，公司列表据此计算距离
     */
    public static Distribution local;

    /**
     * Created once per activity instance; the array order fixes the indexes show uses: 0, 1 and 2.
     */
    private final Fragment[] fragments = {new OfficeFragment(), new MessageFragment(), new UserFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (Fragment fragment : fragments) {
            // Each fragment is added and hidden in the same transaction, so none appears before
            // show picks one.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_main, fragment).hide(fragment).commit();
        }
        show(0);
        ((RadioGroup) findViewById(R.id.rg_main)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than rb_office or rb_message maps to index 2.
                show(checkedId == R.id.rb_office ? 0 : checkedId == R.id.rb_message ? 1 : 2);
            }
        });
        locate();
        loadCategories();
        loadUserArea();
    }

    private void show(int index) {
        // One transaction per fragment; commit schedules each to run later on the main thread, in
        // the order committed.
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                getSupportFragmentManager().beginTransaction().show(fragments[i]).commit();
            } else {
                getSupportFragmentManager().beginTransaction().hide(fragments[i]).commit();
            }
        }
    }

    private void locate() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // getProviders(true) lists only enabled providers; the first with a cached fix wins
            // and the loop stops, so local stays unchanged (null on first use) when none has one.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    // local is static, so this position outlives the activity and is read by any
                    // class that uses it.
                    local = new Distribution(location.getLongitude(), location.getLatitude());
                    return;
                }
            }
        } catch (SecurityException e) {
            // 没有定位权限时不计算距离
        }
    }

    private void loadCategories() {
        HttpManager.getCategory().enqueue(new Callback<CategoryInfo>() {
            @Override
            public void onResponse(Call<CategoryInfo> call, Response<CategoryInfo> response) {
                // Retrofit runs these callbacks on the main thread on Android, so the App lists
                // are written there.
                if (response.body() != null) {
                    App.categorybody = response.body();
                    // Cleared before refilling, so a repeated load does not duplicate titles;
                    // titles keep reply order, matching the order of categorybody's info list.
                    App.category.clear();
                    for (CategoryInfo.InfoBean bean : response.body().getInfo()) {
                        App.category.add(bean.getTitle());
                    }
                }
            }

            @Override
            public void onFailure(Call<CategoryInfo> call, Throwable t) {
            }
        });
        // Runs alongside the category call; neither waits for the other, and either may finish
        // first.
        HttpManager.getProduct().enqueue(new Callback<ProducInfo>() {
            @Override
            public void onResponse(Call<ProducInfo> call, Response<ProducInfo> response) {
                if (response.body() != null) {
                    App.Productbody = response.body();
                    App.product.clear();
                    for (ProducInfo.InfoBean bean : response.body().getInfo()) {
                        App.product.add(bean.getTitle());
                    }
                }
            }

            @Override
            public void onFailure(Call<ProducInfo> call, Throwable t) {
            }
        });
    }

    private void loadUserArea() {
        HttpManager.getUserData(this).enqueue(new Callback<UserDataInfo>() {
            @Override
            public void onResponse(Call<UserDataInfo> call, Response<UserDataInfo> response) {
                if (response.body() != null && response.body().getData() != null) {
                    // A null area becomes an empty string, so both App values end up empty rather
                    // than null.
                    String area = response.body().getData().getArea() == null ? "" : response.body().getData().getArea();
                    App.area = area.replace(",", "");
                    // Example: an area of "A,B,C" gives App.area "ABC" and App.area1 "A|B|C".
                    App.area1 = area.replace(",", "|");
                }
            }

            @Override
            public void onFailure(Call<UserDataInfo> call, Throwable t) {
            }
        });
    }

    /**
     * Public entry points to BaseActivity's showLoading and hideLoading for code outside this
     * activity.
     */
    public void showload() {
        showLoading();
    }

    public void hideload() {
        hideLoading();
    }
}
