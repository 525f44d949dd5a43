/*
 * Wraps a styled Android Dialog that asks the user to confirm an update, with cancel and OK
 * buttons wired in the constructor. OK dismisses the dialog, then hands the construction context
 * to the optional listener; cancel only hides it, leaving it ready to show again.
 */
package com.jalrolia.management.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalrolia.management.R;

/**
 * 类描述：版本更新Dialog
 */

public class VersionUpdateDialog {
    Dialog dialog;
    Context context;
    TextView tv_update_cancel;
    TextView tv_update_ok;
    private OnOkClickListener onOkClickListener;

    public VersionUpdateDialog(Context context) {
        this.context = context;
        dialog = new Dialog(this.context, R.style.dialog);
        dialog.setContentView(R.layout.version_update_dialog);
        tv_update_cancel = (TextView) dialog.findViewById(R.id.tv_update_cancel);
        tv_update_ok = (TextView) dialog.findViewById(R.id.tv_update_ok);
        tv_update_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before the callback, so the listener can start the next
                // step without this dialog still showing. A null listener makes OK a plain close.
                dismiss();
                if (onOkClickListener != null) {
                    onOkClickListener.onOkClick(context);
                }
            }
        });
        tv_update_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    public void setOnOkClickListener(OnOkClickListener listener) {
        // Replaces any earlier listener; passing null makes OK only close the dialog.
        this.onOkClickListener = listener;
    }

    public interface OnOkClickListener {
        void onOkClick(Context context);
    }
}
