/*
 * Builds a bottom-anchored picker dialog around one wheel of the option strings in mOptions.datas.
 * initDialog inflates the layout, styles the wheel, shows an AlertDialog and then stretches its
 * window across the bottom of the screen. The wheel's selection listener writes mIndex. The
 * confirm button dismisses the dialog, reads mIndex and passes it to the wheel listener from the
 * options; cancel only dismisses.
 */
package com.zalnenor.tjxs.tjxslib.utils.dialog.builder;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

import com.zalnenor.tjxs.tjxslib.R;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogOptions;

public class WheelDialogBuilder extends BaseDialogBuilder {
    /**
     * Last index reported by the wheel; it stays 0 if the wheel never fires a selection, and it is
     * not reset between calls on the same builder.
     */
    private int mIndex = 0;

    public WheelDialogBuilder(Activity context, DialogOptions options) {
        super(context, options);
    }

    @Override
    public Dialog initDialog() {
        AlertDialog dialog = null;

        // With null or empty data no view is built and the method returns null, so callers must
        // handle a null dialog.
        if (mOptions.datas != null && mOptions.datas.size() != 0) {
            LayoutInflater inflater = mContext.getLayoutInflater();
            View view = inflater.inflate(R.layout.dialog_wheel, (ViewGroup) mContext.findViewById(R.id.ll_wheel_sum));
            TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
            WheelView wv_data = (WheelView) view.findViewById(R.id.wv_data);

            tv_title.setText(mOptions.title);

            wv_data.setOffset(2);//偏移量
            wv_data.setCycleDisable(true);//是否禁用循环
            wv_data.setLineSpaceMultiplier(4);//线间距
            wv_data.setTextColor(mContext.getResources().getColor(R.color.CCCCCC)
                    , mContext.getResources().getColor(R.color.color_333333));//字体选中颜色
            wv_data.setTextSize(16);//文字大小
            wv_data.setUseWeight(true);//自适应宽度

            WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
            dividerConfig.setRatio(0);
            dividerConfig.setColor(mContext.getResources().getColor(R.color.color_e5e5e5));
            wv_data.setDividerConfig(dividerConfig);
            wv_data.setItems(mOptions.datas);
            wv_data.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int index) {
                    mIndex = index;
                }
            });

            // show() is called here, so the dialog is already on screen when initDialog returns;
            // the window settings below are applied to the shown dialog.
            AlertDialog alertDialog = new AlertDialog.Builder(mContext, R.style.choose_select_dialog_style)
                    .setView(view)
                    .show();

            // Final copy so the anonymous click listeners can capture it, since dialog itself is
            // reassigned and cannot be final.
            final AlertDialog dialog1 = alertDialog; //参与匿名类

            Window window = alertDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.choose_select_dialog_anim);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full width and content height, together with zero decor padding and bottom gravity,
            // make the sheet span the bottom edge of the screen.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            dialog = alertDialog;

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog1.dismiss();
                }
            });

            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, then reports mIndex; with no listener set, the choice is
                    // dropped.
                    dialog1.dismiss();
                    if (mOptions.dialogWheelListener != null) {
                        mOptions.dialogWheelListener.onSelected(mIndex);
                    }
                }
            });
        }
        return dialog;
    }
}
