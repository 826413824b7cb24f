/*
 * Supplies the page views for an MZBanner carousel of BannerBean items. createView inflates one
 * image item and keeps its ImageView. onBind loads the banner's image into that view and, when the
 * banner has a positive href type, makes a tap open the banner's link through JumpUtil.
 */
package com.zalnenor.tjxs.biz.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.dao.entity.BannerBean;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;
import com.zalnenor.tjxs.utils.JumpUtil;
import com.zhouwei.mzbanner.holder.MZViewHolder;

public class HomePageBannerViewHolder implements MZViewHolder<BannerBean> {

    private ImageView iv_img;

    @Override
    public View createView(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_homepage_banner_item, null);
        iv_img = (ImageView) view.findViewById(R.id.iv_img);
        return view;
    }

    @Override
    public void onBind(final Context context, int position, final BannerBean data) {
        ImageLoader.load(context, data.getImage(), iv_img, 0);
        // A href type of zero or less adds no click listener, so such banners are display-only.
        if(data.getHrefType() > 0) {
            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JumpUtil.jumpHref(context, data.getHrefType(), data.getHref(), data.getTitle(), false);
                }
            });
        }
    }
}
