/*
 * Fluent front end for dialog creation: with() starts a fresh DialogOptions, the setters fill it
 * in and return this for chaining, and create() hands the Activity and options to DialogFactory.
 * The options live in a static field, so all DialogMgr instances share them. A chain must reach
 * create() before the next with() call, because with() replaces the object every setter writes to.
 * Building a DialogMgr through its constructor alone skips that reset, so the setters then need an
 * earlier with() call, or mOptions is still null.
 */
package com.zalnenor.tjxs.tjxslib.utils.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.zalnenor.tjxs.tjxslib.utils.dialog.listener.DialogListener;
import com.zalnenor.tjxs.tjxslib.utils.dialog.listener.DialogSelectListener;
import com.zalnenor.tjxs.tjxslib.utils.dialog.listener.DialogWheelListener;

import java.util.Arrays;
import java.util.List;

public class DialogMgr {

    private static DialogOptions mOptions;
    private Activity mContext;

    public DialogMgr(Activity context) {
        this.mContext = context;
    }

    public static DialogMgr with(Activity activity) {
        // Replaces the shared options, dropping any settings from a chain that has not yet called
        // create(). The new object starts from the field defaults in DialogOptions.
        mOptions = new DialogOptions();
        return new DialogMgr(activity);
    }

    /**
     * 类型
     */
    public DialogMgr setType(Integer type) {
        mOptions.type = type;
        return this;
    }

    /**
     * 标题
     */
    public DialogMgr setTitle(String title) {
        mOptions.title = title;
        return this;
    }

    /**
     * 标题颜色
     */
    public DialogMgr setTitleColor(Integer titleColor) {
        // The argument is a color resource id, not a color value. It is resolved here to a color
        // int through the Activity's resources. If the Activity is null the call changes nothing
        // and the default color stays.
        if (null != mContext) {
            mOptions.titleColor = mContext.getResources().getColor(titleColor);
        }
        return this;
    }

    /**
     * 内容
     */
    public DialogMgr setContent(String content) {
        mOptions.content = content;
        return this;
    }

    /**
     * 内容颜色
     */
    public DialogMgr setContentColor(Integer contentColor) {
        // Same resolution as setTitleColor: resource id in, resolved color stored, no change
        // without an Activity.
        if (null != mContext) {
            mOptions.contentColor = mContext.getResources().getColor(contentColor);
        }
        return this;
    }

    /**
     * 确认文本
     */
    public DialogMgr setPositive(String positive) {
        mOptions.positive = positive;
        return this;
    }

    /**
     * 确认颜色
     */
    public DialogMgr setPositiveColor(Integer positiveColor) {
        if (null != mContext) {
            mOptions.positiveColor = mContext.getResources().getColor(positiveColor);
        }
        return this;
    }

    /**
     * 取消文本
     */
    public DialogMgr setNegative(String negative) {
        mOptions.negative = negative;
        return this;
    }

    /**
     * 取消颜色
     */
    public DialogMgr setNegativeColor(Integer negativeColor) {
        if (null != mContext) {
            mOptions.negativeColor = mContext.getResources().getColor(negativeColor);
        }
        return this;
    }

    /**
     * 点击外部关闭
     */
    public DialogMgr setTouchOutSide(Boolean touchOutSide) {
        mOptions.touchOutSide = touchOutSide;
        return this;
    }

    /**
     * 选择数据
     */
    public DialogMgr setDatas(List<String> datas) {
        mOptions.datas = datas;
        return this;
    }

    public DialogMgr setDatas(String... datas) {
        // Arrays.asList wraps the varargs array in a fixed-size list, so adding to or removing
        // from datas later throws UnsupportedOperationException. The List overload above stores
        // the caller's list reference unchanged.
        mOptions.datas = Arrays.asList(datas);
        return this;
    }

    /**
     * 确认按钮是否在左边
     */
    public DialogMgr setLeftOk(Boolean leftOk) {
        mOptions.isLeftOk = leftOk;
        return this;
    }

    /**
     * 显示通知关闭
     */
    public DialogMgr setShowNoticeClose(Boolean showNoticeClose) {
        mOptions.showNoticeClose = showNoticeClose;
        return this;
    }

    /**
     * 显示通知内容为粗体
     */
    public DialogMgr setNoticeContentBold(Boolean bold) {
        mOptions.showNoticeContentBold = bold;
        return this;
    }

    /**
     * 显示通知内容位置
     */
    public DialogMgr setNoticeContentGravity(int gravity) {
        // Stored as a plain int and passed directly to TextView.setGravity by the notice builder,
        // so any Gravity constant or combination such as Gravity.CENTER works.
        mOptions.noticeContentGravity = gravity;
        return this;
    }

    /**
     * 按钮点击监听
     */
    public DialogMgr setListener(DialogListener dialogListener) {
        mOptions.dialogListener = dialogListener;
        return this;
    }

    /**
     * 通用选择文本监听
     */
    public DialogMgr setSelectListener(DialogSelectListener dialogSelectListener) {
        mOptions.dialogSelectListener = dialogSelectListener;
        return this;
    }

    /**
     * 滚轮选择监听
     */
    public DialogMgr setWheelListener(DialogWheelListener dialogWheelListener) {
        mOptions.dialogWheelListener = dialogWheelListener;
        return this;
    }

    /**
     * 创建
     */
    public Dialog create() {
        // Uses the Activity given to with() or the constructor. If that Activity is null, the
        // factory throws rather than returning a dialog.
        return DialogFactory.createBuilder(mContext, mOptions);
    }
}
