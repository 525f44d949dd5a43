/*
 * Shows product records in a RecyclerView using the item_prolist row layout. onCreateViewHolder
 * inflates a row, the ViewHolder looks up its views once, and onBindViewHolder writes the title,
 * company title, getGuige and getY_sc_time values of datas at the position, then loads the image
 * URL through Glide. A tap on a row is passed on as the bound position to the ItemClickCallBack,
 * if one is set.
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

import com.bumptech.glide.Glide;
import com.jalrolia.management.R;
import com.jalrolia.management.model.ProductInfo;

import java.util.ArrayList;
import java.util.List;

public class ProAdapter extends RecyclerView.Adapter<ProAdapter.ViewHolder> {

    /**
     * Kept by reference from the constructor; must be non-null because getItemCount calls size()
     * on it.
     */
    public ArrayList<ProductInfo.InfoBean> datas = null;
    public Context con;

    private ItemClickCallBack clickCallBack;

    /**
     * Row listeners read this field at tap time, so a callback set after binding still receives
     * clicks.
     */
    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public interface ItemClickCallBack {
        void onItemClick(int p);
    }

    public ProAdapter(ArrayList<ProductInfo.InfoBean> list, Context context) {
        this.datas = list;
        this.con = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prolist, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Each text field turns null into empty text, so a reused row never keeps text from the
        // record it showed before.
        String proName = datas.get(position).getTitle();

        if (proName == null) {
            proName = "";
        }

        holder.tv_prolist_name.setText(proName);

        String proCode = datas.get(position).getCompanytitle();

        if (proCode == null) {
            proCode = "";
        }
        holder.tv_prolist_code.setText(proCode);

        String proPeohe = datas.get(position).getGuige();

        if (proPeohe == null) {
            proPeohe = "";
        }
        holder.tv_prolist_phohe.setText(proPeohe);

        String proAddress = datas.get(position).getY_sc_time();

        if (proAddress == null) {
            proAddress = "";
        }
        holder.tv_prolist_address.setText(proAddress);

        String url = datas.get(position).getImg_url();

        // The icon is shown while the image loads and again if the load fails. Calling into on the
        // same ImageView replaces any earlier Glide request for it, so a reused row does not
        // receive a previous record's image.
        Glide.with(con).load(url).error(R.mipmap.icon).placeholder(R.mipmap.icon).into(holder.img_list);

        // A new listener is attached on each bind and reports the position captured at that bind.
        holder.ll_prolist_item.setOnClickListener(new View.OnClickListener() {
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
     * partial updates rebind the whole row.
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
     * Finds each row view once at creation so every bind reuses the cached references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_prolist_item;
        private TextView tv_prolist_name;
        private TextView tv_prolist_code;
        private TextView tv_prolist_phohe;
        private TextView tv_prolist_address;
        private ImageView img_list;


        public ViewHolder(View itemView) {
            super(itemView);
            ll_prolist_item = itemView.findViewById(R.id.ll_prolist_item);
            tv_prolist_name = itemView.findViewById(R.id.tv_prolist_name);
            tv_prolist_code = itemView.findViewById(R.id.tv_prolist_code);
            tv_prolist_phohe = itemView.findViewById(R.id.tv_prolist_phohe);
            tv_prolist_address = itemView.findViewById(R.id.tv_prolist_address);
            img_list = itemView.findViewById(R.id.img_list);

        }
    }
}
