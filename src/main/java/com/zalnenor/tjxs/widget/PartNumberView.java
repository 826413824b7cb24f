/*
 * A quantity picker made of minus and plus buttons around an EditText, holding an int value meant
 * to stay between minValue and maxValue (0 and 999 by default). A button click steps the value by
 * one, or reports the edge to the border listener, then writes the value back to the field.
 * afterTextChanged, as a TextWatcher, trims typed text to keep it in range and can refill an empty
 * field with the minimum. It then reads the text back into value and notifies the change listener.
 */
package com.zalnenor.tjxs.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;

/**
 * 配件数量大小调节控件
 */
public class PartNumberView extends FrameLayout implements View.OnClickListener, TextWatcher {

    private static final int DEFAULT_MAX_VALUE = 999;
    private TextView tvMinus;
    private TextView tvPlus;
    private EditText etValue;

    private int maxValue;
    private int minValue;
    /**
     * The current number; it is also read back from the field's text, and is 0 when the field is
     * empty.
     */
    private int value;

    // 到达边界值回调
    private onValueBorderListener onValueBorderListener;
    private onValueChangeListener onValueChangeListener;
    private boolean autoSetMin;// 当输入框为空时，自动设置最小值

    public PartNumberView(@NonNull Context context) {
        this(context, null);
    }

    public PartNumberView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PartNumberView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxValue = DEFAULT_MAX_VALUE;
        minValue = 0;
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_part_number, this, true);

        tvMinus = (TextView) findViewById(R.id.tv_minus);
        tvPlus = (TextView) findViewById(R.id.tv_plus);
        etValue = (EditText) findViewById(R.id.tv_value);
        ViewUtil.filterEmoji(etValue, 3);

        tvMinus.setOnClickListener(this);
        tvPlus.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_minus:
                // Minus stops at the higher of 0 and minValue, and either edge reports minValue to
                // the listener.
                if (value > 0 && value > minValue) {
                    value--;
                } else {
                    if (onValueBorderListener != null) {
                        onValueBorderListener.outOfMinValue(minValue);
                    }
                }
                break;
            case R.id.tv_plus:
                if (value < maxValue) {
                    value++;
                } else {
                    if (onValueBorderListener != null) {
                        onValueBorderListener.outOfMaxValue(maxValue);
                    }
                }
                break;
            default:
                break;
        }
        // The value is written back after every click, including at an edge, so the field always
        // shows it.
        etValue.setText("" + value);
    }

    /**************************************************************
     *                          对外方法
     **************************************************************/

    /**
     * 获取值
     *
     * @return
     */
    public int getValue() {
        return value;
    }

    /**
     * 设置值
     *
     * @param value
     */
    public void setValue(int value) {
        // The value is stored as given, without a range check; the text update then passes through
        // afterTextChanged if this watcher is registered.
        this.value = value;
        etValue.setText("" + value);
    }



    /**
     * 获取最大值
     *
     * @return
     */
    public int getMaxValue() {
        return maxValue;
    }

    /**
     * 获取最小值
     *
     * @return
     */
    public int getMinValue() {
        return minValue;
    }

    /**
     * 设置最小值
     *
     * @param minValue
     */
    public void setMinValue(int minValue) {
        // Only the bound changes; the current value and the field are left as they are.
        this.minValue = minValue;
    }

    /**
     * 输入监听修改数值
     *
     * @param s
     * @param start
     * @param count
     * @param after
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // 不能以0开头
        if (s.length() > 1 && s.charAt(0) == '0') {
            // Drops only one leading zero per pass, so "007" becomes "07". When this watcher is
            // registered, the edit re-runs afterTextChanged, which removes the next zero.
            s.delete(0, 1);
        }

        // 修改值达到最大或者最小时，会删除最新输入的字符
        if (s.length() > 0 && Integer.parseInt(s.toString()) > maxValue) {// 超过最大值
            // Removing the last character undoes a digit typed at the end: with a max of 999,
            // "1000" becomes "100".
            s.delete(s.length() - 1, s.length());
            if (onValueBorderListener != null) {
                onValueBorderListener.outOfMaxValue(maxValue);
            }
        } else if (s.length() > 0 && Integer.parseInt(s.toString()) < minValue) {// 超过最小值
            // With a minimum of 5, typing 3 leaves the field empty, and autoSetMin then fills it
            // with 5.
            s.delete(s.length() - 1, s.length());
            if (onValueBorderListener != null) {
                onValueBorderListener.outOfMinValue(minValue);
            }
        }

        if (autoSetMin && s.length() == 0) {// 如果内容为空，则自动填入最小值
            s.append(String.valueOf(minValue));
        }

        if (TextUtils.isEmpty(s)) {
            // An empty field counts as 0, even when minValue is higher.
            value = 0;
        } else {
            value = Integer.parseInt(s.toString());
        }
        // Called on every pass, including the nested passes caused by the edits above.
        if (onValueChangeListener != null) {
            onValueChangeListener.onValueChange(value);
        }

    }

    public void setOnValueBorderListener(onValueBorderListener onValueBorderListener) {
        this.onValueBorderListener = onValueBorderListener;
    }

    public void setOnValueChangeListener(onValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }

    public interface onValueChangeListener {
        void onValueChange(int value);
    }

    public interface onValueBorderListener {

        void outOfMinValue(int min);

        void outOfMaxValue(int max);
    }

    public EditText getEditText() {
        return etValue;
    }

    /**
     * Like setMinValue, this does not adjust the current value.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setAutoSetMin(boolean autoSetMin) {
        this.autoSetMin = autoSetMin;
    }
}
