/*
 * Builds and shows a bottom-anchored list dialog with one 48 dp row per string in mOptions.datas,
 * plus a cancel view from the layout. Tapping a row dismisses the dialog and then passes that
 * row's index to dialogSelectListener; cancel only dismisses. initDialog shows the dialog itself
 * and returns it already visible.
 */
package com.zalnenor.tjxs.tjxslib.utils.dialog.builder;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnenor.tjxs.tjxslib.R;
import com.zalnenor.tjxs.tjxslib.utils.DensityUtil;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogOptions;

/**
 * function :底部选择列表，点击某项回调 dialogSelectListener.onItemClick
 */
public class ChooseSelectDialogBuilder extends BaseDialogBuilder {

    public ChooseSelectDialogBuilder(Activity context, DialogOptions options) {
        super(context, options);
    }

    @Override
    public Dialog initDialog() {
        // Inflated with a null parent, so the root's layout params are dropped and the dialog's
        // setView supplies its container.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_select, null);
        LinearLayout ll_items = (LinearLayout) layout.findViewById(R.id.ll_choose_select_items);
        TextView tv_cancel = (TextView) layout.findViewById(R.id.tv_cancel);

        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.choose_select_dialog_style)
                .setView(layout)
                .create();

        int itemHeight = DensityUtil.dp2px(mContext, 48);
        // An empty datas list gives a dialog with only the cancel view. Rows follow list order, so
        // position matches the index in datas.
        for (int i = 0; i < mOptions.datas.size(); i++) {
            // Copied into a final local because the click listener captures it; each row keeps its
            // own index.
            final int position = i;
            TextView item = new TextView(mContext);
            item.setGravity(Gravity.CENTER);
            item.setText(mOptions.datas.get(i));
            item.setTextColor(DialogOptions.DEFAULT_TITLE_COLOR);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, so the listener runs after the dialog is closing and can
                    // open another dialog or activity.
                    dialog.dismiss();
                    if (mOptions.dialogSelectListener != null) {
                        mOptions.dialogSelectListener.onItemClick(v, position);
                    }
                }
            });
            ll_items.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Gravity, animation, zero decor padding and full width are applied after show(). The zero
        // padding removes the frame's inset, so the rows reach both screen edges.
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.choose_select_dialog_anim);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        return dialog;
    }
}
