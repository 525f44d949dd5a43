/*
 * Reply dialog with a remark field, built on a plain Dialog with the reply_dialog layout and wired
 * in the constructor. Confirm dismisses, then reads the field and passes the context and text to
 * the OnOkClickListener, if one is set. Cancel only hides. The field is never cleared here, so
 * typed text survives across hide and show.
 */
package com.jalrolia.management.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrolia.management.R;

public class ReplyDialog {
    Dialog dialog;
    Context context;

    TextView tv_reply_ok;
    TextView tv_reply_cacel;
    EditText et_reply_remark;

    public  ReplyDialog(Context context){
        this.context = context;
        dialog = new Dialog(this.context, R.style.dialog);
        dialog.setContentView(R.layout.reply_dialog);

        tv_reply_ok = (TextView) dialog.findViewById(R.id.tv_reply_ok);
        tv_reply_cacel = (TextView) dialog.findViewById(R.id.tv_reply_cacel);
        // Looked up once here and read at each confirm.
        et_reply_remark = (EditText) dialog.findViewById(R.id.et_reply_remark);
        tv_reply_ok.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                dismiss();
                if (onOkClickListener != null){
                    // Read only when a listener is set, and passed on as typed with no trimming or
                    // checks.
                    String remark = et_reply_remark.getText().toString();
                    onOkClickListener.onOkClick(context ,remark);
                }
            }
        });

        tv_reply_cacel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // Because nothing clears the field, a remark typed before cancel is still there on
                // the next show.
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
     * Null by default; confirm then just closes the dialog without reading the field.
     */
    private OnOkClickListener onOkClickListener;

    public  void  setOnOkClickListener(OnOkClickListener onOkClickListener){
        this.onOkClickListener = onOkClickListener;
    }

    public interface  OnOkClickListener{
        void onOkClick(Context context  ,String  remark);
    }

}
