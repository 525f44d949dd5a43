/*
 * Shows a list of company records in a RecyclerView. For each row that has an address, it asks
 * AMap to geocode that address and writes the rough distance from the stored start point to it.
 * Binding fills the text fields straight from the record, puts placeholders in for missing values,
 * and connects a row click to the optional callback with the bound position. The distance arrives
 * later through a geocode listener, so the distance view's tag holds the position it was requested
 * for, and an answer is written only while that tag still matches. getDistance turns the two
 * coordinates into metres, and the listener cuts that to whole kilometres.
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

public class FirmAdapter extends RecyclerView.Adapter<FirmAdapter.ViewHolder> {
    public Context con; //上下文
    /**
     * Held by reference: the constructor stores the caller's list itself, so later edits to it
     * show here once the owner notifies the adapter. It must not be null, since every bind and
     * getItemCount read it.
     */
    public ArrayList<CompanyListInfo.InfoBean> datas = null;
    /**
     * Read once when the adapter is built. If MainActivity.local is later replaced, this keeps the
     * earlier object, and getDistance reads its coordinates.
     */
    private Distribution start = MainActivity.local; //起始经纬度
    /**
     * Shared by all rows: each geocode answer overwrites it just before it is used, so it only
     * ever holds the most recent row's target.
     */
    private Distribution end = null; //目标经纬度

    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    /**
     * Optional; while it is null, row clicks do nothing.
     */
    private ItemClickCallBack clickCallBack;


    /**
     * 内部类：提供对外的接口
     */
    public interface ItemClickCallBack {
        void onItemClick(int position);
    }


    //构造函数
    public FirmAdapter(ArrayList<CompanyListInfo.InfoBean> data, Context context) {
        super();
        this.datas = data;
        this.con = context;
    }

    //需要重点处理的地方，根据id找到内容
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mobile_content, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    //重设内容
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Set visible on every bind, so a recycled holder shows this block whatever state its
        // previous row left it in.
        holder.ll_item_managecount.setVisibility(View.VISIBLE);
        CompanyListInfo.InfoBean info = datas.get(position);
        String comName = info.getCompanyName();
        String address = info.getCompanyAddress();
        // With no address there is no lookup, but the tag still moves to this position and the
        // text is emptied. A lookup still pending from the holder's previous row then finds a
        // different tag and is ignored.
        if (address == null) {
            holder.tv_item_distance.setTag(position);
            holder.tv_item_distance.setText("");
        } else {
            distance(holder, address, position);//概略距离写法
        }
        String CheckCount = info.getCheckCount();
        String checkDate = info.getCheckTime();
        String categoryName = info.getCategoryName();
        if (checkDate == null) {
            holder.itv_fiem_patrol.setText("未巡查");
        } else {
            // Only the part before the first space is shown. A check time equal to the sentinel
            // compared below counts as never patrolled, the same as a null one.
            String[] strings = checkDate.split(" ");
            if (strings[0].equals("1900/1/1")) {
                holder.itv_fiem_patrol.setText("未巡查");
            } else {
                holder.itv_fiem_patrol.setText(strings[0]);
            }
        }
        String TelPhone = info.getTelPhone();
        String CompanyCode = info.getCompanyCode();
        holder.tv_item_name.setText(comName == null ? "未填写" : comName);
        holder.tv_item_address.setText(address == null ? "未填写" : address);
        holder.tv_item_phohe.setText(TelPhone == null ? "未填写" : TelPhone);
        holder.tv_item_code.setText(CompanyCode == null ? "未填写" : CompanyCode);
        // A count of "3" shows as "3次"; a missing count shows a bare "0" without the unit.
        holder.tv_item_count.setText(CheckCount == null ? "0" : CheckCount + "次");
        holder.itv_firm_type.setText(categoryName == null ? " " : categoryName);

        holder.ll_home_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickCallBack != null) {
                    // Reports the position captured at bind time, not the holder's current adapter
                    // position.
                    clickCallBack.onItemClick(position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // The base implementation forwards to the two-argument bind, so payloads are ignored and a
        // partial update redoes the whole row, including a new geocode request.
        super.onBindViewHolder(holder, position, payloads);
    }

    //一共有多少项
    @Override
    public int getItemCount() {
        // Both branches give datas.size().
        return datas.size() == 0 ? 0 : datas.size();
    }

    /**
     * Looks up the row's views once when the holder is created, so each bind only sets text and
     * listeners.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_home_item; //处理点击事件
        private LinearLayout ll_item_managecount; //用来改变巡查次数
        private TextView tv_item_name; //公司名称
        private TextView tv_item_code; //企业编码
        private TextView tv_item_phohe; //电话
        private TextView tv_item_address; //经营场所
        private TextView tv_item_distance; //距离
        private TextView tv_item_count; //巡查次数
        private TextView itv_firm_type; //种类
        private TextView itv_fiem_patrol; //上次巡查日期

        public ViewHolder(View view) {
            super(view);
            ll_home_item = (LinearLayout) view.findViewById(R.id.ll_home_item);
            ll_item_managecount = (LinearLayout) view.findViewById(R.id.ll_item_managecount);
            tv_item_name = (TextView) view.findViewById(R.id.tv_item_name);
            tv_item_code = (TextView) view.findViewById(R.id.tv_item_code);
            tv_item_phohe = (TextView) view.findViewById(R.id.tv_item_phohe);
            tv_item_address = (TextView) view.findViewById(R.id.tv_item_address);
            tv_item_distance = (TextView) view.findViewById(R.id.tv_item_distance);
            tv_item_count = (TextView) view.findViewById(R.id.tv_item_count);
            itv_firm_type = (TextView) view.findViewById(R.id.itv_firm_type);
            itv_fiem_patrol = (TextView) view.findViewById(R.id.itv_fiem_patrol);
        }
    }

    /**
     * Geocodes the address with AMap and writes the distance when the answer arrives. The view is
     * tagged with the position and emptied first, so an answer that returns after the holder has been rebound
     * to another row can be recognised and dropped.
     */
    public void distance(final ViewHolder viewHolder, final String adds, final int position) {
        viewHolder.tv_item_distance.setTag(position); //防止复用加的
        viewHolder.tv_item_distance.setText("");
        // A new search object and request are made on every bind, so scrolling back over a row
        // repeats the lookup.
        GeocodeSearch geocoderSearch = new GeocodeSearch(con);
        GeocodeQuery query = new GeocodeQuery(adds, null);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                double dblResult1 = 0;
                // Only 1000 is treated as success. Any other code, or an empty address list, is
                // only logged and leaves the distance blank as set above.
                if (rCode == 1000) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
                            && geocodeResult.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                        // Coordinates are taken from the point's string form, split at the comma,
                        // with the first part read as latitude and the second as longitude.
                        // Double.parseDouble throws if either part is not a number.
                        String locations = address.getLatLonPoint() + "";
                        String[] betweens = locations.split(",");
                        double lat = Double.parseDouble(betweens[0]);
                        double lng = Double.parseDouble(betweens[1]);
                        // The constructor receives longitude first, the reverse of the parsed
                        // order.
                        end = new Distribution(lng, lat); //目标经纬度高德地图，得到的经度、纬度截然不同
                        dblResult1 = getDistance(start, end); //得到距离（米）
                        // A zero distance leaves the text blank. When the tag no longer matches,
                        // the else branch checks the tag again and writes nothing either.
                        if (dblResult1 == 0 && (int) viewHolder.tv_item_distance.getTag() == position) {
                            viewHolder.tv_item_distance.setText("");
                        } else {
                            // Rounded to whole metres, then integer-divided: 111195 m gives 111,
                            // shown as 约111km, and anything under 1000 m shows as 约0km.
                            int dblResult = Math.round((float) Math.abs(dblResult1)) / 1000;
                            int tag = (int) viewHolder.tv_item_distance.getTag();
                            if (tag == position) {
                                viewHolder.tv_item_distance.setText("约" + dblResult + "km");
                            }
                        }
                    } else {
                        Log.e("错误: ", "没有结果");
                    }
                } else {
                    Log.e("错误: ", rCode + "");
                }
            }
        });
        geocoderSearch.getFromLocationNameAsyn(query);
    }

    /**
     * 计算两点间的距离（米）
     */
    public double getDistance(Distribution begin, Distribution end) {
        // Without a target the result is 0, which the listener shows as a blank.
        if (end == null) return 0;
        /*伪代码
           lng为经度
           lat为纬度
           d = acos(sin(lat1)*sin(lat2)+cos(lat1)*cos(lat2)*cos(lng2-lng1))*R

           R为地球半径，转化为m
          */
        double lng1 = begin.longitude * 0.017453292519943295; //0.017453292519943295 = PI / 180
        double lng2 = end.longitude * 0.017453292519943295;
        double lat1 = begin.latitude * 0.017453292519943295;
        double lat2 = end.latitude * 0.017453292519943295;
        // Spherical law of cosines with a 6371 km radius. Worked example: points on one meridian
        // at latitudes 0 and 1 degree give acos(cos 0.0174533) = 0.0174533 rad, and times 6371
        // that is 111.195 km, so 111195 m after the next line.
        double s = 6371 * Math.acos(Math.sin(lat1) * Math.sin(lat2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.cos(lng2 - lng1));
        s = s * 1000;
        return s;
    }
}
