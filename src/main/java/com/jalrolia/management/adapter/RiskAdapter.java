/*
 * Shows risk entries in a RecyclerView with the item_risk_list row. onCreateViewHolder inflates a
 * row, the ViewHolder looks up its views once, and onBindViewHolder fills the title, getZhaiYao
 * summary, area, category name and find time from datas at the position. It also turns the class
 * value into a low, medium or high label that is hidden when the value matches none of them. A tap
 * on a row is passed on as the bound position to the ItemClickCallBack, if one is set.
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
import com.jalrolia.management.model.RiskInfo;
import com.jalrolia.management.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RiskAdapter extends RecyclerView.Adapter<RiskAdapter.ViewHolder> {

    /**
     * Kept by reference from the constructor; must be non-null because getItemCount calls size()
     * on it.
     */
    public ArrayList<RiskInfo.InfoBean> datas = null;
    public Context con;


    private Distribution start = MainActivity.local;
    private Distribution end = null;

    private ItemClickCallBack clickCallBack;

    /**
     * Row listeners read this field at tap time, so a callback set after binding still applies.
     */
    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public interface ItemClickCallBack {
        void onItemClick(int p);
    }

    public RiskAdapter(ArrayList<RiskInfo.InfoBean> list, Context context) {
        this.datas = list;
        this.con = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_risk_list, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Null title, summary, category and find time become empty text, so a reused row never
        // keeps an earlier record's text.
        String title = datas.get(position).getTitle();
        if (title == null) title = "";
        holder.tv_irisk_title.setText(title);

        String summary = datas.get(position).getZhaiYao();
        if (summary == null) summary = "";
        holder.tv_irisk_content.setText(summary);

        String area = datas.get(position).getArea();
        holder.tv_irisk_address.setText("  " + area);

        // The class value is turned into text by concatenation, so the comparisons below work on
        // its printed form: a class of 2 becomes "2" and gives the medium label 中, while a null
        // value becomes "null" and matches nothing.
        String level = datas.get(position).getClasses() + "";
        String grade = "";

        if (Objects.equals(level, "1")) {
            grade = "低";
        } else if (Objects.equals(level, "2")) {
            grade = "中";
        } else if (Objects.equals(level, "3")) {
            grade = "高";
        }

        // Visibility is set in both branches because rows are reused: without the VISIBLE call, a
        // row once bound to an unmatched class such as 4 would keep the label hidden for every
        // later record.
        if (grade.equals("")) {
            holder.tv_irisk_level.setVisibility(View.GONE);
        } else {
            holder.tv_irisk_level.setVisibility(View.VISIBLE);
            holder.tv_irisk_level.setText(grade);
        }

        String type = datas.get(position).getCategoryName();

        if (type == null) type = "";

        holder.tv_irisk_category.setText(type);

        String findTime = datas.get(position).getFindTime();
        if (findTime == null) findTime = "";
        holder.tv_irisk_time.setText(findTime);


        // A new listener is attached on each bind and reports the position captured at that bind.
        holder.ll_risk_item.setOnClickListener(new View.OnClickListener() {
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
     * Looks up each row view once at creation so that every bind reuses the cached references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_risk_item;
        private TextView tv_irisk_title;
        private TextView tv_irisk_content;
        private TextView tv_irisk_address;
        private TextView tv_irisk_level;
        private TextView tv_irisk_category;
        private TextView tv_irisk_time;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_risk_item = itemView.findViewById(R.id.ll_risk_item);
            tv_irisk_title = itemView.findViewById(R.id.tv_irisk_title);
            tv_irisk_content = itemView.findViewById(R.id.tv_irisk_content);
            tv_irisk_address = itemView.findViewById(R.id.tv_irisk_address);
            tv_irisk_level = itemView.findViewById(R.id.tv_irisk_level);
            tv_irisk_category = itemView.findViewById(R.id.tv_irisk_category);
            tv_irisk_time = itemView.findViewById(R.id.tv_irisk_time);
        }
    }
}
