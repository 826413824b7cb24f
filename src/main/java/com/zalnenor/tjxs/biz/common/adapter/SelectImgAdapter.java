/*
 * Backs a multi-image picker grid with three row kinds: a TYPE_ADD button, one TYPE_IMG row per
 * chosen image, and a TYPE_COUNT caption. When attached to a RecyclerView that uses a
 * GridLayoutManager, it installs a span lookup that reads mSpanCounts, so each type can take its
 * own width. Image rows report taps through the base holder's click handling and long presses
 * through OnItemLongClickListener. The count row recounts the image rows each time it is bound.
 */
package com.zalnenor.tjxs.biz.common.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.entity.LocalMedia;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerTypeSpanCount;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;

import java.util.List;

/**
 * 多图选择（类型 1：添加图片，2：图片，3：图片计数器）
 */
public class SelectImgAdapter extends BaseRecyclerAdapter {

    public final static int TYPE_ADD = 1;
    public final static int TYPE_IMG = 2;
    public final static int TYPE_COUNT = 3;

    private boolean isTakePicture;
    /**
     * Starts empty so the span lookup works before setSpanCountList is called, giving every row
     * one column.
     */
    private BaseRecyclerTypeSpanCount[] mSpanCounts = new BaseRecyclerTypeSpanCount[0];
    private OnItemLongClickListener mLongClickListener;

    public SelectImgAdapter(Context mContext, List<BaseRecyclerData> items) {
        super(mContext, items);
    }

    /**
     * 添加图片一项显示拍照图标
     */
    public void setTakePictureIcon(boolean takePicture) {
        this.isTakePicture = takePicture;
    }

    /**
     * 网格中各条目样式所占列数，未列出的占 1 列
     */
    public void setSpanCountList(BaseRecyclerTypeSpanCount... spanCounts) {
        // Replaces the whole array. The lookup reads this field on every call, so a change made
        // after attaching applies the next time spans are computed.
        this.mSpanCounts = spanCounts;
    }

    public void setListener(OnItemLongClickListener listener) {
        this.mLongClickListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The layout manager must already be set on the RecyclerView when the adapter is attached.
        // Any other kind of manager, or one set later, gets no lookup.
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    // The first matching entry wins. With entries TYPE_ADD to 4 and TYPE_COUNT to
                    // 4 in a 4-column grid, the add button and the caption each fill a row, while
                    // each image takes one column.
                    for (BaseRecyclerTypeSpanCount spanCount : mSpanCounts) {
                        if (spanCount.getType() == type) {
                            return spanCount.getSpanCount();
                        }
                    }
                    return 1;
                }
            });
        }
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder = null;
        switch (viewType) {
            case TYPE_ADD:
                AddViewHolder addHolder = new AddViewHolder(getItemView(R.layout.item_select_img_add, parent), this);
                addHolder.setOnClickListener(addHolder.iv_select);
                holder = addHolder;
                break;
            case TYPE_IMG:
                final ImgViewHolder imgHolder = new ImgViewHolder(getItemView(R.layout.item_select_img, parent), this);
                imgHolder.setOnClickListener(imgHolder.iv_img);
                // Returning true consumes the long press, so the click listener on the same view
                // does not also fire. The event is consumed even when no listener is set.
                imgHolder.iv_img.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (mLongClickListener != null) {
                            // The holder itself is passed along with its position, so the caller
                            // can act on the row's view and not only on its index.
                            mLongClickListener.onItemLongClick(imgHolder, imgHolder.getRealPosition());
                        }
                        return true;
                    }
                });
                holder = imgHolder;
                break;
            case TYPE_COUNT:
                holder = new CountViewHolder(getItemView(R.layout.item_select_img_count, parent), this);
                break;
        }
        return holder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_ADD:
                ((AddViewHolder) holder).iv_select.setImageResource(isTakePicture ? R.drawable.take_pic_plus : R.drawable.img_plus);
                break;
            case TYPE_IMG:
                Object data = items.get(position).getData();
                // 本地图片取压缩后的路径
                Object model = data instanceof LocalMedia ? ((LocalMedia) data).getCompressPath() : data;
                ImageLoader.load(mContext, model, ((ImgViewHolder) holder).iv_img);
                break;
            case TYPE_COUNT:
                int count = 0;
                // Only TYPE_IMG rows are counted, so the add button and the caption itself are
                // excluded: an add row, three images and a caption give "已选择3张图片". The count runs
                // at bind time, so the caption changes only when its row is rebound after images
                // are added or removed.
                for (BaseRecyclerData item : items) {
                    if (item.getType() == TYPE_IMG) {
                        count++;
                    }
                }
                ((CountViewHolder) holder).tv_count.setText(String.format("已选择%d张图片，长按可拖动排序", count));
                break;
        }
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(RecyclerView.ViewHolder holder, int position);
    }

    class AddViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_select)
        ImageView iv_select;

        public AddViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

    class ImgViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_img)
        ImageView iv_img;

        public ImgViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

    class CountViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_count)
        TextView tv_count;

        public CountViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
