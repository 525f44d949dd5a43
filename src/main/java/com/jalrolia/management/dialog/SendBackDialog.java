/*
 * Dialog that collects a send-back reason, built on a plain Dialog with the send_back_dialog
 * layout and wired in the constructor. Confirm dismisses, then reads the reason field and hands
 * the context and text to the OnOkClickListener, if one is set. Cancel only hides, and nothing
 * here clears the field, so earlier input stays on the next show.
 */
package com.jalrolia.management.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrolia.management.R;

public class SendBackDialog {
    Dialog dialog;
    Context context;

    TextView tv_send_back_ok;
    TextView tv_send_back_cacel;
    EditText et_send_back_reason;

    public  SendBackDialog(Context context){
        this.context = context;
        dialog = new Dialog(this.context, R.style.dialog);
        dialog.setContentView(R.layout.send_back_dialog);

        tv_send_back_ok = (TextView) dialog.findViewById(R.id.tv_send_back_ok);
        tv_send_back_cacel = (TextView) dialog.findViewById(R.id.tv_send_back_cacel);
        // Found once here; its text is read at each confirm.
        et_send_back_reason = (EditText) dialog.findViewById(R.id.et_send_back_reason);
        tv_send_back_ok.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                dismiss();
                if (onOkClickListener != null){
                    // Taken as typed, with no trimming or validation, and read only when a
                    // listener exists.
                    String reason = et_send_back_reason.getText().toString();
                    onOkClickListener.onOkClick(context ,reason);
                }
            }
        });

        tv_send_back_cacel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // Hidden rather than dismissed, so the dialog and its typed reason stay ready for
                // show.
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
        /**
         * The reason text arrives in the parameter named remark.
         */
        void onOkClick(Context context  ,String  remark);
    }

}
