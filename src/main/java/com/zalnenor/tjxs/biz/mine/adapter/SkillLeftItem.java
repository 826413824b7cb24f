/*
 * Binds one skill to a row of the left-hand list. It sets the name text, shows a bottom line only
 * at the adapter's single chosen position, and picks a highlight text color when the skill's own
 * chosen flag is set.
 */
package com.zalnenor.tjxs.biz.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.SkillBean;

public class SkillLeftItem extends BaseRViewItem<SkillBean> {

    @Override
    public int getItemLayout() {
        return R.layout.item_skill_left;
    }

    @Override
    public void convert(RViewHolder holder, SkillBean entity, int position, int itemSize) {
        TextView tvName = holder.getView(R.id.tv_name);
        View line = holder.getView(R.id.tv_bottom_line);
        // The underline follows the adapter's single chosen position, while the text color below
        // follows the bean's chosen flag. Both are set on every bind, so a recycled row never
        // keeps the previous item's look.
        line.setVisibility(holder.getAdapter().getSingleChosenPosition() == position ? View.VISIBLE : View.GONE);
        tvName.setText(entity.getName());

        if (entity.isChosen()) {
            tvName.setTextColor(tvName.getResources().getColor(R.color.color_ff6633));
        } else {
            tvName.setTextColor(tvName.getResources().getColor(R.color.color_333333));
        }
    }
}
