/*
 * Binds a list of MessageInfo.InfoBean entries to rows inflated from item_message, showing title,
 * add time and content for each. RecyclerView calls onCreateViewHolder to build rows,
 * onBindViewHolder to fill one for a position and getItemCount for the total. The list is held by
 * reference, so callers that change it must notify the adapter. Taps on a row's container go to
 * the ItemClickCallBack registered with setClickCallBack.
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
import com.jalrolia.management.model.MessageInfo;
import com.jalrolia.management.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    public Context con;
    //单机事件
    private ItemClickCallBack clickCallBack;
    public ArrayList<MessageInfo.InfoBean> datas = null;

    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public interface ItemClickCallBack {
        void onItemClick(int p);
    }

    private Distribution start = MainActivity.local;
    private Distribution end = null;

    public MessageAdapter(ArrayList<MessageInfo.InfoBean> datas, Context con) {
        this.datas = datas;
        this.con = con;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        //标题
        MessageInfo.InfoBean info = datas.get(position);
        String title = info.getTitle();
        // Null fields are shown as empty text, so a reused row does not keep text from an earlier
        // message.
        if (title == null) {
            title = "";
        }
        holder.itv_message_name.setText(title);

        //时间
        String addTime = info.getAddTime();
        if (addTime == null) {
            addTime = "";
        }
        holder.itv_message_time.setText(addTime);

        String content = info.getContent();
        if (content == null) {
            content = "";
        }
        holder.itv_message_content.setText(content);
        //设置点击事件
        holder.ill_message_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is looked up when the tap happens, so one set after binding still
                // works; the position is the one captured at bind time.
                if (clickCallBack != null) {
                    clickCallBack.onItemClick(position);
                }
            }
        });

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, List<Object> payloads) {
        // The base class forwards to the two-argument bind, so payload updates redraw the full
        // row.
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * 返回Item总条数
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // Both branches yield datas.size().
        if (datas.size() == 0) {
            return 0;
        } else {
            return datas.size();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ill_message_item;
        private TextView itv_message_name, itv_message_time, itv_message_content;

        /**
         * Child views are found once here and reused on every later bind of this holder.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ill_message_item = (LinearLayout) itemView.findViewById(R.id.ill_message_item);
            itv_message_name = (TextView) itemView.findViewById(R.id.itv_message_name);
            itv_message_time = (TextView) itemView.findViewById(R.id.itv_message_time);
            itv_message_content = (TextView) itemView.findViewById(R.id.itv_message_content);
        }
    }
}
