/*
 * Builds a two-button confirm dialog from a custom layout. It fills in the title and the optional
 * content, then places the positive and negative texts on the left and right buttons according to
 * isLeftOk. It then shows the dialog, installs the layout as the window content, and wires the
 * clicks. The click handlers read isLeftOk again, so each button's placement and the callback it
 * triggers stay matched.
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
 * function : 一般对话框，支持标题、内容
 */

public class CommonDialogBuilder extends BaseDialogBuilder {

    public CommonDialogBuilder(Activity context, DialogOptions options) {
        super(context, options);
    }

    @Override
    public Dialog initDialog() {
        final Dialog dialog;
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        final View layout = mInflater.inflate(R.layout.dialog_common, null);
        final TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
        final TextView tv_content = (TextView) layout.findViewById(R.id.tv_content);
        final TextView tv_left_btn = (TextView) layout.findViewById(R.id.tv_left_btn);
        final View view_btn = layout.findViewById(R.id.view_btn);
        final TextView tv_right_btn = (TextView) layout.findViewById(R.id.tv_right_btn);

        // The title is parsed as HTML, so markup in it is rendered. The content below is set as
        // plain text.
        tv_title.setText(Html.fromHtml(mOptions.title));
        tv_title.setTextColor(mOptions.titleColor);

        if (null == mOptions.content) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(mOptions.content);
            tv_content.setTextColor(mOptions.contentColor);
        }

        // 确认在左边
        if (mOptions.isLeftOk) {
            tv_left_btn.setText(mOptions.positive);
            tv_left_btn.setTextColor(mOptions.positiveColor);

            if (null == mOptions.negative) {
                tv_right_btn.setVisibility(View.GONE);
                view_btn.setVisibility(View.GONE);
            } else {
                tv_right_btn.setVisibility(View.VISIBLE);
                view_btn.setVisibility(View.VISIBLE);
                tv_right_btn.setText(mOptions.negative);
                tv_right_btn.setTextColor(mOptions.negativeColor);
            }
        } else {
            if (null == mOptions.negative) {
                tv_left_btn.setVisibility(View.GONE);
                view_btn.setVisibility(View.GONE);
            } else {
                tv_left_btn.setVisibility(View.VISIBLE);
                view_btn.setVisibility(View.VISIBLE);
                tv_left_btn.setText(mOptions.negative);
                tv_left_btn.setTextColor(mOptions.negativeColor);
            }

            tv_right_btn.setText(mOptions.positive);
            tv_right_btn.setTextColor(mOptions.positiveColor);
        }

        dialog = new AlertDialog.Builder(mContext, R.style.CommonDialog).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(mOptions.touchOutSide);
        dialog.show();
        // The layout is set on the window only after show(), because AlertDialog installs its own
        // content when first shown and would replace a view set earlier.
        dialog.getWindow().setContentView(layout);
        tv_left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs. With isLeftOk true the left
                // button reports onPositive; otherwise it reports onNegative.
                dialog.dismiss();
                if (mOptions.dialogListener != null) {
                    if (mOptions.isLeftOk) {
                        mOptions.dialogListener.onPositive();
                    } else {
                        mOptions.dialogListener.onNegative();
                    }
                }
            }
        });

        tv_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the left button: the right button reports onNegative when isLeftOk is
                // true and onPositive otherwise.
                dialog.dismiss();
                if (mOptions.dialogListener != null) {
                    if (mOptions.isLeftOk) {
                        mOptions.dialogListener.onNegative();
                    } else {
                        mOptions.dialogListener.onPositive();
                    }
                }
            }
        });
        return dialog;
    }
}
