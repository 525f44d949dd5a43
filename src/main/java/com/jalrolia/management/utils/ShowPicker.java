/*
 * Opens a three-level region picker built from the option lists held in App. When the user
 * confirms a choice, it stores the joined path in App.area1 and shows the last level in the given
 * TextView. If any of the three lists is still null, it shows a toast instead of the picker.
 */
package com.jalrolia.management.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.jalrolia.management.App;

public class ShowPicker {
    public static void ShowPickerView(Context context, final TextView textView) {//弹出选择器
        if (App.options1Items != null && App.options2Items != null && App.options3Items != null) {
            OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
                // The lists are nested: options2Items is indexed by the first choice, and
                // options3Items by the first two. For example, indices 1, 0, 2 join
                // options1Items[1], options2Items[1][0] and options3Items[1][0][2] with "|".
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    App.area1 = App.options1Items.get(options1) + "|" +
                            App.options2Items.get(options1).get(option2) + "|" +
                            App.options3Items.get(options1).get(option2).get(options3);
                    // Only the third-level name is displayed, while area1 keeps the full path.
                    textView.setText(App.options3Items.get(options1).get(option2).get(options3));
                }
            })
                    .setTitleText("城市选择")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(20)
                    .build();
            pvOptions.setPicker(App.options1Items, App.options2Items, App.options3Items);//三级选择器
            pvOptions.show();
        } else {
            Toast.makeText(context, "地址信息初始化失败，请退出应用重新进入", Toast.LENGTH_SHORT).show();
        }
    }
}
