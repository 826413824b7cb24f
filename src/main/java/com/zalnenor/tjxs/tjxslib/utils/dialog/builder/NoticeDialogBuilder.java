/*
 * Builds a notice dialog whose title, scrollable content, buttons and close icon follow the
 * options. It then shows the dialog and wires three click targets to the shared listener. The
 * close icon and the negative button both report onNegative, and the positive button reports
 * onPositive. Every click dismisses the dialog first. Tapping outside never closes this dialog,
 * whatever touchOutSide holds.
 */
package com.zalnenor.tjxs.tjxslib.utils.dialog.builder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnenor.tjxs.tjxslib.R;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogOptions;

/**
 * function :通知类型
 */

public class NoticeDialogBuilder extends BaseDialogBuilder {

    public NoticeDialogBuilder(Activity context, DialogOptions options) {
        super(context, options);
    }

    @Override
    public Dialog initDialog() {
        final Dialog dialog;
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        final View layout = mInflater.inflate(R.layout.dialog_notice, null);
        final TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
        final TextView tv_content = (TextView) layout.findViewById(R.id.tv_content);
        final TextView tv_positive = (TextView) layout.findViewById(R.id.tv_positive);
        final TextView tv_negative = (TextView) layout.findViewById(R.id.tv_negative);
        final ImageView iv_close = (ImageView) layout.findViewById(R.id.iv_close);

        tv_title.setText(mOptions.title);
        // A null or empty title hides the title view rather than leaving a blank row.
        tv_title.setVisibility(TextUtils.isEmpty(mOptions.title)?View.GONE:View.VISIBLE);
        tv_content.setText(mOptions.content);
        // Lets content taller than the view scroll inside it.
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        if(mOptions.showNoticeContentBold){
            // Fake bold is set on this view's paint only when requested. The layout is inflated
            // fresh for each dialog, so the setting does not carry over.
            tv_content.getPaint().setFakeBoldText(true);
        }
        tv_content.setGravity(mOptions.noticeContentGravity);
        tv_positive.setText(mOptions.positive);
        // A null negative both blanks and hides the button. Any non-null text, even "", keeps it
        // visible.
        tv_negative.setText(null == mOptions.negative ? "" : mOptions.negative);
        tv_negative.setVisibility(null == mOptions.negative ? View.GONE : View.VISIBLE);
        iv_close.setVisibility(mOptions.showNoticeClose ? View.VISIBLE : View.GONE);

        dialog = new AlertDialog.Builder(mContext, R.style.CommonDialog).create();
        dialog.setCancelable(false);
        // Forced off here, so mOptions.touchOutSide has no effect on this dialog type.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // As in the common dialog, the layout replaces the window content only after show().
        dialog.getWindow().setContentView(layout);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mOptions.dialogListener != null) {
                    mOptions.dialogListener.onNegative();
                }
            }
        });
        tv_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mOptions.dialogListener != null) {
                    mOptions.dialogListener.onNegative();
                }
            }
        });
        tv_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mOptions.dialogListener != null) {
                    mOptions.dialogListener.onPositive();
                }
            }
        });

        return dialog;
    }
}
