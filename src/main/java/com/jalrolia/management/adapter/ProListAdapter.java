/*
 * Lists FirmStatusInfo.ProductsBean entries in a RecyclerView with the same item_prolist row
 * layout that ProAdapter uses. onCreateViewHolder inflates a row, the ViewHolder looks up its
 * views once, and onBindViewHolder fills the title, image, company title, getGuige and
 * getY_sc_time values from datas at the position. A tap on a row is passed on as the bound
 * position to the ItemClickCallBack, if one is set.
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
import com.jalrolia.management.model.FirmStatusInfo;

import java.util.ArrayList;
import java.util.List;

public class ProListAdapter extends RecyclerView.Adapter<ProListAdapter.ViewHolder> {

    /**
     * Kept by reference from the constructor; must be non-null because getItemCount calls size()
     * on it.
     */
    public ArrayList<FirmStatusInfo.ProductsBean> datas = null;
    public Context con;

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

    public ProListAdapter(ArrayList<FirmStatusInfo.ProductsBean> list, Context context) {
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
        String proName = datas.get(position).getTitle();

        // A null title becomes a single space, not empty text.
        if (proName == null) {
            proName = " ";
        }

        holder.tv_prolist_name.setText(proName);

        // Only an error image is given, the logo; no placeholder is shown while the request runs.
        Glide.with(con).load(datas.get(position).getImg_url()).error(R.mipmap.logo).into(holder.img_list);

        // These three values go to setText as returned, without the null substitution done for the
        // title.
        holder.tv_prolist_code.setText(datas.get(position).getCompanytitle());
        holder.tv_prolist_phohe.setText(datas.get(position).getGuige());
        holder.tv_prolist_address.setText(datas.get(position).getY_sc_time());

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
     * Delegates to the base class, which calls the two-argument bind, so payload updates rebind
     * the whole row.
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
     * Caches each row view once at creation for reuse on every bind.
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
