/*
 * Binds a list of RecordInfo.InfoBean records to rows inflated from item_manage_note, showing each
 * record's company name, check person, check time and check item. RecyclerView asks getItemCount
 * for the row count, onCreateViewHolder for new rows and onBindViewHolder to fill a row for a
 * position. The datas list is kept by reference, so a caller that changes it must notify the
 * adapter itself. Row taps go to the ItemClickCallBack set through setClickCallBack.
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
import com.jalrolia.management.model.RecordInfo;

import java.util.ArrayList;
import java.util.List;

public class ManageNoteAdapter extends RecyclerView.Adapter<ManageNoteAdapter.ViewHolder> {

    public Context con;
    //单机事件
    private ItemClickCallBack clickCallBack;
    /**
     * Kept as passed to the constructor; every bind and count reads this list directly.
     */
    public ArrayList<RecordInfo.InfoBean> datas = null;

    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public interface ItemClickCallBack {
        void onItemClick(int p);
    }

    public ManageNoteAdapter(ArrayList<RecordInfo.InfoBean> datas, Context con) {
        this.datas = datas;
        this.con = con;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manage_note, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

// 单位名称
        String companyName = datas.get(position).getCompanyName();
        // Each null field becomes empty text rather than being skipped, so a recycled row never
        // keeps text from the record it showed before.
        if (companyName == null) {
            companyName = "";
        }
        holder.tv_managenote_name.setText(companyName);

        // 监管人员
        String checkPerson = datas.get(position).getCheckPerson();
        if (checkPerson == null) {
            checkPerson = "";
        }
        holder.tv_managenote_person.setText(checkPerson);

        // 监管时间
        String checkTime = datas.get(position).getCheckTime();
        if (checkTime == null) {
            checkTime = "";
        }
        holder.tv_managenote_time.setText(checkTime);

        // 监管内容
        String checkItem = datas.get(position).getCheckItem();
        if (checkItem == null) {
            checkItem = "";
        }
        holder.tv_managenote_cont.setText(checkItem);

        //设置点击事件
        holder.ll_managenote_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback field is read at tap time, so a callback set after binding still
                // gets taps, and with none set taps are ignored. The index passed is the position
                // captured when this row was bound.
                if (clickCallBack != null) {
                    clickCallBack.onItemClick(position);
                }
            }
        });

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, List<Object> payloads) {
        // The base class calls the two-argument onBindViewHolder, so an update with payloads
        // rebinds the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * 返回Item总条数
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // Both branches return datas.size(); the zero case gives the same result as the other.
        if (datas.size() == 0) {
            return 0;
        } else {
            return datas.size();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_managenote_item;
        private TextView tv_managenote_name, tv_reportImg, tv_managenote_person, tv_managenote_time, tv_managenote_cont;


        /**
         * Looks each child view up once per inflated row, so binding only has to set text.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ll_managenote_item = (LinearLayout) itemView.findViewById(R.id.ll_managenote_item);
            tv_managenote_name = (TextView) itemView.findViewById(R.id.tv_managenote_name);
            tv_managenote_person = (TextView) itemView.findViewById(R.id.tv_managenote_person);
            tv_managenote_time = (TextView) itemView.findViewById(R.id.tv_managenote_time);
            tv_managenote_cont = (TextView) itemView.findViewById(R.id.tv_managenote_cont);
            tv_reportImg = (TextView) itemView.findViewById(R.id.tv_reportImg);
        }
    }
}
