/*
 * Row for an added certificate, showing the part of its name after a "#" in a clickable right-hand
 * label. The left-hand label shows only on the first row.
 */
package com.zalnenor.tjxs.biz.mine.adapter;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.CertificateAddedResponse;

public class ImproveDataItem extends BaseRViewItem<CertificateAddedResponse> {


    @Override
    public int getItemLayout() {
        return R.layout.item_improve_data;
    }

    @Override
    public void convert(RViewHolder holder, CertificateAddedResponse entity, int position, int itemSize) {
        // The setters chain on the holder. setVisible shows tv_left only at position 0 and hides
        // it on every other row.
        holder.setText(R.id.tv_right,getCertName(entity.getCertName()))
                .setOnClickListener(R.id.tv_right).setVisible(R.id.tv_left,position==0);
    }

    /**
     * Returns the text after the first "#". "A#B" gives "B", "A#" gives "", and text with no "#"
     * gives "". A null str throws NullPointerException.
     */
    private String getCertName(String str) {
        int index = str.indexOf("#");
        String name = "";
        if (index != -1 && index < str.length()) {
            name = str.substring(index + 1);
        }
        return name;
    }
}
