/*
 * Reformats the EditText after each edit. afterTextChanged strips every space and regroups the
 * digits through format according to mSpaceType. It writes the whole result back with input
 * filters lifted, then puts the cursor after the same number of digits. mFormatting stops that
 * write-back from running the watcher again.
 */
package com.zalnenor.tjxs.widget;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入时自动插入空格分组：手机号 3-4-4，银行卡号每 4 位一组。
 * 每次改动后整段文字被重新写回，所以子类的 onTextChanged 会收到 count 等于全长的一次回调。
 */
public class AddSpaceTextWatcher implements TextWatcher {

    public enum SpaceType {
        mobilePhoneNumberType, bankCardNumberType
    }

    private EditText mEditText;
    private SpaceType mSpaceType = SpaceType.bankCardNumberType;
    /**
     * True while afterTextChanged rewrites the text, because s.replace fires this same watcher
     * again.
     */
    private boolean mFormatting;

    /**
     * @param maxLength 含空格的最大长度
     */
    public AddSpaceTextWatcher(EditText editText, int maxLength) {
        mEditText = editText;
        // setFilters replaces every filter the field already had, including any length or digits
        // filter set in XML.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        mEditText.addTextChangedListener(this);
    }

    public void setSpaceType(SpaceType spaceType) {
        mSpaceType = spaceType;
    }

    /**
     * 去掉空格后的文字
     */
    public String getTextNotSpace() {
        return mEditText.getText().toString().replace(" ", "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mFormatting) {
            return;
        }
        mFormatting = true;
        String formatted = format(s.toString().replace(" ", ""));
        int cursor = mEditText.getSelectionEnd();
        // 光标前的数字个数不变，格式化后把光标放回这些数字之后
        int digitsBefore = s.subSequence(0, Math.max(cursor, 0)).toString().replace(" ", "").length();
        // 数字键盘的按键过滤会吞掉空格，写回时暂不过滤
        InputFilter[] filters = s.getFilters();
        s.setFilters(new InputFilter[0]);
        s.replace(0, s.length(), formatted);
        s.setFilters(filters);
        int pos = 0;
        // Walks the formatted text until digitsBefore non-space characters are passed. For
        // example, with "1234 5678" and digitsBefore 5 the loop stops at pos 6, right after "1234
        // 5".
        for (int digits = 0; pos < s.length() && digits < digitsBefore; pos++) {
            if (s.charAt(pos) != ' ') {
                digits++;
            }
        }
        mEditText.setSelection(Math.min(pos, s.length()));
        mFormatting = false;
    }

    private String format(String digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // Phone numbers get a space before indices 3 and 7 (123 4567 8901); cards get one
            // before each positive multiple of 4 (1234 5678 9012).
            boolean space = mSpaceType == SpaceType.mobilePhoneNumberType
                    ? (i == 3 || i == 7) : (i > 0 && i % 4 == 0);
            if (space) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }
}
