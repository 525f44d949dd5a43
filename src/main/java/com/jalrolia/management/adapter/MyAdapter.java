/*
 * Fills company rows from a list of CompanyListInfo.InfoBean, showing name, address, phone, code,
 * category, last patrol date and an approximate distance from the current location.
 * onBindViewHolder sets the text fields and, when an address exists, calls distance, which
 * geocodes the address in the background and writes the result later if the row is still bound to
 * the same position. getDistance turns two Distribution points into meters. The start point is
 * read from MainActivity.local when the adapter is built, and end is overwritten by every geocode
 * result.
 */
package com.jalrolia.management.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.jalrolia.management.R;
import com.jalrolia.management.model.CompanyListInfo;
import com.jalrolia.management.model.Distribution;
import com.jalrolia.management.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * RecycleView适配器
 * 注意的是：getItemCount方法是不能少的，这个值成为ViewHolder的个数。
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
    public Context con;
    //单机事件
    private ItemClickCallBack clickCallBack;
    public ArrayList<CompanyListInfo.InfoBean> datas = null;

    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public interface ItemClickCallBack {
        void onItemClick(int p);
    }

    /**
     * Read once as the adapter is created; assigning a new object to MainActivity.local later does
     * not reach this field.
     */
    private Distribution start = MainActivity.local;
    /**
     * Shared by all rows and replaced by each finished lookup, so it only holds the point of the
     * latest result.
     */
    private Distribution end = null;

    public MyAdapter(ArrayList<CompanyListInfo.InfoBean> datas, Context con) {
        this.datas = datas;
        this.con = con;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mobile_content, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The entry is fetched once and used for every field below.
        CompanyListInfo.InfoBean info = datas.get(position);

        // 企业名称
        String companyName = info.getCompanyName();
        // 距离
        String companyAddress = info.getCompanyAddress();
        // Without an address no lookup starts, but the tag is still moved to this position and the
        // text cleared, so a lookup pending from the holder's previous row finds a different tag
        // and writes nothing.
        if (companyAddress == null) {
            holder.tv_item_distance.setTag(position);
            holder.tv_item_distance.setText("");
        } else {
            distance(holder, info.getCompanyAddress(), position);  //展示距离
        }

        //电话
        String telPhone = info.getTelPhone();
        // 企业编码
        String companyCode = info.getCompanyCode();
        // 上次巡查时间
        String checkTime = info.getCheckTime();
        // 企业类型
        String categoryName = info.getCategoryName();
        // A missing check time shows the not-patrolled label.
        if (checkTime == null) {
            holder.itv_fiem_patrol.setText("未巡查");
        } else {
            // Only the text before the first space is shown, so a date-time value displays just
            // its date part.
            String[] split = checkTime.split(" ");
            // The date literal compared here is handled like a missing check time and shows the
            // same not-patrolled label.
            if (split[0].equals("1900/1/1")) {
                holder.itv_fiem_patrol.setText("未巡查");
            } else {

                holder.itv_fiem_patrol.setText(split[0]);
            }
        }
        // Null text fields become a single space, so a reused row never keeps an earlier company's
        // values.
        if (companyName == null) {
            companyName = " ";
        }
        holder.tv_item_name.setText(companyName);
        if (companyAddress == null) {
            companyAddress = " ";
        }
        holder.tv_item_address.setText(companyAddress);
        if (telPhone == null) {
            telPhone = " ";
        }
        holder.tv_item_phohe.setText(telPhone);
        if (companyCode == null) {
            companyCode = " ";
        }
        holder.tv_item_code.setText(companyCode);
        if (categoryName == null) {
            categoryName = " ";
        }
        holder.itv_firm_type.setText(categoryName);
        //设置点击事件
        holder.ll_home_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback field is read at tap time; with none set the tap does nothing,
                // otherwise it gets the position captured at this bind.
                if (clickCallBack != null) {
                    clickCallBack.onItemClick(position);
                }
            }
        });

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, List<Object> payloads) {
        // The base class calls the two-argument bind, so payload updates still run the full bind
        // and a fresh geocode lookup.
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * 返回Item总条数
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // Both branches return datas.size().
        if (datas.size() == 0) {
            return 0;
        } else {
            return datas.size();
        }
    }

    /**
     * The tag ties the lookup to this bind. A recycled holder rebound to another row gets a new
     * tag and empty text, so the late result for the old row is not written.
     */
    public void distance(final ViewHolder viewHolder, final String companyAddress, final  int position) {
        // 记录位置，防止复用的ViewHolder显示错位的距离
        viewHolder.tv_item_distance.setTag(position);
        // Clearing first keeps the previous row's distance from showing while this lookup is
        // pending.
        viewHolder.tv_item_distance.setText("");
        // A new search object and listener are made on every bind, so one request is issued per
        // bound row with an address.
        GeocodeSearch geocodeSearch = new GeocodeSearch(con);
        GeocodeQuery query = new GeocodeQuery(companyAddress, null);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
            }

            @Override
            public void onGeocodeSearched(GeocodeResult
                                                  geocodeResult, int i) {
                // Only code 1000 goes on to read the result; any other code is logged and the text
                // stays empty.
                if (i == 1000) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                            geocodeResult.getGeocodeAddressList().size() > 0) {
                        // Only the first match is used when several addresses come back.
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                        // This relies on the point's string form being two numbers joined by a
                        // comma. Note that the values go to Distribution in swapped order, lng
                        // first.
                        String locations = address.getLatLonPoint() + "";
                        // The two comma-separated values are parsed as doubles; a string without a
                        // comma would make split[1] fail.
                        String[] split = locations.split(",");
                        Double lat = Double.parseDouble(split[0]);
                        Double lng = Double.parseDouble(split[1]);
                        end = new Distribution(lng, lat);
                        // end was just assigned, so the null check in getDistance does not apply
                        // here and 0 comes only from identical points.
                        double distance = getDistance(start, end);
                        // A zero distance clears the text instead of showing a 0 km label, and
                        // only when the tag still names this position.
                        if (distance == 0 && (int) viewHolder.tv_item_distance.getTag() == position) {
                            viewHolder.tv_item_distance.setText("");
                        } else {
                            // The meter value is rounded and then integer-divided by 1000, so
                            // 12345.6 m becomes 12346, then 12, shown as 约12km; anything under
                            // 1000 m shows 0.
                            float round = Math.round(Math.abs(distance));
                            final  int pout=(int) (round/1000);
                            // The tag check drops results for a holder that has since been rebound
                            // to another position.
                            if ( (int) viewHolder.tv_item_distance.getTag()==position) {
                            viewHolder.tv_item_distance.setText("约" + pout + "km");
                            }
                        }
                    } else {
                        Log.e("错误: ", "没有结果");
                    }
                } else {
                    Log.e("错误: ", i + "");
                }
            }
        });
        // Returns at once; the listener above runs when the search finishes.
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    /**
     * 获得当前位置与商铺位置两点之间的距离 单位为M
     *
     * @return
     */
    public double getDistance(Distribution start, Distribution end) {
        // With no end point the distance is 0, which distance treats as clearing the text.
        if (end == null) {
            return 0;
        }
        // 纬度
        double lat1 = (Math.PI / 180) * start.latitude;
        // Degrees are turned into radians because Math.sin and Math.cos take radians.
        double lat2 = (Math.PI / 180) * end.latitude;
        // 经度
        double lon1 = (Math.PI / 180) * start.longitude;
        double lon2 = (Math.PI / 180) * end.longitude;

        // 地球半径
        double R = 6371;
        // 两点间距离 km，如果想要米的话，结果*1000
        double d = Math.acos(Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(lon2 - lon1)) * R;
        // Spherical law of cosines on a 6371 km radius gives kilometers, scaled to meters here.
        // Two points on the equator one degree of longitude apart: acos(cos(π/180)) = 0.017453
        // rad, times 6371 is 111.19 km, returned as about 111195.
        return d * 1000;

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_home_item;
        private TextView tv_item_name, tv_item_phohe,
                tv_item_address, tv_item_code, tv_item_distance, itv_firm_type, itv_fiem_patrol;

        /**
         * Looks up every child view once per inflated row so that binds and late geocode results
         * can write to them directly.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ll_home_item = (LinearLayout) itemView.findViewById(R.id.ll_home_item);
            tv_item_name = (TextView) itemView.findViewById(R.id.tv_item_name);
            tv_item_code = (TextView) itemView.findViewById(R.id.tv_item_code);
            tv_item_phohe = (TextView) itemView.findViewById(R.id.tv_item_phohe);
            tv_item_address = (TextView) itemView.findViewById(R.id.tv_item_address);
            tv_item_distance = (TextView) itemView.findViewById(R.id.tv_item_distance);
            itv_firm_type = (TextView) itemView.findViewById(R.id.itv_firm_type);
            itv_fiem_patrol = (TextView) itemView.findViewById(R.id.itv_fiem_patrol);
        }
    }
}
