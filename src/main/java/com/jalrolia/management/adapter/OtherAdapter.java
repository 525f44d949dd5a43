/*
 * Binds OtherFirm.InfoBean entries to rows inflated from item_other_firm, showing company name,
 * code, phone and address for each. RecyclerView calls onCreateViewHolder to make rows,
 * onBindViewHolder to fill one for a position and getItemCount for the total. The datas list is
 * read directly on every bind, so callers that change it must notify the adapter. Taps on a row go
 * to the ItemClickCallBack registered with setClickCallBack.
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
import com.jalrolia.management.model.OtherFirm;

import java.util.ArrayList;
import java.util.List;

public class OtherAdapter extends RecyclerView.Adapter<OtherAdapter.ViewHolder> {
    public Context con;
    //单机事件
    private ItemClickCallBack clickCallBack;
    public ArrayList<OtherFirm.InfoBean> datas = null;


    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public interface ItemClickCallBack {
        void onItemClick(int p);
    }


    public OtherAdapter(ArrayList<OtherFirm.InfoBean> datas, Context con) {
        this.datas = datas;
        this.con = con;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_firm, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // All four fields are read from one entry before any view is touched.
        OtherFirm.InfoBean infoBean = datas.get(position);

        String companyName = infoBean.getCompanyName();
        String companyCode = infoBean.getCompanyCode();
        String telPhone = infoBean.getTelPhone();
        String companyAddress = infoBean.getCompanyAddress();
        // Each null field is shown as a single space rather than skipped, so a reused row never
        // keeps an earlier firm's text.
        if (companyName == null) {
            companyName = " ";
        }
        holder.itv_other_name.setText(companyName);
        if (companyCode == null) {
            companyCode = " ";
        }
        holder.itv_other_code.setText(companyCode);
        if (telPhone == null) {
            telPhone = " ";
        }
        holder.itv_other_phohe.setText(telPhone);
        if (companyAddress == null) {
            companyAddress = " ";
        }
        holder.itv_other_address.setText(companyAddress);
        //点击事件
        holder.ill_other_firm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is looked up at tap time; with none set the tap is ignored,
                // otherwise it receives the position captured at bind time.
                if (clickCallBack != null) {
                    clickCallBack.onItemClick(position);
                }
            }
        });

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, List<Object> payloads) {
        // Delegating to the base class runs the two-argument bind, so payload updates rebind every
        // field.
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * 返回Item总条数
     * @return
     */
    @Override
    public int getItemCount() {
        // Both branches return datas.size(); the zero case matches the other.
        if (datas.size() == 0) {
            return 0;
        } else {
            return datas.size();
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ill_other_firm;
        private TextView  itv_other_name , itv_other_code , itv_other_phohe, itv_other_address;

        /**
         * Looks up the row's container and text views once, so each bind only sets text and the
         * click listener.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ill_other_firm  = (LinearLayout) itemView.findViewById(R.id.ill_other_firm);
            itv_other_name  = (TextView) itemView.findViewById(R.id.itv_other_name);
            itv_other_code  = (TextView) itemView.findViewById(R.id.itv_other_code);
            itv_other_phohe  = (TextView) itemView.findViewById(R.id.itv_other_phohe);
            itv_other_address  = (TextView) itemView.findViewById(R.id.itv_other_address);
        }
    }
}
