/*
 * Wraps a plain Dialog with the picdialog layout, offering album, camera and cancel choices wired
 * in the constructor. Album and camera dismiss first, then call their listener, if set, with the
 * stored context and the flag true. Cancel only hides. No window attributes are changed, so
 * placement and size come from the dialog style and the layout.
 */
package com.jalrolia.management.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalrolia.management.R;

public class PicDialog {
    Dialog dialog;
    Context context;

    TextView tv_pic;
    TextView tv_album;
    TextView tv_cancel;

    public  PicDialog(Context context){
        this.context = context;
        dialog = new Dialog(this.context, R.style.dialog);
        // The content must be set before findViewById, or the lookups below would find nothing.
        dialog.setContentView(R.layout.picdialog);

        tv_album = (TextView) dialog.findViewById(R.id.tv_album);
        tv_pic = (TextView) dialog.findViewById(R.id.tv_pic);
        tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);

        tv_album.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                dismiss();
                if (onAlbumClickListener != null){

                    // The boolean argument is true for both choices in this dialog.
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
                // Hidden, not dismissed, so the same instance can be shown again.
                hide();
            }
        });
    }

    /**
     * Unlike HintDialog, this leaves the window attributes alone.
     */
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
     * Read at click time; while null, the matching choice only closes the dialog.
     */
    private OnAlbumClickListener onAlbumClickListener;
    private OnPhotoGraphClickListener onPhotoGraphClickListener;
    public  void  setOnAlbumClickListener(OnAlbumClickListener onAlbumClickListener){
        this.onAlbumClickListener = onAlbumClickListener;
    }
    public interface  OnAlbumClickListener{
        void onAlbumClick(Context context,boolean showorgone);
    }

    public void setPhotoGraphOnClickListener(OnPhotoGraphClickListener  onPhotoGraphClickListener){
        this.onPhotoGraphClickListener = onPhotoGraphClickListener;
    }
    public interface  OnPhotoGraphClickListener{
        void onPhotoGraphClick(Context context,boolean showOrgone);
    }

}
