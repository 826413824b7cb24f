/*
 * Shows one centred label whose text colour and trailing arrow icon follow a three-way status of
 * down, up or normal, and keeps a long value for the caller alongside it. The TextView is built in
 * code rather than inflated, and its status starts as normal. setStatus is the only place the look
 * changes; setContent and setValue only set the text and the stored number.
 */
package com.zalnenor.tjxs.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.tjxslib.utils.DensityUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FilterView extends LinearLayout {

    public static final int STATUS_DOWN = 0;// 向下
    public static final int STATUS_UP = 1;// 向上
    public static final int STATUS_NORMAL = 2;// 正常

    private Context context;
    private TextView tvContent;// 显示内容
    private int status;// 当前状态
    /**
     * Only stored and returned; nothing here displays it.
     */
    private long value;// 传递到后台的值
    private TextPaint mTextPaint;

    /**
     * Restricts status arguments to the three constants for lint checks only. With source
     * retention nothing is enforced at run time, so other ints can still reach setStatus.
     */
    @IntDef({STATUS_DOWN, STATUS_UP, STATUS_NORMAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterStatus {
    }

    public FilterView(Context context) {
        this(context, null);
    }

    public FilterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // context is stored first because setStatus, called at the end of this method, reads
        // colours through it and styles tvContent.
        this.context = context;
        tvContent = new TextView(context);
        setGravity(Gravity.CENTER);

        // The text size is set directly on the TextView's paint, in the pixel value dp2px gives
        // for 13.
        mTextPaint = tvContent.getPaint();
        mTextPaint.setTextSize(DensityUtil.dp2px(context, 13));
        // 添加布局
        addView(tvContent);

        // 设置初始状态
        setStatus(STATUS_NORMAL);
    }

    /********************************************************
     *                       对外方法                         *
     ********************************************************/

    /**
     * 设置当前状态
     *
     * @param status
     */
    public void setStatus(@FilterStatus int status) {
        this.status = status;
        int drawableRes;
        // Any value other than DOWN or UP gets the normal style, although the raw value is still
        // kept in status.
        switch (status) {
            case STATUS_DOWN:
                drawableRes = R.drawable.engineer_arrow_down;
                tvContent.setTextColor(context.getResources().getColor(R.color.color_ff3333));
                break;
            case STATUS_UP:
                drawableRes = R.drawable.engineer_arrow_up;
                tvContent.setTextColor(context.getResources().getColor(R.color.color_ff3333));
                break;
            default:
                tvContent.setTextColor(context.getResources().getColor(R.color.color_333333));
                drawableRes = R.drawable.engineer_arrow_none;
                break;
        }
        Drawable drawable = getResources().getDrawable(drawableRes);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first or the arrow would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvContent.setCompoundDrawables(null, null, drawable, null);
        // The arrow sits to the right of the text, separated by the pixel value dp2px gives for 5.
        tvContent.setCompoundDrawablePadding(DensityUtil.dp2px(context, 5));
    }

    /**
     * 设置内容
     *
     * @param content
     */
    public void setContent(String content) {
        tvContent.setText(content);
    }

    /**
     * 设置传递给后台的值
     *
     * @param value
     */
    public void setValue(long value) {
        this.value = value;
    }

    /**
     * 返回当前状态
     *
     * @return
     */
    @FilterStatus
    public int getStatus() {
        return status;
    }

    /**
     * 返回内容
     *
     * @return
     */
    public String getContent() {
        return tvContent.getText().toString();
    }

    /**
     * 返回传递给后台的值
     *
     * @return
     */
    public long getValue() {
        return value;
    }

}
