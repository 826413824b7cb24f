/*
 * Renders one text tip per RecyclerView row, optionally prefixed with its 1-based position.
 */
package com.zalnenor.tjxs.biz.homepage.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;

public class ImpTipsView extends BaseRViewItem<String> {
    @BindView(R.id.tv_content)
    TextView tv_content;

    private boolean showPosition;

    public ImpTipsView(boolean showPosition) {
        this.showPosition = showPosition;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_imp_tips;
    }

    @Override
    public void convert(RViewHolder holder, String entity, int position, int itemSize) {
        entity = TextUtils.isEmpty(entity) ? "" : entity;
        // With showPosition set, position 0 and text "Bring ID" show as "1、Bring ID". A null or
        // empty entry has already become "", so that row shows just "1、".
        String content = showPosition ? String.format("%1$d、%2$s", position+1, entity) : entity;
        tv_content.setText(content);
    }
}
