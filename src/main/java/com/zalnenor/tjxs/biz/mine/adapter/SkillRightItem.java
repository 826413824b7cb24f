/*
 * Binds a skill to a checkbox row in the right-hand list. The checkbox shows the skill name and
 * mirrors its chosen flag, and taps on the checkbox are registered through the holder.
 */
package com.zalnenor.tjxs.biz.mine.adapter;

import android.widget.CheckBox;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.SkillBean;

public class SkillRightItem extends BaseRViewItem<SkillBean> {
    @BindView(R.id.cb_name)
    CheckBox cbName;

    @Override
    public int getItemLayout() {
        return R.layout.item_skill_right;
    }

    @Override
    public void convert(RViewHolder holder, SkillBean entity, int position, int itemSize) {
        cbName.setText(entity.getName());
        // The checked state is copied from the bean on every bind, so a toggle shows after a
        // rebind only if the bean's flag has changed.
        cbName.setChecked(entity.isChosen());
        holder.setOnClickListener(R.id.cb_name);
    }
}
