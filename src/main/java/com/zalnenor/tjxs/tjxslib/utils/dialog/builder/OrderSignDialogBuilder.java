/*
 * Builds a sign dialog showing a title, scrollable content and one positive button, with a close
 * icon as the other exit. It is shown with Back and outside taps disabled. The close icon reports
 * onNegative and the positive button reports onPositive, each after dismissing. Unlike the notice
 * dialog, nothing is hidden based on the options, so an empty title still takes its place in the
 * layout.
 */
package com.zalnenor.tjxs.tjxslib.utils.dialog.builder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnenor.tjxs.tjxslib.R;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogOptions;

/**
 * function :标记审查
 */

public class OrderSignDialogBuilder extends BaseDialogBuilder {

    public OrderSignDialogBuilder(Activity context, DialogOptions options) {
        super(context, options);
    }

    @Override
    public Dialog initDialog() {
        final Dialog dialog;
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        final View layout = mInflater.inflate(R.layout.dialog_order_sign, null);
        final TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
        final TextView tv_content = (TextView) layout.findViewById(R.id.tv_content);
        final TextView tv_positive = (TextView) layout.findViewById(R.id.tv_positive);
        final ImageView iv_close = (ImageView) layout.findViewById(R.id.iv_close);

        // Title and content are set as plain text, with no HTML parsing. A null content simply
        // leaves the view empty.
        tv_title.setText(mOptions.title);
        tv_content.setText(mOptions.content);
        // Content longer than the view's height scrolls inside it instead of being cut off.
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_positive.setText(mOptions.positive);

        dialog = new AlertDialog.Builder(mContext, R.style.CommonDialog).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setContentView(layout);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon is the only negative path here: it dismisses and then reports
                // onNegative.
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
