/*
 * Confirmation dialog built on a plain Dialog with the dial_dialog layout; both buttons are wired
 * in the constructor. Confirm dismisses, then calls the OnOkClickListener, if set, with the stored
 * context. Cancel only hides, so the same instance can be shown again.
 */
package com.jalrolia.management.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalrolia.management.R;

public class DialDialog {
    Dialog dialog;
    Context context;

    TextView tv_dial_ok;
    TextView tv_dial_cacel;

    public  DialDialog(Context context){
        this.context = context;
        dialog = new Dialog(this.context, R.style.dialog);
        dialog.setContentView(R.layout.dial_dialog);

        tv_dial_ok = (TextView) dialog.findViewById(R.id.tv_dial_ok);
        tv_dial_cacel = (TextView) dialog.findViewById(R.id.tv_dial_cacel);

        tv_dial_ok.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // Dismissed before the callback, so the window is gone even if the listener
                // throws.
                dismiss();
                if (onOkClickListener != null){
                    onOkClickListener.onOkClick(context);
                }
            }
        });

        tv_dial_cacel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // Hiding leaves the dialog intact for the next show call.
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
     * Null by default; confirm then just closes the dialog.
     */
    private OnOkClickListener onOkClickListener;

    public  void  setOnOkClickListener(OnOkClickListener onOkClickListener){
        this.onOkClickListener = onOkClickListener;
    }

    public interface  OnOkClickListener{
        void onOkClick(Context context);
    }

}
