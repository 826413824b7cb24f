/*
 * Child row in a mixed certificate list, used only for CertificateBean.ChildrenBean entries,
 * showing the child's name.
 */
package com.zalnenor.tjxs.biz.mine.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.CertificateBean;

public class CertSubItem extends BaseRViewItem<Object> {
    @BindView(R.id.tv_cert_name)
    TextView tvCertName;

    @Override
    public boolean isItemView(Object entity, int position) {
        // This type test guards the cast in convert. An entry of any other type would throw
        // ClassCastException there.
        return entity instanceof CertificateBean.ChildrenBean;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_cert_sub;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        CertificateBean.ChildrenBean bean = (CertificateBean.ChildrenBean) entity;
        tvCertName.setText(bean.getName());
    }
}
