/*
 * A bottom-anchored picker that subclasses Dialog and offers album, camera and cancel choices. The
 * layout is set and the buttons are wired in onCreate, which Dialog runs on the first show, so the
 * view fields stay null until then. Each choice dismisses first, then calls its listener, if set,
 * with the context given at construction. show pins the window to the bottom edge at full width
 * with no decor padding.
 */
package com.jalrolia.management.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalrolia.management.R;

public class ChoosePicDialog extends Dialog {
    Context mContext;
    TextView tv_album;
    TextView tv_pic;
    TextView tv_cancel;

    public ChoosePicDialog(@NonNull Context context) {
        // The ChoosePicDialog style is passed to Dialog as its theme.
        super(context, R.style.ChoosePicDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the hintdialog layout, the same one HintDialog loads.
        setContentView(R.layout.hintdialog);

        tv_album = (TextView) findViewById(R.id.tv_album);
        tv_pic = (TextView) findViewById(R.id.tv_pic);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);

        tv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Listeners are read at click time, so the setters work whether called before or
                // after show.
                if (onAlbumClickListener != null) {
                    onAlbumClickListener.onAlbumClick(mContext);
                }
            }
        });

        tv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onPhotoGraphClickListener != null) {
                    onPhotoGraphClickListener.onPhotoGraphClick(mContext);
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Both null by default; tapping a choice whose listener is unset only closes the dialog.
     */
    private OnAlbumClickListener onAlbumClickListener;
    private OnPhotoGraphClickListener onPhotoGraphClickListener;

    public interface OnAlbumClickListener {
        void onAlbumClick(Context context);
    }

    public void setOnAlbumClickListener(OnAlbumClickListener onAlbumClickListener) {
        this.onAlbumClickListener = onAlbumClickListener;
    }

    public interface OnPhotoGraphClickListener {
        void onPhotoGraphClick(Context context);
    }

    public void setOnPhotoGraphClickListener(OnPhotoGraphClickListener onPhotoGraphClickListener) {
        this.onPhotoGraphClickListener = onPhotoGraphClickListener;
    }

    @Override
    public void show() {
        super.show();
        // Attributes are changed after super.show, once the window exists. MATCH_PARENT width with
        // WRAP_CONTENT height and BOTTOM gravity gives a full-width sheet on the bottom edge.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Clearing the decor view's padding lets the content reach both screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    /**
     * hide keeps the dialog so a later show can bring it back; dismiss closes it.
     */
    @Override
    public void hide() {
        super.hide();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
