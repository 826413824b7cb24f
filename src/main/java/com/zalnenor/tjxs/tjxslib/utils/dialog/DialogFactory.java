/*
 * Turns a filled DialogOptions into a Dialog by picking a builder class from options.type and
 * calling its initDialog(). Both arguments are checked before anything is built. The chosen
 * builder receives the same Activity and options and reads its settings from them. A type with no
 * matching case falls through the switch, and the method returns null.
 */
package com.zalnenor.tjxs.tjxslib.utils.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.zalnenor.tjxs.tjxslib.utils.dialog.builder.ChooseSelectDialogBuilder;
import com.zalnenor.tjxs.tjxslib.utils.dialog.builder.CommonDialogBuilder;
import com.zalnenor.tjxs.tjxslib.utils.dialog.builder.NoticeDialogBuilder;
import com.zalnenor.tjxs.tjxslib.utils.dialog.builder.OrderCallDialogBuilder;
import com.zalnenor.tjxs.tjxslib.utils.dialog.builder.OrderDistanceDialogBuilder;
import com.zalnenor.tjxs.tjxslib.utils.dialog.builder.OrderSignDialogBuilder;
import com.zalnenor.tjxs.tjxslib.utils.dialog.builder.OutTimeDialogBuilder;
import com.zalnenor.tjxs.tjxslib.utils.dialog.builder.WheelDialogBuilder;

public class DialogFactory {


    /**
     * Checking before the switch means a null Activity or null options throws RuntimeException
     * instead of failing inside a builder. Each case makes a new builder, so no builder state
     * lasts between calls. For example, type 5 (NOTICE) selects NoticeDialogBuilder and returns
     * whatever its initDialog() produced. Every code from 1 to 8 has a case; any other value
     * leaves dialog null.
     */
    public static Dialog createBuilder(Activity context, DialogOptions options) {
        if (context == null || options == null) {
            throw new RuntimeException("context or options can not be null!");
        }

        Dialog dialog = null;
        switch (options.type) {
            case DialogOptions.COMMON:
                dialog = new CommonDialogBuilder(context, options).initDialog();
                break;

            case DialogOptions.CHOOSE_SELECT:
                dialog = new ChooseSelectDialogBuilder(context, options).initDialog();
                break;

            case DialogOptions.ORDER_DISTANCE:
                dialog = new OrderDistanceDialogBuilder(context, options).initDialog();
                break;

            case DialogOptions.ORDER_CALL:
                dialog = new OrderCallDialogBuilder(context, options).initDialog();
                break;

            case DialogOptions.NOTICE:
                dialog = new NoticeDialogBuilder(context, options).initDialog();
                break;

            case DialogOptions.OUTTIME:
                dialog = new OutTimeDialogBuilder(context, options).initDialog();
                break;

            case DialogOptions.WHEEL:
                dialog = new WheelDialogBuilder(context, options).initDialog();
                break;

            case DialogOptions.ORDER_SIGN:
                dialog = new OrderSignDialogBuilder(context, options).initDialog();
                break;
        }
        return dialog;
    }
}
