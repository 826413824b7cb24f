/*
 * Describes the download-center row of a multi-type list. It claims any DownloadCenterDataBean
 * entry, spans two columns, shows the entry's name as the title, and registers the preview and
 * download areas for clicks through the holder.
 */
package com.zalnenor.tjxs.biz.train.lastversion.adapter;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.DownloadCenterDataBean;

public class TrainDownLoadView extends BaseRViewItem<Object> {
    @BindView(R.id.fl_download)
    FrameLayout fl_download;
    @BindView(R.id.ll_preview)
    LinearLayout ll_preview;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @Override
    public int getItemLayout() {
        return R.layout.train_download;
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        // Only DownloadCenterDataBean entries are claimed, which keeps the cast in convert valid.
        return entity instanceof DownloadCenterDataBean;
    }


    @Override
    public int getSpanSize() {
        return 2;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        DownloadCenterDataBean resourceBean = (DownloadCenterDataBean) entity;
        // The title is written through the view field rather than through the holder.
        tv_title.setText(resourceBean.getName());
        holder.setOnClickListener(ll_preview);
        holder.setOnClickListener(fl_download);
    }
}
