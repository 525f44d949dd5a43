/*
 * Wraps a plain Dialog with the dialog style and the audio_affirm_dialog layout, and wires both
 * buttons in the constructor. Confirm dismisses the window, then calls the OnOkClickListener, if
 * one is set, with the context stored here. Cancel only dismisses. The listener is read at click
 * time, so it can be set any time before the tap.
 */
package com.jalrolia.management.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalrolia.management.R;

public class AudioAffirmDialog {
    Dialog dialog;
    Context context;

    TextView tv_audio_ok;
    TextView tv_audio_cacel;

    public  AudioAffirmDialog(Context context){
        this.context = context;
        // Built once here; show, hide and dismiss all act on this same instance.
        dialog = new Dialog(this.context, R.style.dialog);
        dialog.setContentView(R.layout.audio_affirm_dialog);

        tv_audio_ok = (TextView) dialog.findViewById(R.id.tv_audio_ok);
        tv_audio_cacel = (TextView) dialog.findViewById(R.id.tv_audio_cacel);

        tv_audio_ok.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // Dismissed before the callback runs, so the window is already gone even if the
                // listener throws.
                dismiss();
                if (onOkClickListener != null){
                    onOkClickListener.onOkClick(context);
                }
            }
        });

        tv_audio_cacel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // Cancel dismisses, so the window does not outlive the screen; a later show()
                // still redisplays the same dialog without rebuilding it.
                dismiss();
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
