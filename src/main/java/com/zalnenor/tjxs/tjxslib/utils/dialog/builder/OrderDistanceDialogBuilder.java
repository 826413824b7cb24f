/*
 * Builds a two-button dialog for the order-distance case from the dialog_order_startwork layout.
 * Its single text line comes from the title, parsed as HTML. The dialog is shown with Back and
 * outside taps disabled, so only the two buttons can close it. Cancel reports onNegative and OK
 * reports onPositive, and both dismiss before calling the listener.
 */
package com.zalnenor.tjxs.tjxslib.utils.dialog.builder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalnenor.tjxs.tjxslib.R;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogOptions;

/**
 * function :订单距离
 */

public class OrderDistanceDialogBuilder extends BaseDialogBuilder {

    public OrderDistanceDialogBuilder(Activity context, DialogOptions options) {
        super(context, options);
    }

    @Override
    public Dialog initDialog() {
        final Dialog dialog;
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        final View layout = mInflater.inflate(R.layout.dialog_order_startwork, null);
        final TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title);
        final TextView tv_ok = (TextView) layout.findViewById(R.id.tv_ok);
        final TextView tv_cancel = (TextView) layout.findViewById(R.id.tv_cancel);

        // HTML tags in title are rendered. Other text options such as content, positive and
        // negative are not read by this builder.
        tvTitle.setText(Html.fromHtml(mOptions.title));

        dialog = new AlertDialog.Builder(mContext, R.style.CommonDialog).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setContentView(layout);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mOptions.dialogListener != null) {
                    mOptions.dialogListener.onNegative();
                }
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed first, then onPositive runs if a listener was set.
                dialog.dismiss();
                if (mOptions.dialogListener != null) {
                    mOptions.dialogListener.onPositive();
                }
            }
        });

        return dialog;
    }
}
