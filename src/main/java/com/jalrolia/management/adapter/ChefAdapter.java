/*
 * RecyclerView adapter that builds one item_chef_list row per string in datas and wires only the
 * row's tvit_chef_check view: a tap on it sends the row position to ItemCheckCallBack. start reads
 * MainActivity.local when the adapter is constructed, so a later reassignment of that static field
 * does not reach this adapter; end starts as null.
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
import com.jalrolia.management.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class ChefAdapter extends RecyclerView.Adapter<ChefAdapter.ViewHolder> {
    public Context con;
    public ArrayList<String> datas = null;

    private Distribution start=MainActivity.local;
    private Distribution end=null;

    /**
     * Optional; when null, taps on the check view are ignored.
     */
    public void setCheckCallBack(ItemCheckCallBack captur) {
        this.checkCallBack = captur;
    }
    private ItemCheckCallBack checkCallBack;


    public ChefAdapter(ArrayList<String> datas, Context con) {
        super();
        this.datas = datas;
        this.con = con;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chef_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Only the click handler is set here, and it reports the position passed to this bind.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final String sss = datas.get(position);
        holder.tvit_chef_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkCallBack != null) {
                    checkCallBack.onItemClick(position);
                }
            }
        });
    }

    public interface ItemCheckCallBack {
        void onItemClick(int item);
    }

    /**
     * Payloads are ignored; super calls the two-argument bind.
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

    /**
     * Looks up the row's five views once for each inflated layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_chef_item;
        private TextView tvit_chef_name;
        private TextView tvit_chef_gender;
        private TextView tvit_chef_age;
        private TextView tvit_chef_check;
        public ViewHolder(View view) {
            super(view);

            ll_chef_item = (LinearLayout) view.findViewById(R.id.ll_chef_item);
            tvit_chef_name = (TextView) view.findViewById(R.id.tvit_chef_name);
            tvit_chef_gender = (TextView) view.findViewById(R.id.tvit_chef_gender);
            tvit_chef_age = (TextView) view.findViewById(R.id.tvit_chef_age);
            tvit_chef_check = (TextView) view.findViewById(R.id.tvit_chef_check);
        }
    }
}
