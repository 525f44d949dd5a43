/*
 * Hosts two swipeable list pages, risk warnings and time-limit entries, which are loaded page by
 * page from HttpManager. Each page is filtered by a picked city, a picked label and a search
 * keyword. Every filter change, search tap or pull-to-refresh clears that page's list, sets its
 * page counter back to 1 and enqueues a request; the response appends items to the list the
 * adapter reads and then notifies it. Load-more compares the page counter with the page count from
 * the last response to fetch the next page or mark the end. Radio buttons and the ViewPager are
 * kept in step in both directions.
 */
package com.jalrolia.management.ui.activity.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.jalrolia.management.adapter.IDAdapter;
import com.jalrolia.management.adapter.RiskAdapter;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.model.RiskInfo;
import com.jalrolia.management.model.TimeLimit;
import com.jalrolia.management.net.HttpError;
import com.jalrolia.management.net.HttpManager;
import com.jalrolia.management.ui.activity.mine.WebActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Page 0 of vpRisk is the warning list and page 1 is the time-limit list; most fields below come
 * in one set for each page.
 */
public class RiskActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.inject in onCreate from the activity layout; the other views live in
     * the two inflated page layouts instead.
     */
    @InjectView(R.id.rb_warning)
    RadioButton rbWarning;
    @InjectView(R.id.rb_ID)
    RadioButton rbID;
    @InjectView(R.id.radiogroup)
    RadioGroup radiogroup;
    @InjectView(R.id.vp_risk)
    ViewPager vpRisk;
    @InjectView(R.id.Fl_risk)
    FrameLayout FlRisk;
    @InjectView(R.id.tv_risk_return)
    TextView tvRiskReturn;

    /**
     * Found in warningView by initView rather than injected, because they belong to the inflated
     * page layout.
     */
    private TextView tv_warning_area;
    private TextView tv_warning_level;
    private EditText et_warning_Search;
    private TextView tv_warning_search;
    private XRecyclerView ry_warning;
    /**
     * Backs riskAdapter; the code only clears and appends to this list and then notifies the
     * adapter, and the list is never reassigned.
     */
    private ArrayList<RiskInfo.InfoBean> infoBeans = new ArrayList<>();
    /**
     * Plays the same role for idAdapter on the time-limit page.
     */
    private ArrayList<TimeLimit.InfoBean> infoBeans1 = new ArrayList<>();
    private RiskAdapter riskAdapter;
    /**
     * Index 0 is the warning page and index 1 is the time-limit page; onPageSelected and
     * onViewClicked rely on this order.
     */
    private ArrayList<View> viewList;
    private View warningView, IDView;
    private LinearLayout ll_warning_wwl;
    /**
     * Lets initDataWarning fill level and category only on its first call.
     */
    boolean first = true;
    /**
     * Labels offered by the level picker; getRiskData turns the label shown on screen into a level
     * code.
     */
    private ArrayList<String> level = new ArrayList<>();
    /**
     * Labels offered by the category picker; getTimeLimit sends the label shown on screen
     * unchanged as the type.
     */
    private ArrayList<String> category = new ArrayList<>();
    /**
     * pageno is the 1-based page last asked for; pagesize is the page count read from the last
     * response and stays 0 until a response arrives.
     */
    int pageno = 1, pagesize = 0;
    /**
     * While true, the area argument sent is an empty string. It turns false after the first city
     * pick on this page, and from then on riskArea, the city last picked on this page, is sent.
     */
    boolean riskfirst = true;
    String riskArea;
    //身份证
    private TextView tv_id_area;
    /**
     * Time-limit page views, found in IDView by initView.
     */
    private TextView tv_id_level;
    private XRecyclerView ry_id;
    private LinearLayout ll_id_wwl;
    private IDAdapter idAdapter;
    private EditText et_id_Search;
    private TextView tv_id_search;
    /**
     * pageno1 and pagesize1 play the roles of pageno and pagesize for the time-limit list.
     */
    int pageno1 = 1, pagesize1 = 0;
    /**
     * These have the same role as riskfirst and riskArea, but for the time-limit page.
     */
    boolean timefirst = true;
    String timeArea;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk);
        // Injection has to come first. initView then builds both pages, and it must run before
        // childListener and initViewpager, which use its views and viewList.
        ButterKnife.inject(this);
        initView();
        childListener();
        initViewpager();
    }

    /**
     * 城市和等级选择的监听
     */
    private void childListener() {
        //风险预警的城市选择
        tv_warning_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowPickerViewWarning(RiskActivity.this, tv_warning_area);
            }
        });
        //警告等级的选择
        tv_warning_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (level == null) {
                    level.add("低");
                    level.add("中");
                    level.add("高");
                }
                ColorPickerWarning(tv_warning_level, level);
            }
        });
        //时限选择的城市选择
        tv_id_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowPickerViewId(RiskActivity.this, tv_id_area);
            }
        });
        //时限提示的类别选择
        tv_id_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (category == null) {
                    category.add("身份证");
                    category.add("健康证");
                    category.add("营业执照");
                }
                ColorPickerId(tv_id_level, category);
            }
        });
    }

    /**
     * 选择城市
     */
    private void ShowPickerViewWarning(Context context, TextView textView) {// 弹出选择器
        // All three App option lists must be present. options2Items.get(i) holds the choices
        // nested under entry i, and options3Items.get(i).get(j) the choices under entry j of that,
        // which is how the three selection indexes are resolved below. If any list is missing,
        // only a toast is shown.
        if (App.options1Items != null && App.options2Items != null && App.options3Items != null) {
            OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {

                    // This stores the pick as "first|second|third". For indexes 0,1,2 that is
                    // options1Items[0] + "|" + options2Items[0][1] + "|" + options3Items[0][1][2].
                    // App.area1 is static and both pages write it, so each page also keeps its
                    // own pick and sends that.
                    App.area1 = App.options1Items.get(options1) + "|" + App.options2Items.get(options1).get(option2) + "|" + App.options3Items.get(options1).get(option2).get(options3);
                    riskArea = App.area1;
                    // Only the last-level name appears on the label, while the joined three-part
                    // string is what getRiskData sends.
                    textView.setText(App.options3Items.get(options1).get(option2).get(options3));
                    riskfirst = false;
                    // Resets before fetching: it clears the list, goes back to page 1 and
                    // re-enables the load-more footer, which may earlier have been set to no more.
                    if (infoBeans != null) {
                        infoBeans.clear();
                    }
                    pageno = 1;
                    ry_warning.setNoMore(false);
                    getRiskData();
                    // enqueue returns before the response arrives, so this notify only shows the
                    // cleared list; the response callback appends and notifies again.
                    riskAdapter.notifyDataSetChanged();
                }
            })
                    .setTitleText("城市选择")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .build();
            pvOptions.setPicker(App.options1Items, App.options2Items, App.options3Items);
            pvOptions.show();
        } else {
            Toast.makeText(context, "地址信息初始化失败，请退出应用重新进入", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Works like ShowPickerViewWarning but for the time-limit page: it sets timeArea and timefirst
     * and reloads infoBeans1 from pageno1 = 1 through getTimeLimit.
     */
    private void ShowPickerViewId(Context context, TextView textView) {// 弹出选择器
        if (App.options1Items != null && App.options2Items != null && App.options3Items != null) {
            OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                App.area1 = App.options1Items.get(options1) + "|" + App.options2Items.get(options1).get(option2) + "|" + App.options3Items.get(options1).get(option2).get(options3);
                timeArea = App.area1;
                textView.setText(App.options3Items.get(options1).get(option2).get(options3));
                timefirst = false;
                if (infoBeans1 != null) {
                    infoBeans1.clear();
                }
                pageno1 = 1;
                ry_id.setNoMore(false);
                getTimeLimit();
                idAdapter.notifyDataSetChanged();
            }
            })
                    .setTitleText("城市选择")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .build();

            pvOptions.setPicker(App.options1Items, App.options2Items, App.options3Items);
            pvOptions.show();
        } else {
            Toast.makeText(context, "地址信息初始化失败，请退出应用重新进入", Toast.LENGTH_SHORT).show();
        }
    }

    private void initView() {
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent; the pager adapter adds these views to its container and removes
        // them again.
        warningView = layoutInflater.inflate(R.layout.fragment_warning, null);
        tv_warning_area = (TextView) warningView.findViewById(R.id.tv_warning_area);
        tv_warning_level = (TextView) warningView.findViewById(R.id.tv_warning_level);
        ry_warning = (XRecyclerView) warningView.findViewById(R.id.ry_warning);
        ll_warning_wwl = (LinearLayout) warningView.findViewById(R.id.ll_warning_wwl);
        et_warning_Search = (EditText) warningView.findViewById(R.id.et_warning_Search);
        tv_warning_search = (TextView) warningView.findViewById(R.id.tv_warning_search);

        IDView = layoutInflater.inflate(R.layout.fragment_id, null);
        tv_id_area = (TextView) IDView.findViewById(R.id.tv_id_area);
        tv_id_level = (TextView) IDView.findViewById(R.id.tv_id_level);
        ry_id = (XRecyclerView) IDView.findViewById(R.id.ry_id_list);
        ll_id_wwl = (LinearLayout) IDView.findViewById(R.id.ll_id_wwl);
        et_id_Search = (EditText) IDView.findViewById(R.id.et_id_Search);
        tv_id_search = (TextView) IDView.findViewById(R.id.tv_id_search);
        // Only the labels change here; until a city is picked, riskfirst and timefirst stay true
        // and an empty area is sent.
        if (App.area != null) {
            tv_warning_area.setText("全部");
            tv_id_area.setText("全部");
        }


        viewList = new ArrayList<>();
        viewList.add(warningView);
        viewList.add(IDView);
        // initDataWarning also enqueues the first request of both pages; getTimeLimit's callback
        // notifies idAdapter, which initDataId creates next.
        initDataWarning();
        initDataId();
        // The search tap reruns the warning query from page 1 with the keyword box and the current
        // level and area.
        tv_warning_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoBeans != null) {
                    infoBeans.clear();
                }
                pageno = 1;
                ry_warning.setNoMore(false);
                getRiskData();
                riskAdapter.notifyDataSetChanged();
            }
        });
        // Does the same restart for the time-limit list.
        tv_id_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoBeans1 != null) {
                    infoBeans1.clear();
                }
                pageno1 = 1;
                ry_id.setNoMore(false);
                getTimeLimit();
                idAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initViewpager() {
        // Serves the two prebuilt page views. instantiateItem adds the view at a position and
        // returns that view as its key, isViewFromObject matches by identity, and destroyItem
        // takes the view back out of the container.
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(viewList.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(viewList.get(position));
                return viewList.get(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        vpRisk.setAdapter(pagerAdapter);
        //viewPager的滑动监听
        vpRisk.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checks the radio button that matches the page swiped to: index 0 goes to
                // rb_warning and any other index to rb_ID.
                vpRisk.setCurrentItem(position);
                if (position == 0) {
                    radiogroup.check(R.id.rb_warning);
                } else {
                    radiogroup.check(R.id.rb_ID);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * 点击事件监听
     */
    @OnClick({R.id.rb_warning, R.id.rb_ID, R.id.tv_risk_return})
    public void onViewClicked(View view) {
        // The radio buttons choose the page by its index in viewList; the return text closes the
        // activity.
        switch (view.getId()) {
            case R.id.rb_warning:
                vpRisk.setCurrentItem(0);
                break;
            case R.id.rb_ID:
                vpRisk.setCurrentItem(1);
                break;
            case R.id.tv_risk_return:
                finish();
                break;
        }
    }

    //风险预警
    public void initDataWarning() {
        // Fills the picker labels once; initDataWarning is called only from initView.
        if (first) {
            level.add("低");
            level.add("中");
            level.add("高");
            category.add("身份证");
            category.add("健康证");
            category.add("营业执照");
            first = false;
        }
        // First load of both lists, at page 1 with no area.
        getRiskData();
        getTimeLimit();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ry_warning.setLayoutManager(layoutManager);
        riskAdapter = new RiskAdapter(infoBeans, this);
        // A tap opens a detail web page whose URL carries the tapped item's id.
        riskAdapter.setClickCallBack(new RiskAdapter.ItemClickCallBack() {
            @Override
            public void onItemClick(int i) {
                String url = "http://www.risk-portal.example/jianguan/app/ThingDetail.aspx?id="+infoBeans.get(i).getId();
                WebActivity.showWebview(RiskActivity.this, url, "预警详情");
            }
        });
        ry_warning.setAdapter(riskAdapter);
        ry_warning.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);//设置刷新样式
        ry_warning.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        ry_warning.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        ry_warning.getDefaultFootView().setLoadingHint("正在加载..");
        ry_warning.getDefaultFootView().setNoMoreHint("已加载全部");
        ry_warning.refreshComplete();
        //ry_warning下拉刷新和上拉加载的监听
        ry_warning.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay, on the thread that created this Handler, the list
                // restarts at page 1. refreshComplete hides the header right after the request is
                // enqueued, not when the request answers.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageno = 1;
                        if (infoBeans != null) {
                            infoBeans.clear();
                        }
                        getRiskData();
                        riskAdapter.notifyDataSetChanged();
                        if (ry_warning != null) {
                            ry_warning.refreshComplete();
                        }

                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {

                // Three cases, shown for pagesize 3. With pageno 1, which is below 3 - 1, page 2
                // is fetched and loading completes normally. With pageno 2 the else branch runs,
                // fetches page 3 and marks no more. With pageno 3, equal to pagesize, the list is
                // only marked no more. While pagesize is still 0, pageno 1 falls into the else
                // branch.
                if (pageno == pagesize) {
                    if (ry_warning != null) {
                        ry_warning.setNoMore(true);
                        riskAdapter.notifyDataSetChanged();
                    }
                } else if (pageno < pagesize - 1) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageno++;
                            getRiskData();
                            if (ry_warning != null){
                                ry_warning.loadMoreComplete();
                                riskAdapter.notifyDataSetChanged();
                            }
                        }
                    }, 1000);
                } else {
                    // Fetches the last page and marks the list complete at the moment the request
                    // goes out.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageno++;
                            getRiskData();
                            if (ry_warning != null) {
                                ry_warning.setNoMore(true);
                                riskAdapter.notifyDataSetChanged();
                            }
                        }
                    }, 1000);
                }
            }
        });
    }
    //健康证营业执照
    private void initDataId() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ry_id.setLayoutManager(layoutManager);
        idAdapter = new IDAdapter(infoBeans1, this);
        idAdapter.setClickCallBack(new IDAdapter.ItemClickCallBack() {
            @Override
            public void onItemClick(int position) {
                // The details screen receives the tapped entry's company name, type, out time and
                // content as string extras under these keys.
                Intent intent = new Intent(RiskActivity.this, IDDetailsActivity.class);
                String companyName = infoBeans1.get(position).getCompanyName();
                String type = infoBeans1.get(position).getType();
                String outTime = infoBeans1.get(position).getOutTime();
                String content = infoBeans1.get(position).getContent();
                intent.putExtra("companyName", companyName);
                intent.putExtra("type", type);
                intent.putExtra("outTime", outTime);
                intent.putExtra("content", content);

                startActivity(intent);
            }
        });
        ry_id.setAdapter(idAdapter);
        ry_id.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);//设置刷新样式
        ry_id.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        ry_id.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        ry_id.getDefaultFootView().setLoadingHint("正在加载..");
        ry_id.getDefaultFootView().setNoMoreHint("已加载全部");
        ry_id.refreshComplete();
        ry_id.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the same refresh scheme as the warning list, on infoBeans1 and
                        // pageno1.
                        pageno1 = 1;
                        if (infoBeans1 != null) {
                            infoBeans1.clear();
                        }
                        getTimeLimit();
                        idAdapter.notifyDataSetChanged();
                        if (ry_id != null) {
                            ry_id.refreshComplete();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {

                // Uses the same three-way paging as the warning list, with pageno1 and pagesize1.
                if (pageno1 == pagesize1) {
                    if (ry_id != null) {
                        ry_id.setNoMore(true);
                        idAdapter.notifyDataSetChanged();
                    }
                } else if (pageno1 < pagesize1 - 1) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageno1++;
                            getTimeLimit();
                            if (ry_id != null) ry_id.loadMoreComplete();
                            idAdapter.notifyDataSetChanged();
                        }
                    }, 1000);

                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageno1++;
                            getTimeLimit();
                            if (ry_id != null) ry_id.setNoMore(true);
                            idAdapter.notifyDataSetChanged();
                        }
                    }, 1000);
                }
            }
        });


    }

    //弹框选择
    private void ColorPickerWarning(final TextView tv, final ArrayList<String> list) {
        // Shows a single-column picker over list, where options1 is the chosen index into it. The
        // label's new text is what getRiskData maps to a level code.
        if (list != null) {
            OptionsPickerView pvOptions1 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    String color = list.get(options1);
                    tv.setText(color);
                    // The warning list then restarts from page 1 with the new level.
                    if (infoBeans != null) {
                        infoBeans.clear();
                    }
                    pageno = 1;
                    ry_warning.setNoMore(false);
                    getRiskData();
                    riskAdapter.notifyDataSetChanged();

                }
            })
                    .setSubmitText("确定")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("选择等级")//标题
                    .build();
            pvOptions1.setPicker(list);
            pvOptions1.show();
        } else {
            Toast.makeText(RiskActivity.this, "列表为空", Toast.LENGTH_SHORT).show();
        }
    }
    //弹框选择
    private void ColorPickerId(final TextView tv, final ArrayList<String> list) {
        if (list != null) {
            OptionsPickerView pvOptions1 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int option1, int option2, int option3, View v) {

                    // The chosen label becomes the type argument unchanged, and the time-limit
                    // list restarts from page 1.
                    String color = list.get(option1);
                    tv.setText(color);
                    if (infoBeans1 != null) {
                        infoBeans1.clear();
                    }
                    pageno1 = 1;
                    ry_id.setNoMore(false);
                    getTimeLimit();
                    idAdapter.notifyDataSetChanged();

                }
            })
                    .setSubmitText("确定")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("选择等级")//标题
                    .build();
            pvOptions1.setPicker(list);
            pvOptions1.show();
        } else {
            Toast.makeText(RiskActivity.this, "列表为空", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 风险预警接口
     */
    private void getRiskData() {
        // Builds the query from the current screen state: search box text, level label and area.
        String name = et_warning_Search.getText().toString();
        String level = tv_warning_level.getText().toString();
        String levelCode;
        // Maps label to code: 低 gives 1, 中 gives 2 and 高 gives 3. Any other text, such as the
        // label's initial text, sends an empty code.
        if (Objects.equals(level, "低")) {
            levelCode = "1";
        } else if (Objects.equals(level, "中")) {
            levelCode = "2";
        } else if (Objects.equals(level, "高")) {
            levelCode = "3";
        } else {
            levelCode = "";
        }
        Call<RiskInfo> call;
        // riskfirst decides whether the area argument is empty or riskArea.
        if (riskfirst) {
            call = HttpManager.getRiskData(RiskActivity.this, pageno + "", levelCode, name,"");
        } else {
            call = HttpManager.getRiskData(RiskActivity.this, pageno + "", levelCode, name, riskArea);
        }
        call.enqueue(new Callback<RiskInfo>() {
            @Override
            public void onResponse(Call<RiskInfo> call, Response<RiskInfo> response) {
                // With no response or no body, nothing is appended and pageno stays as it was;
                // only the loading state is cleared and a toast is shown.
                if (response == null){
                    hideLoading();
                    Toast.makeText(RiskActivity.this,"服务器返回数据异常",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body() == null) {
                    hideLoading();
                    Toast.makeText(RiskActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                    return;
                }
                RiskInfo body = response.body();
                hideLoading();
                String size = body.getSize();
                // The page count arrives as a string; Integer.parseInt throws
                // NumberFormatException on null or non-numeric text.
                pagesize = Integer.parseInt(size);
                List<RiskInfo.InfoBean> info = body.getInfo();
                // Shows the list when this page has items and the empty-state layout when it has
                // none.
                if (info.size() != 0) {
                    ll_warning_wwl.setVisibility(View.GONE);
                    ry_warning.setVisibility(View.VISIBLE);
                } else {
                    ry_warning.setVisibility(View.GONE);
                    ll_warning_wwl.setVisibility(View.VISIBLE);
                }
                // Appends after whatever earlier pages left in infoBeans; callers clear the list
                // first when they restart.
                for (int i = 0; i < info.size(); i++) {
                    infoBeans.add(info.get(i));
                }
                hideLoading();
                riskAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Call<RiskInfo> call, Throwable t) {
                hideLoading();
                // The page that failed, the last one too, is asked for again by the next load more.
                if (pageno > 1) pageno--;
                if (ry_warning != null) ry_warning.setNoMore(false);
                HttpError.ErrorMessage(t.getMessage(), RiskActivity.this);

            }
        });
    }

    //区域时限
    private void getTimeLimit() {
        // Shows the loading indicator; each callback path below hides it again.
        showLoading();
        // The search box text is passed as the argument after type.
        String keywords = et_id_Search.getText().toString();
        String type;
        // type is the category label's text as shown, not a code.
        if (tv_id_level.getText().toString() == null) {
            type = "";
        } else {
            type = tv_id_level.getText().toString();
        }
        final Call<TimeLimit> call;
        // timefirst chooses between an empty area and timeArea.
        if (timefirst) {
            call = HttpManager.getTimeLimit(RiskActivity.this, "" + pageno1, type, keywords,"");
        } else {
            call = HttpManager.getTimeLimit(RiskActivity.this, "" + pageno1, type, keywords,timeArea);
        }
        call.enqueue(new Callback<TimeLimit>() {
            @Override
            public void onResponse(Call<TimeLimit> call, Response<TimeLimit> response) {

                // With no response, this only hides the loading indicator. With no body, it also
                // switches to the empty-state layout and shows a toast. In both cases infoBeans1
                // and pageno1 stay unchanged.
                if (response == null) {
                    hideLoading();
                    return;
                }
                if (response.body() == null) {
                    hideLoading();
                    ry_id.setVisibility(View.GONE);
                    ll_id_wwl.setVisibility(View.VISIBLE);
                    Toast.makeText(RiskActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                    return;
                }

                TimeLimit body = response.body();
                hideLoading();
                String size = body.getSize();
                // Parsed the same way as pagesize, so non-numeric text throws.
                pagesize1 = Integer.parseInt(size);
                List<TimeLimit.InfoBean> info = body.getInfo();

                // Items are appended first; the visibility is then set from this page's item count
                // alone.
                for (int i = 0; i < info.size(); i++) {
                    infoBeans1.add(info.get(i));

                }
                if (info.size() != 0) {
                    ll_id_wwl.setVisibility(View.GONE);
                    ry_id.setVisibility(View.VISIBLE);
                } else {
                    ry_id.setVisibility(View.GONE);
                    ll_id_wwl.setVisibility(View.VISIBLE);
                }
                idAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Call<TimeLimit> call, Throwable t) {
                hideLoading();
                // The page that failed, the last one too, is asked for again by the next load more.
                if (pageno1 > 1) pageno1--;
                if (ry_id != null) ry_id.setNoMore(false);
                Toast.makeText(RiskActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
