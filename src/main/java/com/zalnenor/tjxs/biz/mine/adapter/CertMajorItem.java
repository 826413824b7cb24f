/*
 * Header row for a certificate group in a mixed list, used only for CertificateBean entries. Its
 * arrow and bottom divider show whether the group is open. Open shows the up arrow and hides the
 * divider. Closed shows the plain arrow and the divider.
 */
package com.zalnenor.tjxs.biz.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.CertificateBean;

public class CertMajorItem extends BaseRViewItem<Object> {
    @BindView(R.id.tv_cert_name)
    TextView tvCertName;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_bottom_line)
    View tvBottomLine;

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof CertificateBean;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_cert_major;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        CertificateBean bean = (CertificateBean) entity;
        tvCertName.setText(bean.getName());

        // Both branches set both views, because a recycled row may still show the other state.
        if (bean.isOpen()) {
            tvBottomLine.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.nav_filter_arrow_up);
        } else {
            tvBottomLine.setVisibility(View.VISIBLE);
            ivArrow.setImageResource(R.drawable.nav_filter_arrow);
        }

    }
}
