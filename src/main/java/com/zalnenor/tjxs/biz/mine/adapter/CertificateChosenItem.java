/*
 * Row showing the name of one chosen sub-certificate in the item_certificate_chosen layout.
 */
package com.zalnenor.tjxs.biz.mine.adapter;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.CertificateBean;

public class CertificateChosenItem extends BaseRViewItem<CertificateBean.ChildrenBean> {

    @Override
    public int getItemLayout() {
        return R.layout.item_certificate_chosen;
    }

    @Override
    public void convert(RViewHolder holder, CertificateBean.ChildrenBean entity, int position, int itemSize) {
        // The text is set through the holder by view id, so this item needs no bound fields.
        holder.setText(R.id.tv_certificate, entity.getName());
    }

}
