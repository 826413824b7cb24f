/*
 * Lays out the items of a TagAdapter as a read-only flow of tags. setAdapter clears the layout
 * and, for each item, wraps the adapter's view in a TagView container before adding it. Both views
 * are made non-clickable, so the tags only display. The layout is rebuilt only when setAdapter is
 * called.
 */
package com.zalnenor.tjxs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zalnenor.tjxs.tjxslib.utils.DensityUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagView;

public class JustReadTagFlowLayout extends FlowLayout {

    private TagAdapter mTagAdapter;

    public JustReadTagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public JustReadTagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JustReadTagFlowLayout(Context context) {
        this(context, null);
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        changeAdapter();
    }

    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        View tagView;
        for (int i = 0; i < adapter.getCount(); i++) {
            tagView = adapter.getView(this, i, adapter.getItem(i));

            TagView tagViewContainer = new TagView(getContext());
            // The tag mirrors its container's drawable states, such as pressed or checked.
            tagView.setDuplicateParentStateEnabled(true);
            // The container takes the tag's own layout params, so margins from the tag's layout
            // apply between tags. Otherwise it wraps its content with a 5dp margin on every side.
            if (tagView.getLayoutParams() != null) {
                tagViewContainer.setLayoutParams(tagView.getLayoutParams());
            } else {
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(DensityUtil.dp2px(getContext(), 5),
                        DensityUtil.dp2px(getContext(), 5),
                        DensityUtil.dp2px(getContext(), 5),
                        DensityUtil.dp2px(getContext(), 5));
                tagViewContainer.setLayoutParams(lp);
            }

            // This must follow the copy above, because it replaces the tag's params so that the
            // tag fills its container.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            tagView.setLayoutParams(lp);
            tagViewContainer.addView(tagView);
            addView(tagViewContainer);
            tagView.setClickable(false);
            tagViewContainer.setClickable(false);
        }
    }

}
