/*
 * Holds the settings the dialog builders read, as public mutable fields preset to defaults, plus
 * the integer type codes that the factory switches on. DialogMgr normally fills it in. Builders
 * read it when initDialog() runs and again later inside click handlers, where they read the
 * listener and, in the common dialog, isLeftOk. Changing a field after creation therefore affects
 * callbacks but not text already placed in views.
 */
package com.zalnenor.tjxs.tjxslib.utils.dialog;

import android.view.Gravity;

import com.zalnenor.tjxs.tjxslib.utils.dialog.listener.DialogListener;
import com.zalnenor.tjxs.tjxslib.utils.dialog.listener.DialogSelectListener;
import com.zalnenor.tjxs.tjxslib.utils.dialog.listener.DialogWheelListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class DialogOptions {

    @Retention(RetentionPolicy.SOURCE)
    public @interface DialogType {

    }

    //类型
    public static final int COMMON = 1;
    public static final int CHOOSE_SELECT = 2;
    public static final int ORDER_DISTANCE = 3;
    public static final int ORDER_CALL = 4;
    public static final int NOTICE = 5;
    public static final int OUTTIME = 6;
    public static final int WHEEL = 7;
    public static final int ORDER_SIGN = 8;

    //默认值
    public static final int DEFAULT_TITLE_COLOR = 0xff333333;
    public static final int DEFAULT_CONTENT_COLOR = 0xff666666;
    public static final int DEFAULT_POSITIVE_COLOR = 0xffff6633;
    public static final int DEFAULT_NEGATIVE_COLOR = 0xff127eec;
    public static final int DEFAULT_NOTICE_CONTENT_GRAVITY = Gravity.START;
    public static final boolean DEFAULT_NOTICE_CONTENT_BOLD = false;
    public static final boolean DEFAULT_NOTICE_CLOSE = true;
    public static final boolean DEFAULT_TOUCH_OUT_SIDE = true;
    public static final boolean DEFAULT_IS_LEFT_OK = false;

    //通用参数
    public Integer type = COMMON;
    /**
     * title and positive default to empty text, while content and negative default to null. The
     * common builder hides the content view when content is null. Both the common and notice
     * builders hide the negative button when negative is null.
     */
    public String title = "";
    public Integer titleColor = DEFAULT_TITLE_COLOR;
    public String content = null;
    public Integer contentColor = DEFAULT_CONTENT_COLOR;
    public String positive = "";
    public Integer positiveColor = DEFAULT_POSITIVE_COLOR;
    public String negative = null;
    public Integer negativeColor = DEFAULT_NEGATIVE_COLOR;
    public Boolean touchOutSide = DEFAULT_TOUCH_OUT_SIDE;
    public List<String> datas = new ArrayList<>();//数据

    //通用配置
    public Boolean isLeftOk = DEFAULT_IS_LEFT_OK;//false-右边为确认按钮，反之左边为确认按钮

    //Notice配置
    public Boolean showNoticeClose = DEFAULT_NOTICE_CLOSE;
    public Boolean showNoticeContentBold = DEFAULT_NOTICE_CONTENT_BOLD;
    /**
     * A primitive int, unlike the boxed fields around it, so it can never be null.
     */
    public int noticeContentGravity = DEFAULT_NOTICE_CONTENT_GRAVITY;

    //通用监听
    public DialogListener dialogListener = null;
    public DialogSelectListener dialogSelectListener = null;
    public DialogWheelListener dialogWheelListener = null;

}
