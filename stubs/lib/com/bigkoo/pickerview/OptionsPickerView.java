// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview, 3.x API), written from the app's calls.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/** A dialog with one to three columns; each column lists the items under the choice in the column before. */
public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;
        private String submitText = "确定";
        private String cancelText = "取消";

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        // Styling only; the stand-in's plain columns do not apply it.
        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            return this;
        }

        public Builder setContentTextSize(int size) {
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder builder;
    private List<?> items1;
    private List<? extends List<?>> items2;
    private List<? extends List<? extends List<?>>> items3;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<?> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
    }

    /**
     * Each call builds new NumberPicker columns inside an AlertDialog, so every show starts at the
     * first item of each column. The library instead draws its own wheel views rather than an
     * AlertDialog.
     */
    public void show() {
        Context context = builder.context;
        final LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker p1 = column(context, columns);
        final NumberPicker p2 = items2 == null ? null : column(context, columns);
        final NumberPicker p3 = items3 == null ? null : column(context, columns);
        fill(p1, items1);
        follow(p1, p2, p3);
        p1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                follow(p1, p2, p3);
            }
        });
        if (p2 != null) {
            p2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    follow(p1, p2, p3);
                }
            });
        }
        new AlertDialog.Builder(context)
                .setTitle(builder.title)
                .setView(columns)
                .setPositiveButton(builder.submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (builder.listener != null) {
                            // The view passed on is the column layout; the library passes the view
                            // that was clicked.
                            builder.listener.onOptionsSelect(p1.getValue(), p2 == null ? 0 : p2.getValue(),
                                    p3 == null ? 0 : p3.getValue(), columns);
                        }
                    }
                })
                .setNegativeButton(builder.cancelText, null)
                .show();
    }

    /** Refills the second and third columns from the choices before them (a position past the end is clamped). */
    private void follow(NumberPicker p1, NumberPicker p2, NumberPicker p3) {
        int i = p1.getValue();
        if (p2 != null) {
            fill(p2, i < items2.size() ? items2.get(i) : null);
        }
        if (p3 != null) {
            List<? extends List<?>> sub = i < items3.size() ? items3.get(i) : null;
            int j = p2 == null ? 0 : p2.getValue();
            fill(p3, sub != null && j < sub.size() ? sub.get(j) : null);
        }
    }

    private static NumberPicker column(Context context, LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static void fill(NumberPicker picker, List<?> items) {
        int n = items == null || items.isEmpty() ? 1 : items.size();
        String[] shown = new String[n];
        for (int k = 0; k < n; k++) {
            shown[k] = items == null || items.isEmpty() ? "" : String.valueOf(items.get(k));
        }
        int keep = picker.getValue();
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(n - 1);
        picker.setDisplayedValues(shown);
        picker.setValue(Math.min(keep, n - 1));
        picker.setWrapSelectorWheel(false);
    }
}
