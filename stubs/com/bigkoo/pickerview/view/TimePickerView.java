// Stand-in for Bigkoo Android-PickerView's TimePickerView (not served): a dialog with a title bar
// (cancel, title, confirm) and one NumberPicker per chosen field (year ... second), kept inside
// the allowed range; confirm hands the chosen time to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private final PickerOptions mOptions;
    private final NumberPicker[] mPickers = new NumberPicker[6];
    private final Calendar mSelected = Calendar.getInstance();
    private Dialog mDialog;

    public TimePickerView(PickerOptions options) {
        mOptions = options;
    }

    /**
     * Each call starts again from the builder's date, or from now if none was set, while the
     * library's picker keeps its wheels where the user left them between shows.
     */
    public void show() {
        if (mDialog == null) {
            mDialog = createDialog();
        }
        mSelected.setTimeInMillis((mOptions.date != null ? mOptions.date : Calendar.getInstance()).getTimeInMillis());
        clampAndShow();
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setGravity(mOptions.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(mOptions.isDialog ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private Dialog createDialog() {
        final Dialog dialog = new Dialog(mOptions.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(mOptions.cancelable);
        LinearLayout root = new LinearLayout(mOptions.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(mOptions.context);
        bar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        TextView cancel = barText("取消", mOptions.textColorCancel);
        TextView title = barText(mOptions.textContentTitle, mOptions.textColorTitle);
        final TextView submit = barText("确定", mOptions.textColorConfirm);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, dp(44), 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout columns = new LinearLayout(mOptions.context);
        columns.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            if (!mOptions.type[i]) {
                continue;
            }
            final String label = mOptions.labels[i];
            NumberPicker picker = new NumberPicker(mOptions.context);
            // Every column spans its full fixed span here (years 1900 to 2100, months 1 to 12 and
            // so on), and a value past the start or end date snaps back in clampAndShow; the
            // library narrows the wheels themselves to the set range.
            picker.setMinValue(MIN[i]);
            picker.setMaxValue(MAX[i]);
            picker.setWrapSelectorWheel(mOptions.cyclic);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (!mOptions.centerLabel) {
                picker.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return value + label;
                    }
                });
            }
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    readPickers();
                }
            });
            mPickers[i] = picker;
            columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (mOptions.centerLabel) {
                columns.addView(barText(label, Color.parseColor("#333333")));
            }
        }
        root.addView(columns);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mOptions.cancelListener != null) {
                    mOptions.cancelListener.onClick(v);
                }
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mOptions.timeSelectListener != null) {
                    mOptions.timeSelectListener.onTimeSelect(mSelected.getTime(), submit);
                }
            }
        });
        dialog.setContentView(root);
        return dialog;
    }

    private TextView barText(String text, int color) {
        TextView view = new TextView(mOptions.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(15), 0, dp(15), 0);
        view.setMinHeight(dp(44));
        return view;
    }

    private int dp(int dp) {
        return (int) (dp * mOptions.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Takes the shown columns into the selected time; the day is cut to the month's length. */
    private void readPickers() {
        int day = mPickers[2] != null ? mPickers[2].getValue() : mSelected.get(Calendar.DAY_OF_MONTH);
        mSelected.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (i != 2 && mPickers[i] != null) {
                mSelected.set(FIELDS[i], mPickers[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clampAndShow();
    }

    private void clampAndShow() {
        if (mOptions.startDate != null && mSelected.before(mOptions.startDate)) {
            mSelected.setTimeInMillis(mOptions.startDate.getTimeInMillis());
        }
        if (mOptions.endDate != null && mSelected.after(mOptions.endDate)) {
            mSelected.setTimeInMillis(mOptions.endDate.getTimeInMillis());
        }
        for (int i = 0; i < 6; i++) {
            if (mPickers[i] == null) {
                continue;
            }
            if (i == 2) {
                mPickers[i].setMaxValue(mSelected.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            mPickers[i].setValue(mSelected.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
    }
}
