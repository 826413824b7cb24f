/*
 * After inflation, walks the child tree recursively and gives every RadioButton one shared
 * listener. When a button becomes checked, the listener calls check with its id. check then walks
 * the tree again and sets each button checked only if its id matches.
 */
package com.zalnenor.tjxs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 单选组：RadioButton 可以嵌在其它布局里（例如带角标的 FrameLayout），同一时间只有一个被选中。
 */
public class NestRadioGroup extends LinearLayout {

    /**
     * Set while check runs, so the setChecked calls it makes do not re-enter check through the
     * shared listener.
     */
    private boolean mChecking;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked && !mChecking) {
                check(buttonView.getId());
            }
        }
    };

    public NestRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only buttons present when inflation finishes get the listener; buttons added later are
        // not tracked.
        listenButtons(this);
    }

    private void listenButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(mChildListener);
            } else if (child instanceof ViewGroup) {
                listenButtons((ViewGroup) child);
            }
        }
    }

    /**
     * 选中 id 对应的按钮，其余按钮取消选中
     */
    public void check(int id) {
        mChecking = true;
        setChecked(this, id);
        mChecking = false;
    }

    private void setChecked(ViewGroup group, int id) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Every button whose id equals id is checked, so buttons that share an id are checked
            // together.
            if (child instanceof RadioButton) {
                ((RadioButton) child).setChecked(child.getId() == id);
            } else if (child instanceof ViewGroup) {
                setChecked((ViewGroup) child, id);
            }
        }
    }
}
