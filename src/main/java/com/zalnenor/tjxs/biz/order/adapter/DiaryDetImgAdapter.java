/*
 * Shows a diary entry's images as a list with one image card per path and, when editing is allowed
 * and there are fewer than nine images, one add cell at the end. setData turns the path list into
 * typed entries. onCreate picks the layout and the tap target from the view type. onBind loads
 * each path into its card with rounded corners. The view-only flag is fixed at construction, so
 * whether the add cell appears depends only on that flag and the image count.
 */
package com.zalnenor.tjxs.biz.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志图片：图片（点击 cv_img）在前，可编辑且不足 9 张时末尾加添加图片格（点击 iv_add）
 */
public class DiaryDetImgAdapter extends BaseRecyclerAdapter {

    private static final int TYPE_ADD = 1;
    private static final int TYPE_IMG = 2;
    /**
     * Cap on images: with 9 paths the add cell is left out, and with 8 it is appended as the ninth
     * entry.
     */
    private static final int MAX_IMG = 9;

    private boolean mViewOnly;

    public DiaryDetImgAdapter(Context context, boolean viewOnly) {
        super(context);
        mViewOnly = viewOnly;
    }

    /**
     * 图片地址（网络地址或本地路径）
     */
    public void setData(ArrayList<String> imgs) {
        List<BaseRecyclerData> data = new ArrayList<>();
        if (imgs != null) {
            for (String img : imgs) {
                data.add(new BaseRecyclerData<>(img, TYPE_IMG));
            }
        }
        // The size check runs after the images are added, so a view-only adapter never gets an add
        // cell whatever the count, and a null list yields just the add cell when editing is
        // allowed.
        if (!mViewOnly && data.size() < MAX_IMG) {
            data.add(new BaseRecyclerData<String>(TYPE_ADD));
        }
        setData(data);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            AddViewHolder addViewHolder = new AddViewHolder(getItemView(R.layout.item_img_add, parent), this);
            addViewHolder.setOnClickListener(addViewHolder.iv_add);
            return addViewHolder;
        }
        ImgViewHolder imgViewHolder = new ImgViewHolder(getItemView(R.layout.item_img_card, parent), this);
        imgViewHolder.setOnClickListener(imgViewHolder.cv_img);
        return imgViewHolder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        if (holder instanceof ImgViewHolder) {
            ImgViewHolder imgViewHolder = (ImgViewHolder) holder;
            // The shared card layout has a close overlay, but no tap is registered on it in this
            // adapter, so it is hidden on every bind.
            imgViewHolder.fl_close.setVisibility(View.GONE);
            ImageLoader.loadRoundCorners(mContext, items.get(position).getData(), imgViewHolder.iv_img, 3);
        }
    }

    class ImgViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.cv_img)
        View cv_img;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.fl_close)
        View fl_close;

        ImgViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

    class AddViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_add)
        ImageView iv_add;

        AddViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
