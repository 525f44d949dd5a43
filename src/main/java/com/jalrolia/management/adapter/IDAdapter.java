/*
 * Binds a list of time-limited records into a RecyclerView, one row per record, showing the
 * company name, a type value and an out time, each blank when missing. Only the row's 查看 view
 * reports clicks; it passes the bound position to an optional callback. The adapter keeps the
 * caller's list and reads it on every bind and count.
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
import com.jalrolia.management.model.TimeLimit;
import com.jalrolia.management.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class IDAdapter extends RecyclerView.Adapter<IDAdapter.ViewHolder> {
    public Context con; //上下文
    /**
     * Stored by reference from the constructor and must be non-null, since binds and getItemCount
     * read it.
     */
    public ArrayList<TimeLimit.InfoBean> datas = null;
    private Distribution start = MainActivity.local; //起始经纬度
    private Distribution end = null; //目标经纬度

    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }
    /**
     * While unset, taps on the 查看 view do nothing.
     */
    private ItemClickCallBack clickCallBack;
    /**
     *
     * 内部类：提供对外的接口
     */
    public interface ItemClickCallBack {
        void onItemClick(int position);
    }

    //构造函数
    public IDAdapter(ArrayList<TimeLimit.InfoBean> data, Context context) {
        super();
        this.datas = data;
        this.con = context;
    }

    //需要重点处理的地方，根据id找到内容
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_idlist_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    //重设内容
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        TimeLimit.InfoBean info = datas.get(position);
        String comName = info.getCompanyName();
        holder.tv_idlist_name.setText(comName == null ? "" : comName);
        String identity = info.getType();
        holder.tv_idlist_id.setText(identity == null ? "" : identity);
        String timelimit = info.getOutTime();
        holder.tv_idlist_time.setText(timelimit == null ? "":timelimit);
        // Only this view carries the listener, not the whole row, and it reports the position
        // captured at this bind.
        holder.tv_idlist_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickCallBack!=null){
                    clickCallBack.onItemClick(position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // The base class forwards to the two-argument bind, so payload updates rebind the full
        // row.
        super.onBindViewHolder(holder, position, payloads);
    }

    //一共有多少项
    @Override
    public int getItemCount() {
        // Both branches give datas.size().
        return datas.size() == 0 ? 0 : datas.size();
    }


    /**
     * Looks up the row's views once per holder, so each bind only sets text and the click
     * listener.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_idlist;
        private TextView tv_idlist_name; //公司名称
        private TextView tv_idlist_id; //身份编号
        private TextView tv_idlist_time; //到期时间
        private TextView tv_idlist_look; //查看

        public ViewHolder(View view) {
            super(view);
            ll_idlist = (LinearLayout) view.findViewById(R.id.ll_idlist);
            tv_idlist_name = (TextView) view.findViewById(R.id.tv_idlist_name);
            tv_idlist_id = (TextView) view.findViewById(R.id.tv_idlist_id);
            tv_idlist_time = (TextView) view.findViewById(R.id.tv_idlist_time);
            tv_idlist_look = (TextView) view.findViewById(R.id.tv_idlist_look);
        }
    }
}
