/*
 * Wraps an Android Dialog that shows a fixed layout in the app's dialog style. The constructor
 * builds it, and callers only show or hide it.
 */
package com.jalrolia.management.dialog;

import android.app.Dialog;
import android.content.Context;

import com.jalrolia.management.R;

/**
 * 类描述： 设置成功
 */

public class SetSuccessfulDialog {
    Dialog dialog;
    Context context;
    public SetSuccessfulDialog(Context context){
        this.context = context;
        dialog = new Dialog(this.context,R.style.dialog);
        dialog.setContentView(R.layout.set_successful_dialog);
    }
    public void show(){
        dialog.show();
    }
    public void hide(){
        dialog.hide();
    }
}
