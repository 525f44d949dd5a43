/*
 * Lists manager records in a RecyclerView, one row per record, showing name, code, phone and
 * assigned area, with blanks for missing values. A tap on the row's container reports the position
 * captured at bind time to an optional callback. The adapter keeps the caller's list and reads it
 * on every bind and count, and it looks up each row's views once when the holder is created.
 */
package com.jalrolia.management.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrolia.management.R;
import com.jalrolia.management.model.Distribution;
import com.jalrolia.management.model.ManagerInfo;
import com.jalrolia.management.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class ManageAdapter extends RecyclerView.Adapter<ManageAdapter.ViewHolder> {
    public Context con; //上下文
    /**
     * Stored by reference from the constructor, so edits to the caller's list show after a notify.
     * It must be non-null, since binds and getItemCount read it.
     */
    public ArrayList<ManagerInfo.InfoBean> datas = null;
    private Distribution start = MainActivity.local; //起始经纬度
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
    public ManageAdapter(ArrayList<ManagerInfo.InfoBean> data, Context context
    ) {
        super();
        this.datas = data;
        this.con = context;
    }

    //需要重点处理的地方，根据id找到内容
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manege_content, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    //重设内容
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Fetched once per bind and reused for all four fields.
        ManagerInfo.InfoBean managerinfo = datas.get(position);
        String manageName = managerinfo.getSubName();
        holder.tv_manage_name.setText(manageName == null?"":manageName);
        String manageCode = managerinfo.getCode();
        holder.tv_manage_code.setText(manageCode == null?"":manageCode);
        String managePhone = managerinfo.getPhone();
        holder.tv_manage_phohe.setText(managePhone == null?"":managePhone);
        // The address view shows the assigned area, not a street address.
        String manageAddress = managerinfo.getAssignArea();
        holder.tv_manage_address.setText(manageAddress == null?"":manageAddress);
        holder.ll_manage_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at this bind, not the holder's current adapter
                // position.
                if (clickCallBack!=null){
                    clickCallBack.onItemClick(position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // The base class forwards to the two-argument bind, so payload updates rebind the whole
        // row.
        super.onBindViewHolder(holder, position, payloads);
    }

    //一共有多少项
    @Override
    public int getItemCount() {
        // Both branches give datas.size().
        return datas.size() == 0 ? 0 : datas.size();
    }

    /**
     * Looks up the row's views once per holder, so each bind only sets text and the click
     * listener.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_manage_item; //处理点击事件
        private TextView tv_manage_name; //名称
        private TextView tv_manage_code; //编码
        private TextView tv_manage_phohe; //电话
        private TextView tv_manage_address; //负责区域
        private TextView tv_manage_distance; //距离

        public ViewHolder(View view) {
            super(view);
            ll_manage_item = (LinearLayout) view.findViewById(R.id.ll_manage_item);
            tv_manage_name = (TextView) view.findViewById(R.id.tv_manage_name);
            tv_manage_code = (TextView) view.findViewById(R.id.tv_manage_code);
            tv_manage_phohe = (TextView) view.findViewById(R.id.tv_manage_phohe);
            tv_manage_address = (TextView) view.findViewById(R.id.tv_manage_address);
            tv_manage_distance = (TextView) view.findViewById(R.id.tv_manage_distance);
        }
    }

}
