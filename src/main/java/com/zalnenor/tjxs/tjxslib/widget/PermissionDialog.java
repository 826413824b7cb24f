/*
 * Wraps AlertDialog.Builder in a fluent builder that exposes only cancelability, title, message
 * and two buttons. Each setter forwards to the wrapped builder and returns itself, and show()
 * builds and displays the dialog in one step.
 */
package com.zalnenor.tjxs.tjxslib.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;

/**
 * 权限、定位等系统设置提示框
 */
public class PermissionDialog {

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private AlertDialog.Builder mBuilder;

        /**
         * Private, so instances come only from newBuilder. The context must be able to host an
         * AppCompat dialog.
         */
        private Builder(Context context) {
            mBuilder = new AlertDialog.Builder(context);
        }

        public Builder setCancelable(boolean cancelable) {
            mBuilder.setCancelable(cancelable);
            return this;
        }

        public Builder setTitle(@StringRes int title) {
            mBuilder.setTitle(title);
            return this;
        }

        public Builder setMessage(@StringRes int message) {
            mBuilder.setMessage(message);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mBuilder.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(@StringRes int text, DialogInterface.OnClickListener listener) {
            mBuilder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(@StringRes int text, DialogInterface.OnClickListener listener) {
            mBuilder.setNegativeButton(text, listener);
            return this;
        }

        /**
         * Each call creates a new dialog from the current settings, so calling it twice displays
         * two dialogs.
         */
        public AlertDialog show() {
            return mBuilder.show();
        }
    }
}
