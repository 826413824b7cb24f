/*
 * Places a single-line EditText at the bottom of a FrameLayout and a hint TextView at the top.
 * moveHint positions the hint from the field's focus and length. Focus and text changes animate
 * it, and every layout pass snaps it into place using the fresh child positions. mHintUp records
 * the last placement, so animated calls run only when it actually changes.
 */
package com.zalnenor.tjxs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 提示文字会移动的输入框：空且无焦点时提示文字在输入行上，获得焦点或有内容时提示缩小移到顶部。
 * 提示文字取自布局里的 android:hint，也可用 setHint 修改。
 */
public class HintMoveEditText extends FrameLayout {

    private static final float HINT_SCALE = 0.8f;

    private TextView mHintView;
    private EditText mEditText;
    private OnFocusListener mOnFocusListener;
    /**
     * Placement last applied by moveHint; only animated calls compare against it.
     */
    private boolean mHintUp;

    public HintMoveEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Takes android:hint from this view's own attributes for the hint TextView; when the
        // attribute is absent, getText gives null and the hint stays empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        CharSequence hint = a.getText(0);
        a.recycle();

        mEditText = new EditText(context);
        mEditText.setSingleLine(true);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mEditText.setTextColor(Color.parseColor("#333333"));
        mEditText.setPadding(0, 0, 0, dp(6));
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mHintView = new TextView(context);
        mHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mHintView.setTextColor(Color.parseColor("#999999"));
        mHintView.setText(hint);
        // Pivot at the top-left corner, so scaling to HINT_SCALE shrinks the hint toward that
        // corner instead of around its center.
        mHintView.setPivotX(0);
        mHintView.setPivotY(0);
        addView(mHintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Starts the hint move before forwarding, so mOnFocusListener runs after the
                // animation has begun.
                moveHint(true);
                if (mOnFocusListener != null) {
                    mOnFocusListener.onFocusChange(v, hasFocus);
                }
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                moveHint(true);
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Snaps without animation after each layout, because the resting y depends on the
        // EditText's top and baseline, which are known only after layout.
        moveHint(false);
    }

    /**
     * 提示文字在顶部（缩小）或压在输入行上（原大小）
     */
    private void moveHint(boolean animate) {
        boolean up = mEditText.hasFocus() || mEditText.length() > 0;
        // Animated calls do nothing when the placement is unchanged; layout calls always reapply
        // it, since the children may have moved.
        if (up == mHintUp && animate) {
            return;
        }
        mHintUp = up;
        float scale = up ? HINT_SCALE : 1f;
        // 压在输入行上时与输入文字的基线对齐
        float y = up ? 0 : mEditText.getTop() + mEditText.getBaseline() - mHintView.getBaseline();
        // In the resting case y lines up the baselines: with an EditText top of 40, an EditText
        // baseline of 30 and a hint baseline of 18, y = 52 and both baselines sit at 70 px.
        if (animate) {
            mHintView.animate().translationY(y).scaleX(scale).scaleY(scale).setDuration(150).start();
        } else {
            mHintView.setTranslationY(y);
            mHintView.setScaleX(scale);
            mHintView.setScaleY(scale);
        }
    }

    private int dp(float dp) {
        // Rounds to the nearest pixel: 6 dp at density 2.75 gives 16.5 + 0.5, truncated to 17.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Calling setOnFocusChangeListener on the returned field would replace the listener that moves
     * the hint; use setOnFocusListener instead.
     */
    public EditText getEditText() {
        return mEditText;
    }

    public String getText() {
        return mEditText.getText().toString();
    }

    public void setText(String text) {
        mEditText.setText(text);
    }

    public void setHint(String hint) {
        mHintView.setText(hint);
    }

    /**
     * 输入框获取焦点并弹出光标
     */
    public void requestInputFocus() {
        mEditText.requestFocus();
    }

    public void setOnFocusListener(OnFocusListener listener) {
        mOnFocusListener = listener;
    }

    /**
     * Receives every focus change of the inner EditText, passed through after the hint has been
     * moved.
     */
    public interface OnFocusListener {
        void onFocusChange(View v, boolean hasFocus);
    }
}
