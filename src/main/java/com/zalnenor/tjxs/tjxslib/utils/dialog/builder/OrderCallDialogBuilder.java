/*
 * Builds a call-confirmation dialog with an OK and a cancel button. From the options it reads only
 * the title and the listener. The title is rendered as HTML into the phone text view, and the
 * dialog is shown with Back and outside taps disabled. The layout is installed after show(). OK
 * reports onPositive and cancel reports onNegative, each after dismissing the dialog.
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
 * function :打电话
 */

public class OrderCallDialogBuilder extends BaseDialogBuilder {

    public OrderCallDialogBuilder(Activity context, DialogOptions options) {
        super(context, options);
    }

    @Override
    public Dialog initDialog() {
        final Dialog dialog;
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        final View layout = mInflater.inflate(R.layout.dialog_order_call_phone, null);
        final TextView tv_phone = (TextView) layout.findViewById(R.id.tv_phone);
        final TextView tv_ok = (TextView) layout.findViewById(R.id.tv_ok);
        final TextView tv_cancel = (TextView) layout.findViewById(R.id.tv_cancel);

        // Html.fromHtml renders tags in title instead of showing them literally. The default empty
        // title leaves this line blank.
        tv_phone.setText(Html.fromHtml(mOptions.title));

        dialog = new AlertDialog.Builder(mContext, R.style.CommonDialog).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setContentView(layout);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback. Without a listener, the button only
                // closes the dialog.
                dialog.dismiss();
                if (mOptions.dialogListener != null) {
                    mOptions.dialogListener.onNegative();
                }
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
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
