/*
 * Confirmation dialog built on a plain Dialog with the download_dialog layout; both buttons are
 * wired in the constructor. Confirm dismisses, then calls the OnOkClickListener, if set, with the
 * stored context. Cancel only hides, so a later show reuses this instance.
 */
package com.jalrolia.management.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalrolia.management.R;

public class DownLoadDialog {
    Dialog dialog;
    Context context;

    TextView tv_down_ok;
    TextView tv_down_cacel;

    public  DownLoadDialog(Context context){
        this.context = context;
        dialog = new Dialog(this.context, R.style.dialog);
        dialog.setContentView(R.layout.download_dialog);

        tv_down_ok = (TextView) dialog.findViewById(R.id.tv_down_ok);
        tv_down_cacel = (TextView) dialog.findViewById(R.id.tv_down_cacel);

        tv_down_ok.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // Dismissed first, so the window is closed before the listener does anything.
                dismiss();
                if (onOkClickListener != null){
                    onOkClickListener.onOkClick(context);
                }
            }
        });

        tv_down_cacel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // Hidden, not dismissed, so show can bring it back without rebuilding it.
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
     * Optional; while null, confirm only closes the dialog.
     */
    private OnOkClickListener onOkClickListener;

    public  void  setOnOkClickListener(OnOkClickListener onOkClickListener){
        this.onOkClickListener = onOkClickListener;
    }

    public interface  OnOkClickListener{
        void onOkClick(Context context);
    }

}
