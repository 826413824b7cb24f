/*
 * Card row for an added certificate, showing a background picture, a round icon, the certificate
 * name and its category. The context given at construction is used for every image load and clear
 * in convert.
 */
package com.zalnenor.tjxs.biz.mine.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.CertificateAddedResponse;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;

public class CertItem extends BaseRViewItem<CertificateAddedResponse> {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_cert_name)
    TextView tvCertName;
    @BindView(R.id.tv_cert_type)
    TextView tvCertType;

    /**
     * Passed to ImageLoader and Glide on each bind, and held for the item's lifetime.
     */
    private Context mContext;

    public CertItem(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_cert;
    }

    @Override
    public void convert(RViewHolder holder, CertificateAddedResponse entity, int position, int itemSize) {
        // A null image skips loading and clears the row's earlier image or pending load. Both images
        // are optional.
        if (entity.getBgImg() != null) {
            // Reads the background URL through getDefaultX on the image bean. The icon below takes
            // the same path but goes through loadCircle.
            ImageLoader.loadFit(mContext, entity.getBgImg().getDefaultX(), ivBg);
        } else {
            Glide.with(mContext).clear(ivBg);
        }

        if (entity.getIconImg() != null) {
            ImageLoader.loadCircle(mContext, entity.getIconImg().getDefaultX(), ivIcon);
        } else {
            Glide.with(mContext).clear(ivIcon);
        }

        // Name and category are set on every bind, so a null value shows as empty text and never
        // leaves a recycled row's old text.
        tvCertName.setText(entity.getCertName());
        tvCertType.setText(entity.getCategoryName());
    }

}
