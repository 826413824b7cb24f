/*
 * Shows a fixed timeout dialog whose text comes from its layout. Of the options it uses only the
 * listener. Its single button dismisses the dialog and then reports onPositive. Neither Back nor
 * outside taps close it.
 */
package com.zalnenor.tjxs.tjxslib.utils.dialog.builder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalnenor.tjxs.tjxslib.R;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogOptions;

/**
 * function :连接超时
 */

public class OutTimeDialogBuilder extends BaseDialogBuilder {

    public OutTimeDialogBuilder(Activity context, DialogOptions options) {
        super(context, options);
    }

    @Override
    public Dialog initDialog() {
        final Dialog dialog;
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        final View layout = mInflater.inflate(R.layout.dialog_outtime, null);
        final TextView tv_btn = (TextView) layout.findViewById(R.id.tv_btn);

        dialog = new AlertDialog.Builder(mContext, R.style.CommonDialog).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setContentView(layout);

        // With cancel and outside-tap dismissal turned off above, this button is the only way to
        // close the dialog. The listener receives onPositive and never onNegative.
        tv_btn.setOnClickListener(new View.OnClickListener() {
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
