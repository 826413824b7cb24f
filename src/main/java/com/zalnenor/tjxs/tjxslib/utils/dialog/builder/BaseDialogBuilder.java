/*
 * Base for the dialog builders: keeps the Activity and options for subclasses, which create and
 * return their dialog in initDialog().
 */
package com.zalnenor.tjxs.tjxslib.utils.dialog.builder;

import android.app.Activity;
import android.app.Dialog;

import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogOptions;

public abstract class BaseDialogBuilder {

    public Activity mContext;
    public DialogOptions mOptions;

    public BaseDialogBuilder(Activity context, DialogOptions options) {
        this.mContext = context;
        this.mOptions = options;
    }

    abstract public Dialog initDialog();

}
