/*
 * Binds a list of patrol records to a RecyclerView, one item_patrol_list row per record.
 * onCreateViewHolder inflates a row and its ViewHolder looks up the child views once;
 * onBindViewHolder then fills them from datas at the given position, splitting the timestamp into
 * day and month and choosing a state label and icon from the result and status codes. A tap on a
 * row is passed on as the bound position to the ItemClickCallBack set through setClickCallBack, if
 * one is set. The constructor keeps the caller's list reference, so changes to that list appear
 * only after the caller notifies the adapter.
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

import com.jalrolia.management.R;
import com.jalrolia.management.model.Distribution;
import com.jalrolia.management.model.PatrolInfo;
import com.jalrolia.management.ui.MainActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PatrolAdapter extends RecyclerView.Adapter<PatrolAdapter.ViewHolder> {

    /**
     * The caller's list, kept by reference; it must be non-null because getItemCount calls size()
     * on it.
     */
    public ArrayList<PatrolInfo.InfoBean> datas = null;
    public Context con;


    private Distribution start = MainActivity.local;
    private Distribution end = null;

    private ItemClickCallBack clickCallBack;

    /**
     * Can be set at any time: row listeners read this field when tapped, so rows bound before the
     * call still reach the new callback.
     */
    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public interface ItemClickCallBack {
        void onItemClick(int p);
    }

    public PatrolAdapter(ArrayList<PatrolInfo.InfoBean> list, Context context) {
        this.datas = list;
        this.con = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_patrol_list, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String time = "";

        // A null time is treated as blank text.
        if (datas.get(position).getTime()==null){
            time = "";
        }else {
            time = datas.get(position).getTime();
        }

        // getInstance starts at the current moment. If the parse fails, as it does for a blank
        // time, the exception is only logged and the row shows today's day and month next to an
        // empty time text.
        Calendar t = Calendar.getInstance();
        try {
            // A new formatter is built on every bind; a time string that does not start with this
            // pattern makes parse throw.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            t.setTime(simpleDateFormat.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int year = t.get(Calendar.YEAR);
        int month = t.get(Calendar.MONTH);
        int day = t.get(Calendar.DATE);

        holder.tv_ipatrol_date1.setText(day + "");
        // Calendar.MONTH counts from 0, so 1 is added: a record on day 5 with MONTH 0 shows 5 and
        // /1.
        holder.tv_ipatrol_date2.setText("/" + (month + 1));
        holder.tv_ipatrol_time.setText(time);

        String remark = datas.get(position).getRemark();
        int status = datas.get(position).getStatus();
        int result = datas.get(position).getResult();
        String replyContent = datas.get(position).getReplyContent();

        // A result of 1 takes priority over status: such a record shows the archived label and the
        // patrol_state4 icon whatever its status is.
        if (result==1){
            holder.tv_ipatrol_state.setText("已归档");
            holder.img_ipatrol_state.setImageResource(R.mipmap.patrol_state4);
            if (remark==null) remark = "";
            holder.tv_ipatrol_remark.setText(remark);
        }else {
            // Status 1, 2 and 3 map to the pending, awaiting-feedback and feedback-given labels
            // with their own icons; any other status falls back to the archived look. Every branch
            // sets label, icon and remark, with null remarks as empty text, so a reused row keeps
            // nothing from its previous record.
            if (status==1){
                holder.tv_ipatrol_state.setText("待处理");
                holder.img_ipatrol_state.setImageResource(R.mipmap.patrol_state1);
                if (remark==null) remark = "";
                holder.tv_ipatrol_remark.setText(remark);
            }else if (status==2){
                holder.tv_ipatrol_state.setText("待反馈");
                holder.img_ipatrol_state.setImageResource(R.mipmap.patrol_state2);
                if (remark==null) remark = "";
                holder.tv_ipatrol_remark.setText(remark);

            }else if (status==3){
                holder.tv_ipatrol_state.setText("已反馈");
                holder.img_ipatrol_state.setImageResource(R.mipmap.patrol_state3);
                if (remark==null) remark = "";
                holder.tv_ipatrol_remark.setText(remark);
            }else {
                holder.tv_ipatrol_state.setText("已归档");
                holder.img_ipatrol_state.setImageResource(R.mipmap.patrol_state4);
                if (remark==null) remark = "";
                holder.tv_ipatrol_remark.setText(remark);
            }
        }


        // A new listener is attached on each bind and reports the position captured at that bind.
        holder.ll_patrol_item.setOnClickListener(new View.OnClickListener() {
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
        // Both branches yield size(), so an empty list simply shows no rows.
        return datas.size() == 0 ? 0 : datas.size();
    }

    /**
     * Finds every row view once when the row is created, so later binds reuse the cached
     * references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_patrol_item;
        private LinearLayout ll_ipatrol_result;
        private LinearLayout ll_ipatrol_remark;
        private TextView tv_ipatrol_date1;
        private TextView tv_ipatrol_date2;
        private View v_ipatrol_v1;
        private View v_ipatrol_v2;
        private ImageView img_ipatrol_state;
        private TextView tv_ipatrol_time;
        private TextView tv_ipatrol_remark;
        private TextView tv_ipatrol_result;
        private TextView tv_ipatrol_state;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_patrol_item = itemView.findViewById(R.id.ll_patrol_item);
            ll_ipatrol_result = itemView.findViewById(R.id.ll_ipatrol_result);
            ll_ipatrol_remark = itemView.findViewById(R.id.ll_ipatrol_remark);
            tv_ipatrol_date1 = itemView.findViewById(R.id.tv_ipatrol_date1);//时间
            tv_ipatrol_date2 = itemView.findViewById(R.id.tv_ipatrol_date2);//时间
            v_ipatrol_v1 = itemView.findViewById(R.id.v_ipatrol_v1);
            v_ipatrol_v2 = itemView.findViewById(R.id.v_ipatrol_v2);
            img_ipatrol_state = itemView.findViewById(R.id.img_ipatrol_state);
            tv_ipatrol_time = itemView.findViewById(R.id.tv_ipatrol_time);
            tv_ipatrol_remark = itemView.findViewById(R.id.tv_ipatrol_remark);
            tv_ipatrol_result = itemView.findViewById(R.id.tv_ipatrol_result);
            tv_ipatrol_state = itemView.findViewById(R.id.tv_ipatrol_state);
        }
    }
}
