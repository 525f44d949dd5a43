/*
 * Wraps a styled Android Dialog with a phone-number text and cancel and OK buttons. The
 * constructor inflates the layout and wires both buttons, so a listener or phone text can be set
 * before or after show(). OK closes the dialog, then notifies the optional listener; cancel only
 * hides it.
 */
package com.jalrolia.management.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalrolia.management.R;

/**
 * 类描述：验证Dialog
 */

public class VerifyDialog {
    Dialog dialog;
    Context context;
    TextView tv_verify_phone;
    TextView tv_verify_cancel;
    TextView tv_verify_ok;
    private OnOkClickListener onOkClickListener;

    public VerifyDialog(Context context) {
        this.context = context;
        dialog = new Dialog(this.context, R.style.dialog);
        dialog.setContentView(R.layout.verify_dialog);
        tv_verify_phone = (TextView) dialog.findViewById(R.id.tv_verify_phone);
        tv_verify_cancel = (TextView) dialog.findViewById(R.id.tv_verify_cancel);
        tv_verify_ok = (TextView) dialog.findViewById(R.id.tv_verify_ok);
        tv_verify_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback runs, so it is closed even if the
                // listener throws. With no listener set, OK just closes it.
                dismiss();
                if (onOkClickListener != null) {
                    onOkClickListener.onOkClick(context);
                }
            }
        });
        tv_verify_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hide() keeps the dialog attached, so a later show() brings it back; dismiss()
                // removes it from the window.
                hide();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setPhone(String phone) {
        tv_verify_phone.setText(phone);
    }

    public void setOnOkClickListener(OnOkClickListener listener) {
        this.onOkClickListener = listener;
    }

    public interface OnOkClickListener {
        void onOkClick(Context context);
    }
}
