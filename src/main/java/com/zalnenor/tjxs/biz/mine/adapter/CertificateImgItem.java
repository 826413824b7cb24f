/*
 * Thumbnail row for a certificate image, with an optional delete button. convert loads the image
 * from its URL and shows the delete icon only when the bean's flag asks for it. It also registers
 * the icon with the holder's click handling.
 */
package com.zalnenor.tjxs.biz.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.CertificateImgBean;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;

public class CertificateImgItem extends BaseRViewItem<CertificateImgBean> {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    private Context mContext;

    public CertificateImgItem(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_certificate_img;
    }

    @Override
    public void convert(RViewHolder holder, CertificateImgBean entity, int position, int itemSize) {
        ImageLoader.load(mContext, entity.getUrl(), ivImg);
        // GONE rather than INVISIBLE, so a hidden icon takes up no space.
        ivDelete.setVisibility(entity.isShowDelete() ? View.VISIBLE : View.GONE);

        // Registered even when hidden, since a view that is gone receives no taps.
        holder.setOnClickListener(ivDelete);
    }

}
