/*
 * RecyclerView adapter that shows each CheckTableInfo.DataBean as a numbered question with up to
 * five lettered radio-button answers. Binding splits the item's pipe-separated options and
 * restores a stored selection from the item's state. It then has init show one labelled button per
 * option and hide the rest. A row tap goes to ItemClickCallBack with the position; an answer tap
 * that leaves a button checked goes to ItemCheckCallBack with the position, the button label and
 * its view id.
 */
package com.jalrolia.management.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalrolia.management.R;
import com.jalrolia.management.model.CheckTableInfo;

import java.util.ArrayList;
import java.util.List;

public class CheckAdapter extends RecyclerView.Adapter<CheckAdapter.ViewHolder> {

    public Context con;
    public ArrayList<CheckTableInfo.DataBean> datas = null;


    /**
     * Scratch list shared by every bind: init clears it and refills it with the five buttons of
     * the holder being bound.
     */
    ArrayList<RadioButton> list = new ArrayList<>();
    /**
     * Letter prefixes A、 to E、 are added once by init, guarded by isfirst; index i labels option
     * i.
     */
    ArrayList<String> str = new ArrayList<>();
    boolean isfirst = true;

    public void setClickCallBack(ItemClickCallBack captur) {
        this.clickCallBack = captur;
    }
    private ItemClickCallBack clickCallBack;

    public void setCheckCallBack(ItemCheckCallBack captur) {
        this.checkCallBack = captur;
    }
    private ItemCheckCallBack checkCallBack;


    public CheckAdapter(ArrayList<CheckTableInfo.DataBean> datas, Context con) {
        super();
        this.datas = datas;
        this.con = con;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_checks, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Keeping holders out of the recycle pool ties each holder to one position, so the
        // captured position and the RadioGroup selection stay with their own row.
        viewHolder.setIsRecyclable(false);
        viewHolder.rg_checks_all.setTag(position);
        // Numbers questions from 1, e.g. position 0 with title "Taste" shows "1.Taste".
        viewHolder.tv_items_name.setText((position + 1) + "." + datas.get(position).getTitle());
        // split takes a regex, so the pipe is escaped; "Yes|No" gives two options.
        String[] options = datas.get(position).getOptions().split("\\|");  //割开
        // The stored state is treated as a RadioGroup button id, the same kind of value
        // onItemCheck reports; any value other than 1 is checked before init runs.
        int checkId = datas.get(position).getState();
        if(checkId!=1){
            viewHolder.rg_checks_all.check(checkId);
        }

        init(options.length, viewHolder, options, position);
        viewHolder.ll_checks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickCallBack != null) {
                    clickCallBack.onItemClick(position);
                }
            }
        });
        viewHolder.rb_checks_A.setTag(position);
        // Each answer button reports only if it is checked after the click, passing its label
        // (prefix plus option, e.g. "A、Yes") and its view id; the listeners for B to E below work
        // the same way.
        viewHolder.rb_checks_A.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkCallBack != null) {
                    if (viewHolder.rb_checks_A.isChecked()) {
                        int id = viewHolder.rb_checks_A.getId();
                        checkCallBack.onItemCheck(position, viewHolder.rb_checks_A.getText().toString(), id);
                    }
                }
            }
        });

        viewHolder.rb_checks_B.setTag(position);
        viewHolder.rb_checks_B.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkCallBack != null) {
                    if (viewHolder.rb_checks_B.isChecked()) {
                        int id = viewHolder.rb_checks_B.getId();
                        checkCallBack.onItemCheck(position, viewHolder.rb_checks_B.getText().toString(), id);
                    }
                }
            }
        });

        viewHolder.rb_checks_C.setTag(position);
        viewHolder.rb_checks_C.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkCallBack != null) {
                    if (viewHolder.rb_checks_C.isChecked()) {
                        int id = viewHolder.rb_checks_C.getId();
                        checkCallBack.onItemCheck(position, viewHolder.rb_checks_C.getText().toString(), id);
                    }
                }
            }
        });

        viewHolder.rb_checks_D.setTag(position);
        viewHolder.rb_checks_D.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkCallBack != null) {
                    if (viewHolder.rb_checks_D.isChecked()) {
                        int id = viewHolder.rb_checks_D.getId();
                        checkCallBack.onItemCheck(position, viewHolder.rb_checks_D.getText().toString(), id);
                    }
                }
            }
        });

        viewHolder.rb_checks_E.setTag(position);
        viewHolder.rb_checks_E.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkCallBack != null) {
                    if (viewHolder.rb_checks_E.isChecked()) {
                        int id = viewHolder.rb_checks_E.getId();
                        checkCallBack.onItemCheck(position, viewHolder.rb_checks_E.getText().toString(), id);
                    }
                }
            }
        });
    }


    /**
     * Hides all five buttons, then shows the first stringlength with prefix and option text, e.g.
     * {"Yes","No"} shows A、Yes and B、No and leaves C to E gone. More than five options exceed both
     * five-entry lists and throw IndexOutOfBoundsException, so items must have at most five.
     */
    private void init(int stringlength, ViewHolder viewHolder, String[] options, int pos) {
        if (isfirst) {
            str.add("A、");
            str.add("B、");
            str.add("C、");
            str.add("D、");
            str.add("E、");
            isfirst = false;
        }
        if (list != null) {
            list.clear();
        }
        list.add(viewHolder.rb_checks_A);
        list.add(viewHolder.rb_checks_B);
        list.add(viewHolder.rb_checks_C);
        list.add(viewHolder.rb_checks_D);
        list.add(viewHolder.rb_checks_E);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < stringlength; i++) {
            list.get(i).setVisibility(View.VISIBLE);
            list.get(i).setText(str.get(i) + options[i]);
        }

    }

    public interface ItemClickCallBack {
        void onItemClick(int item);
    }

    /**
     * item is the adapter position, checkInfo the button label, checkId the button's view id.
     */
    public interface ItemCheckCallBack {
        void onItemCheck(int item, String checkInfo, int checkId);
    }

    /**
     * Payloads are ignored; super falls back to the two-argument bind.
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

        private LinearLayout ll_checks;
        private LinearLayout ll_checks_name;
        private TextView tv_items_name;
        private TextView tv_checks_name;
        private RadioGroup rg_checks_all;
        private RadioButton rb_checks_A;
        private RadioButton rb_checks_B;
        private RadioButton rb_checks_C;
        private RadioButton rb_checks_D;
        private RadioButton rb_checks_E;

        public ViewHolder(View view) {
            super(view);

            ll_checks = (LinearLayout) view.findViewById(R.id.ll_checks);
            ll_checks_name = (LinearLayout) view.findViewById(R.id.ll_checks_name);
            tv_items_name = (TextView) view.findViewById(R.id.tv_items_name);
            tv_checks_name = (TextView) view.findViewById(R.id.tv_checks_name);
            rg_checks_all = (RadioGroup) view.findViewById(R.id.rg_checks_all);
            rb_checks_A = (RadioButton) view.findViewById(R.id.rb_checks_A);
            rb_checks_B = (RadioButton) view.findViewById(R.id.rb_checks_B);
            rb_checks_C = (RadioButton) view.findViewById(R.id.rb_checks_C);
            rb_checks_D = (RadioButton) view.findViewById(R.id.rb_checks_D);
            rb_checks_E = (RadioButton) view.findViewById(R.id.rb_checks_E);

        }


    }

}
