/*
 * Shows a list of complaint records in a RecyclerView. Each row displays the complainant, phone,
 * company, product and main content as text, blank when missing, and renders the reply content as
 * HTML in an embedded WebView. Tapping the row passes the position it was bound at to an optional
 * click callback. Every row comes from one layout, and its views are found once per holder, so
 * binding only sets content and the listener.
 */
package com.jalrolia.management.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrolia.management.R;
import com.jalrolia.management.model.ComplaintInfo;
import com.jalrolia.management.model.Distribution;
import com.jalrolia.management.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.ViewHolder> {
    public Context con; //上下文
    /**
     * Stored by reference from the constructor, so edits to the caller's list show after a notify.
     * It must be non-null, since binds and getItemCount read it.
     */
    public ArrayList<ComplaintInfo.InfoBean> datas = null;
    private Distribution start = MainActivity.local; //起始经纬度
    private Distribution end = null; //目标经纬度

    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    /**
     * Optional; while it is null, row clicks do nothing.
     */
    private ItemClickCallBack clickCallBack;

    /**
     * 内部类：提供对外的接口
     */
    public interface ItemClickCallBack {
        void onItemClick(int position);
    }

    //构造函数
    public InfoAdapter(ArrayList<ComplaintInfo.InfoBean> data, Context context) {
        super();
        this.datas = data;
        this.con = context;
    }

    //需要重点处理的地方，根据id找到内容
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info_content, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    //重设内容
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each field calls datas.get(position) again; all six values come from the same record.
        String personname = datas.get(position).getPersonName();
        holder.tv_info_complainant.setText(personname==null?"":personname);
        String phone = datas.get(position).getPersonPhone();
        holder.tv_info_tel.setText(phone==null?"":phone);
        String company = datas.get(position).getCompanyName();
        holder.tv_info_companyname.setText(company==null?"":company);
         String productname= datas.get(position).getProductName();
        holder.tv_info_product.setText(productname==null?"":productname);
        String content= datas.get(position).getContent();
        holder.tv_info_content.setText(content==null?"":content);
        String replyContent = datas.get(position).getReplayContent();
        // The reply is passed as it stands, without the blank substitution the text fields get. It
        // loads as UTF-8 HTML against about:blank, so relative links inside it have no real base,
        // and a recycled WebView reloads on every bind.
        holder.wv_content.loadDataWithBaseURL("about:blank", replyContent, "text/html", "utf-8", null);
        holder.ll_info_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickCallBack != null) {
                    // Reports the position captured at bind time, not the holder's current adapter
                    // position.
                    clickCallBack.onItemClick(position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // The base class forwards to the two-argument bind, so payload updates redo every field
        // and reload the WebView.
        super.onBindViewHolder(holder, position, payloads);
    }

    //一共有多少项
    @Override
    public int getItemCount() {
        // Both branches give datas.size().
        return datas.size() == 0 ? 0 : datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_info_item;
        private TextView tv_info_complainant; //投诉人
        private TextView tv_info_tel; //电话
        private TextView tv_info_companyname; //企业名称
        private TextView tv_info_product; //产品名称
        private TextView tv_info_content; //主要内容
        /**
         * Shows the reply content rendered as HTML rather than plain text.
         */
        private WebView wv_content;

        public ViewHolder(View view) {
            super(view);
            ll_info_item = (LinearLayout) view.findViewById(R.id.ll_info_item);
            tv_info_complainant = (TextView) view.findViewById(R.id.tv_info_complainant);
            tv_info_tel = (TextView) view.findViewById(R.id.tv_info_tel);
            tv_info_companyname = (TextView) view.findViewById(R.id.tv_info_companyname);
            tv_info_product = (TextView) view.findViewById(R.id.tv_info_product);
            tv_info_content = (TextView) view.findViewById(R.id.tv_info_content);
            wv_content = (WebView) view.findViewById(R.id.wv_content);
        }
    }

}
