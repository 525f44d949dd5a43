/*
 * Shows report records in a RecyclerView with the item_report_list row. onCreateViewHolder
 * inflates a row, the ViewHolder looks up its views once, and onBindViewHolder fills the title,
 * real name, time and address from datas at the position, then picks a state icon from the status
 * string. Text fields turn null into empty text. A tap on a row is passed on as the bound position
 * to the ItemClickCallBack, if one is set.
 */
package com.jalrolia.management.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrolia.management.R;
import com.jalrolia.management.model.ReportInfo;

import java.util.ArrayList;
import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ViewHolder> {

    /**
     * Kept by reference from the constructor; must be non-null because getItemCount calls size()
     * on it.
     */
    public ArrayList<ReportInfo.InfoBean> datas = null;
    public Context con;

    private ItemClickCallBack clickCallBack;

    /**
     * Row listeners read this field when tapped, so a callback set after binding still receives
     * clicks.
     */
    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public interface ItemClickCallBack {
        void onItemClick(int p);
    }

    public ReportAdapter(ArrayList<ReportInfo.InfoBean> list, Context context) {
        this.datas = list;
        this.con = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_list, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Each null field becomes empty text so a reused row does not keep the previous record's
        // text.
        String title = datas.get(position).getTitle();
        if (title == null) title = "";
        holder.tv_report_name.setText(title);

        String name = datas.get(position).getRealName();
        if (name == null) name = "";
        holder.tv_report_person.setText(name);

        String time = datas.get(position).getTimes();
        if (time == null) time = "";
        holder.tv_report_time.setText(time);

        String address = datas.get(position).getAddress();
        if (address == null) address = "";
        holder.tv_report_address.setText(address);

        // Status is a string, and each check calls equals on the constant, so a null status
        // reaches the final branch instead of throwing.
        String state = datas.get(position).getStatus();
        // "0", "-1", "1" and "2" each pick their own state icon. Any other value, null included,
        // clears the icon, so no icon is left from the row the view last displayed.
        if ("0".equals(state)) {
            holder.itv_report_state.setImageResource(R.mipmap.yipifu);
        } else if ("-1".equals(state)) {
            holder.itv_report_state.setImageResource(R.mipmap.yituihui);
        } else if ("1".equals(state)) {
            holder.itv_report_state.setImageResource(R.mipmap.daipifu);
        }else if ("2".equals(state)){
            holder.itv_report_state.setImageResource(R.mipmap.yijiancha);
        } else {
            holder.itv_report_state.setImageDrawable(null);
        }

        // A new listener is attached on each bind and reports the position captured at that bind;
        // the callback is looked up only when the row is tapped.
        holder.ll_report_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickCallBack != null) {
                    clickCallBack.onItemClick(position);
                }
            }
        });
    }

    /**
     * Delegates to the base class, which ignores the payloads and calls the two-argument bind, so
     * any partial update rebinds the whole row.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // Both branches yield size(), so an empty list shows no rows.
        return datas.size() == 0 ? 0 : datas.size();
    }

    /**
     * Looks up each row view once when the row is created so that every bind reuses the cached
     * references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_report_item;
        private TextView tv_report_name;
        private TextView tv_report_person;
        private TextView tv_report_time;
        private TextView tv_report_address;
        private ImageView itv_report_state;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_report_item = itemView.findViewById(R.id.ll_report_item);
            tv_report_name = itemView.findViewById(R.id.tv_report_name);
            tv_report_person = itemView.findViewById(R.id.tv_report_person);
            tv_report_time = itemView.findViewById(R.id.tv_report_time);
            tv_report_address = itemView.findViewById(R.id.tv_report_address);
            itv_report_state = itemView.findViewById(R.id.itv_report_state);
        }
    }
}
