/*
 * Collects a hand-drawn signature and writes it to a file named signature.png in external storage,
 * whose path other code can read through signaturePath. Clear empties the drawing view. Save
 * writes the file only if the view reports it was touched and then closes the screen. A write
 * error keeps the screen open with a failure toast.
 */
package com.jalrolia.management.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalrolia.management.R;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.utils.GestureSignatureView;
import com.jalrolia.management.utils.TitleBar;

import java.io.File;
import java.io.IOException;

public class SignatureActivity extends BaseActivity {
    /**
     * Computed once when the class loads, as the external storage root plus the separator and
     * "signature.png". Every save uses this same path.
     */
    public static String signaturePath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "signature.png";

    @InjectView(R.id.title_sign)
    TitleBar titleSign;
    @InjectView(R.id.tv_clear)
    TextView tvClear;
    @InjectView(R.id.tv_save)
    TextView tvSave;
    @InjectView(R.id.gs_view)
    GestureSignatureView gsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        ButterKnife.inject(this);
        titleSign.setTitle("签名页面");
        titleSign.setLeftVisible();
    }

    @OnClick({R.id.tv_clear, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                gsView.clear();
                break;
            case R.id.tv_save:
                // If the view was never touched, nothing is written and the user is told there is
                // no signature yet.
                if (gsView.getTouched()) {
                    try {
                        gsView.save(signaturePath);
                        Toast.makeText(this,"签名保存成功！",Toast.LENGTH_SHORT).show();
                        finish();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this,"签名保存失败！",Toast.LENGTH_SHORT).show();
                    }
                    // This break sits only in the touched branch. The other branch runs off the
                    // end of the switch, which is the last case, so the outcome is the same.
                    break;
                } else {
                    Toast.makeText(this,"你还没有签名！",Toast.LENGTH_SHORT).show();
                }


        }
    }
}
