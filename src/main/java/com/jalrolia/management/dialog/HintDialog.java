/*
 * Wraps a plain Dialog with the hintdialog layout as a bottom sheet of album, camera and cancel
 * choices, all wired in the constructor. Album and camera dismiss first, then call their listener
 * with the stored context and the flag true. Cancel only hides. Each show call reapplies bottom
 * gravity, full width and zero decor padding.
 */
package com.jalrolia.management.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalrolia.management.R;

public class HintDialog {
    Dialog dialog;
    Context context;

    TextView tv_album;
    TextView tv_pic;
    TextView tv_cancel;

    public  HintDialog(Context context){
        this.context = context;
        dialog = new Dialog(this.context, R.style.dialog);
        // Content is set here, so the buttons can be looked up and wired right away, before any
        // show.
        dialog.setContentView(R.layout.hintdialog);

        tv_album = (TextView) dialog.findViewById(R.id.tv_album);
        tv_pic = (TextView) dialog.findViewById(R.id.tv_pic);
        tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);

        tv_album.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                dismiss();
                if (onAlbumClickListener != null){
                    // Both choices in this dialog pass true as the boolean argument.
                    onAlbumClickListener.onAlbumClick(context,true);
                }
            }
        });

        tv_pic.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                dismiss();
                if (onPhotoGraphClickListener != null){
                    onPhotoGraphClickListener.onPhotoGraphClick(context,true);
                }
            }
        });


        tv_cancel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // Cancel hides instead of dismissing, so the instance stays ready for show.
                hide();
            }
        });
    }

    public  void  show(){
        dialog.show();
        // Attributes are applied after dialog.show, once the window is showing. BOTTOM gravity
        // with MATCH_PARENT width and WRAP_CONTENT height gives a full-width sheet.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Removing the decor padding lets the content span edge to edge.
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);

        dialog.getWindow().setAttributes(params);
    }

    public void hide(){
        dialog.hide();
    }

    public void dismiss(){
        dialog.dismiss();
    }

    /**
     * Both null by default; a choice whose listener is unset only closes the dialog.
     */
    private OnAlbumClickListener onAlbumClickListener;
    private OnPhotoGraphClickListener onPhotoGraphClickListener;
    public  void  setOnAlbumClickListener(OnAlbumClickListener onAlbumClickListener){
        this.onAlbumClickListener = onAlbumClickListener;
    }
    public interface  OnAlbumClickListener{
        void onAlbumClick(Context context,boolean showorgone);
    }

    /**
     * Registers the camera-choice callback, which is read at click time.
     */
    public void setPhotoGraphOnClickListener(OnPhotoGraphClickListener  onPhotoGraphClickListener){
        this.onPhotoGraphClickListener = onPhotoGraphClickListener;
    }
    public interface  OnPhotoGraphClickListener{
        void onPhotoGraphClick(Context context,boolean showOrgone);
    }

}
