/*
 * Describes a section heading in a multi-type list. It claims any String entry, shows it as the
 * category text across two spans, and routes clicks on tv_more through the holder.
 */
package com.zalnenor.tjxs.biz.train.lastversion.adapter;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;

public class TrainFragmentTitleView extends BaseRViewItem<Object> {
  @Override
  public int getItemLayout() {
    return R.layout.item_train_more;
  }

  @Override
  public boolean isOpenClick() {
    return true;
  }

  @Override
  public boolean isItemView(Object entity, int position) {
    return entity instanceof String;
  }

  @Override
  public int getSpanSize() {
    return 2;
  }

  @Override
  public void convert(RViewHolder holder, Object entity, int position, int itemCount) {
    String title = (String) entity;
    // The divider is hidden only at position 0, so the first heading shows none.
    holder.setText(R.id.tv_category, title)
        .setVisible(R.id.view_divider, position != 0)
         .setOnClickListener(R.id.tv_more);
  }
}
