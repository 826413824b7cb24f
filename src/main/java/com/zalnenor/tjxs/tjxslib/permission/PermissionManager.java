/*
 * Wraps a runtime permission request: the builder calls store options on the instance, and
 * addListener builds the request from them and starts it. Grants and denials go to the
 * OnPermissionListener. A denial that includes a permanently refused permission can also open a
 * dialog offering the system settings page, and mSettingShowing makes sure only one such dialog
 * shows at a time. The rationale flag applies to a single request, because addListener clears it
 * before starting. addPermission must be called before addListener, since the request is built
 * from mPermissions.
 */
package com.zalnenor.tjxs.tjxslib.permission;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.zalnenor.tjxs.tjxslib.R;
import com.zalnenor.tjxs.tjxslib.widget.PermissionDialog;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * 运行时权限申请：addRationale()(可选) -> addPermission(...) -> addListener(...) 发起申请
 */
public class PermissionManager {

    private Context mContext;
    private String[] mPermissions;
    /**
     * Set by addRationale and cleared in addListener, so each request has to ask for a rationale
     * again.
     */
    private boolean mRationale;
    /**
     * True while the settings dialog is open. Both of its buttons reset it, and showSetting
     * returns early while it is set.
     */
    private boolean mSettingShowing;
    private OnSettingListener mSettingListener;

    public PermissionManager(Context context) {
        this.mContext = context;
    }

    /**
     * 本次申请被拒绝过的权限再次申请前先说明原因
     */
    public PermissionManager addRationale() {
        mRationale = true;
        return this;
    }

    public PermissionManager addPermission(String... permissions) {
        // Replaces any earlier list rather than adding to it, so the last call wins.
        mPermissions = permissions;
        return this;
    }

    public void addListener(OnPermissionListener listener) {
        addListener(listener, true);
    }

    /**
     * @param showSetting 权限被永久拒绝时是否提示去设置中开启
     */
    public void addListener(final OnPermissionListener listener, final boolean showSetting) {
        PermissionRequest request = AndPermission.with(mContext).runtime().permission(mPermissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        listener.onSuccess(permissions);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The listener hears about the denial before any settings dialog appears,
                        // whatever the value of showSetting.
                        listener.onFailed(permissions);
                        // 勾选了"不再询问"的权限只能去设置中开启
                        if (showSetting && AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                            showSetting(permissions);
                        }
                    }
                });
        if (mRationale) {
            request.rationale(new Rationale<List<String>>() {
                @Override
                public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
                    PermissionDialog.newBuilder(context)
                            .setCancelable(false)
                            .setTitle(R.string.permission_dialog_title)
                            .setMessage(context.getString(R.string.permission_rationale_msg, names(permissions)))
                            .setPositiveButton(R.string.permission_dialog_continue, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    executor.execute();
                                }
                            })
                            .setNegativeButton(R.string.permission_dialog_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    executor.cancel();
                                }
                            })
                            .show();
                }
            });
        }
        // The flag is cleared before starting, so a later request on the same manager skips the
        // rationale unless addRationale is called again.
        mRationale = false;
        request.start();
    }

    private void showSetting(List<String> permissions) {
        if (mSettingShowing) {
            return;
        }
        mSettingShowing = true;
        PermissionDialog.newBuilder(mContext)
                .setCancelable(false)
                .setTitle(R.string.permission_dialog_title)
                .setMessage(mContext.getString(R.string.permission_setting_msg, names(permissions)))
                .setPositiveButton(R.string.permission_dialog_resume, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mSettingShowing = false;
                        // Opens the settings page; the flag was cleared first, so a later denial
                        // can show this dialog again.
                        AndPermission.with(mContext).runtime().setting().start();
                    }
                })
                .setNegativeButton(R.string.permission_dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mSettingShowing = false;
                        if (mSettingListener != null) {
                            mSettingListener.onNegative();
                        }
                    }
                })
                .show();
    }

    private String names(List<String> permissions) {
        // A LinkedHashSet drops repeated display names while keeping their order, and the names
        // are then joined with the Chinese enumeration comma.
        return TextUtils.join("、", new LinkedHashSet<>(Permission.transformText(mContext, permissions)));
    }

    public void setSettingListener(OnSettingListener settingListener) {
        this.mSettingListener = settingListener;
    }

    /**
     * "去设置"提示框是否正在显示
     */
    public boolean isSettingShowing() {
        return mSettingShowing;
    }

    public interface OnPermissionListener {
        void onSuccess(List<String> permissions);

        void onFailed(List<String> permissions);
    }

    public interface OnSettingListener {
        //取消去设置
        void onNegative();
    }
}
