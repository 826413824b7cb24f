/*
 * Binds one download-center entry to a list row: getItemLayout names the row layout, and convert
 * puts the entry's name in the title and hands the preview and download areas to
 * holder.setOnClickListener so the two can be told apart when tapped.
 */
package com.zalnenor.tjxs.biz.train.adapter;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.DownloadCenterDataBean;

public class DownLoadCenterView extends BaseRViewItem<DownloadCenterDataBean> {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.ll_preview)
    LinearLayout ll_preview;
    @BindView(R.id.fl_download)
    FrameLayout fl_download;

    @Override
    public int getItemLayout() {
        return R.layout.item_download_center;
    }

    @Override
    public void convert(RViewHolder holder, DownloadCenterDataBean entity, int position, int itemSize) {
        tv_title.setText(entity.getName());
        holder.setOnClickListener(ll_preview);
        holder.setOnClickListener(fl_download);
    }

}
