/*
 * RecyclerView adapter that shows each CheckListInfo.DataBean as a numbered title row from
 * item_check_list. A tap on the row container goes to ItemClickCallBack with the tapped position.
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
import com.jalrolia.management.model.CheckListInfo;

import java.util.ArrayList;
import java.util.List;

public class CheckListAdapter extends RecyclerView.Adapter<CheckListAdapter.ViewHolder> {

    public Context con;
    public ArrayList<CheckListInfo.DataBean> datas = null;


    /**
     * Optional; without a callback, row taps do nothing.
     */
    public void setClickCallBack(ItemClickCallBack captur) {
        this.clickCallBack = captur;
    }

    private ItemClickCallBack clickCallBack;


    public CheckListAdapter(ArrayList<CheckListInfo.DataBean> datas, Context con) {
        super();
        this.datas = datas;
        this.con = con;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_check_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Number and title use separate views; the number is position plus one, so the first row
        // shows "1.".
        holder.tv_item_number.setText((position+1)+".");
        holder.tv_item_name.setText(datas.get(position).getTitle());
        // The listener captures the position passed to this bind, so the reported index refers to
        // datas as it was when the row was bound.
        holder.ll_check_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickCallBack != null) {
                    clickCallBack.onItemClick(position);
                }
            }
        });
    }


    public interface ItemClickCallBack {
        void onItemClick(int item);
    }


    /**
     * Payloads are ignored; super runs the full two-argument bind.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // Both branches return datas.size(), so datas must not be null.
        return datas.size()==0?0:datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_check_list;
        private TextView tv_item_number;
        private TextView tv_item_name;

        public ViewHolder(View view) {
            super(view);

            ll_check_list = (LinearLayout) view.findViewById(R.id.ll_check_list);
            tv_item_number = (TextView) view.findViewById(R.id.tv_item_number);
            tv_item_name = (TextView) view.findViewById(R.id.tv_item_name);

        }

    }
}
