/*
 * Adapter for a grid of picked LocalMedia images that keeps two derived lists in step with its
 * data. Compress paths containing "http" go into remoteImages as strings, and other non-empty
 * paths stay in localImages as LocalMedia. An observer registered in the constructor rebuilds both
 * lists after each full change, insert or removal notification. It then reports their combined
 * size to the optional listener.
 */
package com.zalnenor.tjxs.biz.parts.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.order.adapter.SelectImgItem;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PartAddAdapter extends RVAdapter<LocalMedia> {

    private onDataSizeChangeListener onDataSizeChangeListener;

    /**
     * Both lists are rebuilt from scratch by caculateData. They are not refreshed on item-changed
     * or item-moved notifications, because DataHelper overrides only three callbacks.
     */
    private List<String> remoteImages = new ArrayList<>();
    private List<LocalMedia> localImages = new ArrayList<>();

    public PartAddAdapter(Context mContext) {
        addItemViewType(new SelectImgItem(mContext));
        // Registering in the constructor means the derived lists follow every later notify call
        // without callers recomputing them.
        registerAdapterDataObserver(new DataHelper());
    }

    private class DataHelper extends RecyclerView.AdapterDataObserver {

        @Override
        public void onChanged() {
            super.onChanged();
            caculateData();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            caculateData();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            caculateData();
        }

    }

    /**
     * Example: one path containing http, one local file path, one empty path and one null entry
     * give 1 remote and 1 local image, and the listener receives 2. Empty paths and null entries
     * are dropped.
     */
    private void caculateData() {
        remoteImages.clear();
        localImages.clear();
        List<LocalMedia> selects = getDatas();
        // When getDatas returns null, both lists stay cleared and the listener is not called.
        if (selects != null) {
            for (LocalMedia image : selects) {
                if (image != null && image.getCompressPath() != null &&
                        image.getCompressPath().contains("http")) {
                    remoteImages.add(image.getCompressPath());
                } else if (image != null && !TextUtils.isEmpty(image.getCompressPath())) {
                    localImages.add(image);
                }
            }
            if (onDataSizeChangeListener != null) {
                onDataSizeChangeListener.onDataSizeChange(remoteImages.size() + localImages.size());
            }
        }
    }

    /**
     * 网络图片
     *
     * @return
     */
    public List<String> getRemoteImages() {
        // Returns the live list, which is cleared and refilled on the next data notification, so a
        // caller holding it sees it change.
        return remoteImages == null ? new ArrayList<String>() : remoteImages;
    }

    /**
     * 本地图片
     *
     * @return
     */
    public List<LocalMedia> getLocalImages() {
        return localImages == null ? new ArrayList<LocalMedia>() : localImages;
    }

    public void setOnDataSizeChangeListener(onDataSizeChangeListener onClearDataListener) {
        this.onDataSizeChangeListener = onClearDataListener;
    }

    public interface onDataSizeChangeListener {
        void onDataSizeChange(int num);
    }

}
