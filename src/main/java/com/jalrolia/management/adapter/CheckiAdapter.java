/*
 * ListView adapter that shows each CheckTableInfo.DataBean as a numbered question with up to five
 * lettered radio-button answers from item_checks. getView inflates a new row on every call, stores
 * the row's buttons in adapter fields and then calls init. init labels and shows one button per
 * pipe-separated option and attaches click listeners. Clicking an answer sends the context, the
 * full label and the position to the OnClickAListener.
 */
package com.jalrolia.management.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalrolia.management.R;
import com.jalrolia.management.model.CheckTableInfo;

import java.util.ArrayList;

public class CheckiAdapter extends BaseAdapter {

    private ArrayList<CheckTableInfo.DataBean> datas;
    private Context context;
    /**
     * These fields hold the buttons of the row most recently built by getView; init reads them, so
     * it must run right after they are assigned.
     */
    private RadioButton rb_checks_a;
    private RadioButton rb_checks_b;
    private RadioButton rb_checks_c;
    private RadioButton rb_checks_d;
    private RadioButton rb_checks_e;
    private RadioGroup rg_checks_all;

    /**
     * Refilled in init with the current row's five buttons, in A to E order.
     */
    ArrayList<RadioButton> list = new ArrayList<>();
    ArrayList<String> str = new ArrayList<>();
    boolean isfirst=true;

    private OnClickAListener onClickAListener;

    public CheckiAdapter(ArrayList<CheckTableInfo.DataBean> datas, Context context) {
        super();
        this.datas=datas;
        this.context=context;
    }
    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is overwritten, so rows are never reused; each call inflates a fresh layout
        // with no parent.
        convertView= LayoutInflater.from(context).inflate(R.layout.item_checks,null);

        TextView tv_items_name = (TextView) convertView.findViewById(R.id.tv_items_name);
        rg_checks_all = (RadioGroup) convertView.findViewById(R.id.rg_checks_all);
        rg_checks_all.setTag(position); //设置Tag
        rb_checks_a = (RadioButton) convertView.findViewById(R.id.rb_checks_A);
        rb_checks_a.setTag(position); //设置Tag
        rb_checks_b = (RadioButton)convertView.findViewById(R.id.rb_checks_B);
        rb_checks_b.setTag(position); //设置Tag
        rb_checks_c = (RadioButton) convertView.findViewById(R.id.rb_checks_C);
        rb_checks_c.setTag(position);//设置Tag
        rb_checks_d = (RadioButton)convertView.findViewById(R.id.rb_checks_D);
        rb_checks_d.setTag(position);//设置Tag
        rb_checks_e = (RadioButton)convertView.findViewById(R.id.rb_checks_E);
        rb_checks_e.setTag(position);//设置Tag

        tv_items_name.setText((position+1)+"."+datas.get(position).getTitle());
        // More than five parts would run past the five buttons and prefixes in init.
        final String[] options=datas.get(position).getOptions().split("\\|");  //割开

        init(options.length,options,position);

        return convertView;
    }

    private void init(int length, String[] split, final int position) {
        if(isfirst){
            str.add("A、");
            str.add("B、");
            str.add("C、");
            str.add("D、");
            str.add("E、");
            isfirst=false;
        }
        if(list!=null){
            list.clear();
        }
        list.add(rb_checks_a);
        list.add(rb_checks_b);
        list.add(rb_checks_c);
        list.add(rb_checks_d);
        list.add(rb_checks_e);
        for (int i=0;i<list.size();i++){
            list.get(i).setVisibility(View.GONE);
        }
        Log.e("3333336","list的长度: "+list.size()+" 字符串长度"+length);
        for (int i=0;i<length;i++){
            list.get(i).setVisibility(View.VISIBLE);
            list.get(i).setText(str.get(i) + split[i]);
            final int finalI = i;
            // getView tags every button with the position it was built for, so this tag check
            // passes for the row's own buttons. onClickAListener must be set before any answer is
            // clicked, or the call throws NullPointerException.
            list.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tag = (Integer) view.getTag();
                    if (tag==position){
                        // Reports the prefixed label, e.g. "B、No" for the second option.
                        onClickAListener.onClickAlistener(context,str.get(finalI)+split[finalI],position);
                    }
                }
            });

        }

    }

    /**
     * Must be set before the user can click an answer.
     */
    public void setOnClickAListener(final OnClickAListener onClickAListener) {
        this.onClickAListener = onClickAListener;
    }

    public interface OnClickAListener{
        void onClickAlistener(Context con,String checkInfo,int position);
    }
}
