/*
 * Confirmation dialog built on a plain Dialog with the clear_cache_dialog layout, wired in the
 * constructor. Confirm dismisses, then calls the OnOkClickListener, if set, with the stored
 * context. Cancel only hides, so the same instance can be shown again with show.
 */
package com.jalrolia.management.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalrolia.management.R;

public class CleanCacheDialog {
    Dialog dialog;
    Context context;

    TextView tv_cache_ok;
    TextView tv_cache_cacel;

    public  CleanCacheDialog(Context context){
        this.context = context;
        dialog = new Dialog(this.context, R.style.dialog);
        dialog.setContentView(R.layout.clear_cache_dialog);

        tv_cache_ok = (TextView) dialog.findViewById(R.id.tv_cache_ok);
        tv_cache_cacel = (TextView) dialog.findViewById(R.id.tv_cache_cacel);

        tv_cache_ok.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                dismiss();
                if (onOkClickListener != null){
                    onOkClickListener.onOkClick(context);
                }
            }
        });

        tv_cache_cacel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // hide keeps the window attached instead of dismissing it, so a later show
                // redisplays it as built.
                hide();
            }
        });
    }

    public  void  show(){
        dialog.show();
    }

    public void hide(){
        dialog.hide();
    }

    public void dismiss(){
        dialog.dismiss();
    }

    /**
     * Read at click time; if left null, confirm only closes the dialog.
     */
    private OnOkClickListener onOkClickListener;

    public  void  setOnOkClickListener(OnOkClickListener onOkClickListener){
        this.onOkClickListener = onOkClickListener;
    }

    public interface  OnOkClickListener{
        void onOkClick(Context context);
    }

}
