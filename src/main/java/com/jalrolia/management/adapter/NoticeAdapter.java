/*
 * Binds NoticeInfo.InfoBean entries to rows inflated from item_notice_content, showing a title, an
 * image loaded by Glide, a summary, two time fields and an address. RecyclerView builds rows with
 * onCreateViewHolder, fills them by position in onBindViewHolder and sizes the list with
 * getItemCount. The list is kept by reference, so callers that change it must notify the adapter.
 * Taps on a row's details container go to the ItemClickCallBack set through setClickCallBack.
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
import com.jalrolia.management.model.Distribution;
import com.jalrolia.management.model.NoticeInfo;
import com.jalrolia.management.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ViewHolder> {
    public Context con;
    //单机事件
    private ItemClickCallBack clickCallBack;
    public ArrayList<NoticeInfo.InfoBean> datas = null;


    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public interface ItemClickCallBack {
        void onItemClick(int p);
    }

    private Distribution start = MainActivity.local;
    private Distribution end = null;

    public NoticeAdapter(ArrayList<NoticeInfo.InfoBean> datas, Context con) {
        this.datas = datas;
        this.con = con;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_content, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        //标题
        String title = datas.get(position).getTitle();
        // A null title is shown as empty text, so a reused row loses the previous title.
        if (title == null) {
            title = "";
        }
        holder.tv_notice_name.setText(title);
        //封面图片
        String picture = datas.get(position).getZhaiYao();
        // Glide shows the launcher icon while loading and again if loading fails, and binds the
        // request to the image view so a recycled row does not keep the earlier notice's image.
        Glide.with(con)
                .load(picture)
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher)
                .into(holder.img_notice_pic);
        //摘要
        String summary = datas.get(position).getZhaiYao();
        // The summary is shown after a fixed label prefix.
        holder.tv_notice_content.setText("培训摘要： " + summary);
        //开始时间
        String trainTime = datas.get(position).getTrainTime();
        String addTime = datas.get(position).getAddTime();
        // Null times become empty strings so a reused row does not keep older values.
        if (trainTime == null) {
            trainTime = "";
        }
        if (addTime == null) {
            addTime = "";
        }
        // Train time fills the start-time view and add time fills the end-time view.
        holder.tv_notice_starttime.setText(trainTime);
        holder.tv_notice_endtime.setText(addTime);
        // 地址
        String address = datas.get(position).getAddress();
        if (address == null) {
            address = "";
        }
        // The address is shown after a fixed label, with a null address leaving only the label.
        holder.tv_notice_address.setText("培训地点： " + address);

        //点击事件
        holder.ll_imanage_Details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is read when the tap happens, so it can be set after binding; the
                // position is the one captured at this bind.
                if (clickCallBack != null) {
                    clickCallBack.onItemClick(position);
                }
            }
        });

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, List<Object> payloads) {
        // The base class forwards to the two-argument bind, so payload updates also reload the
        // image.
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * 返回Item总条数
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // Both branches return datas.size().
        if (datas.size() == 0) {
            return 0;
        } else {
            return datas.size();
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_imanage_Details;
        private TextView tv_notice_name, tv_notice_content, tv_notice_starttime, tv_notice_endtime,
                tv_notice_address;
        private ImageView img_notice_pic;

        /**
         * Finds each child view once per inflated row so every bind only sets content.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ll_imanage_Details = (LinearLayout) itemView.findViewById(R.id.ll_imanage_Details);
            tv_notice_name = (TextView) itemView.findViewById(R.id.tv_notice_name);
            img_notice_pic = (ImageView) itemView.findViewById(R.id.img_notice_pic);
            tv_notice_content = (TextView) itemView.findViewById(R.id.tv_notice_content);
            tv_notice_starttime = (TextView) itemView.findViewById(R.id.tv_notice_starttime);
            tv_notice_endtime = (TextView) itemView.findViewById(R.id.tv_notice_endtime);
            tv_notice_address = (TextView) itemView.findViewById(R.id.tv_notice_address);
        }
    }
}
