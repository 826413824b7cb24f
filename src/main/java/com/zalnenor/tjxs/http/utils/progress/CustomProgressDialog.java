/*
 * Shows a loading dialog built from dialog_custom_progress in the CommonDialog style, with a tip
 * line that setTipText fills or hides.
 */
package com.zalnenor.tjxs.http.utils.progress;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalnenor.tjxs.R;

/**
 * 加载中对话框：转圈加一行提示，提示为空时只转圈
 */
public class CustomProgressDialog extends Dialog {

    private TextView mTvTip;

    public CustomProgressDialog(Context context) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.dialog_custom_progress);
        // Looked up in the constructor, so setTipText works before show().
        mTvTip = findViewById(R.id.tv_progress_tip);
    }

    public void setTipText(String tip) {
        mTvTip.setText(tip);
        mTvTip.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
    }
}
