/*
 * Download progress dialog that subclasses Dialog with the UpdateDialog style and the
 * dialog_progress layout, built fully in the constructor. The window is sized and centered before
 * the views are looked up. The close button dismisses through this class's onClick, and
 * setProgress pushes max and current values into the NumberProgressBar. Because the bar is found
 * during construction, setProgress can be called at any time afterwards.
 */
package com.jalrolia.management.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.jalrolia.management.R;
import com.jalrolia.management.utils.ScreenUtil;

public class ProgresDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private NumberProgressBar progressBar;

    public ProgresDialog(@NonNull Context context) {
        // The UpdateDialog style is passed to Dialog as its theme.
        super(context, R.style.UpdateDialog);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        // Inflated with no parent, so the view's size comes from the window settings in
        // setWindowSize.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
        setContentView(view);
        // Sized after setContentView. Width is 70% of ScreenUtil.getWidth, e.g. 1080 becomes 756;
        // height wraps the content.
        setWindowSize(context);
        initView(view);
    }

    private void initView(View view) {
        View ib_close = view.findViewById(R.id.ib_close);
        View line = view.findViewById(R.id.line);
        progressBar = (NumberProgressBar) view.findViewById(R.id.number_progress);

        // The dialog itself is the click listener, and onClick routes by view id.
        ib_close.setOnClickListener(this);
    }

    /** 设置弹出框的大小 */
    private void setWindowSize(Context context) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // The float product is cut to an int, dropping any fraction of a pixel.
        layoutParams.width = (int) (ScreenUtil.getWidth(context) * 0.7f);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // CENTER places the narrowed window in the middle of the screen.
        layoutParams.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // Only ib_close is handled; clicks from any other id do nothing.
        switch (v.getId()) {
            case R.id.ib_close:
                dismiss();
                break;
        }
    }

    /**
     * Max is set before progress, so progress is measured against the new range; for example, max
     * 200 and progress 50 fills a quarter of the bar.
     */
    public void setProgress(int max, int progress) {
        progressBar.setMax(max);
        progressBar.setProgress(progress);
    }
}
