/*
 * Row showing one education level's name, set through the holder by view id in the
 * item_education_chosen layout.
 */
package com.zalnenor.tjxs.biz.mine.adapter;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.dao.entity.EducationBean;

public class EducationChosenItem extends BaseRViewItem<EducationBean> {

    @Override
    public int getItemLayout() {
        return R.layout.item_education_chosen;
    }

    @Override
    public void convert(RViewHolder holder, EducationBean entity, int position, int itemSize) {
        holder.setText(R.id.tv_education, entity.getName());
    }

}
