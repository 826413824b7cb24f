/*
 * Draws a copy of the nearest header-type item pinned over the top of a RecyclerView, and lets the
 * next header push it upward as it scrolls in. On each onDrawOver pass it searches outward from
 * the first visible position for the previous and the next item of the sticky view type. It
 * creates one view holder from the adapter the first time it is needed, and rebinds and
 * re-measures it only when the previous header's position changes. It then draws that view shifted
 * up by its overlap with the next header. The layout manager must be a LinearLayoutManager,
 * because it is cast without a check.
 */
package com.zalnenor.tjxs.widget;

import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class StickyItemDecoration extends RecyclerView.ItemDecoration{
    private int mStickyItemViewMarginTop; // 悬浮item向上滑动的位移
    private int mStickyItemViewHeight; // 悬浮item布局的高度
    private View mStickyItemView;// 悬浮item的view
    private RecyclerView.ViewHolder mViewHolder; //悬浮itemviewholder
    private int mStickyViewType;//悬浮item的viewType
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Position last bound into the sticky holder. The starting value of -1 makes the first frame
     * that has a header always bind, and the comparison below keeps onBindViewHolder from running
     * on every frame.
     */
    private int temp = -1;
    public StickyItemDecoration(int stickyViewType) {
        this.mStickyViewType = stickyViewType;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Fetched on every pass, so the two finders below use whatever layout manager is current.
        this.mLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int beforeStickyPosition = findBeforeStickyItemPosition(parent);
        int nextStickyPosition = findNextStickyItemPosition(parent);
        // When no sticky-type item lies at or above the first visible position, nothing is drawn.
        if (beforeStickyPosition != -1) {
            getStickyViewHolder(parent);
            if(beforeStickyPosition != temp){
                bindDataForStickyView(beforeStickyPosition, parent.getMeasuredWidth());
                temp = beforeStickyPosition;
            }
            if (nextStickyPosition != -1) {
                View view = mLayoutManager.findViewByPosition(nextStickyPosition);
                // Example: a header height of 48 px with the next header's top at 30 px gives a
                // margin of 18, so the pinned copy's bottom edge meets the next header's top. The
                // height compared here is the one measured at the last bind.
                if (view != null && (view.getTop() < mStickyItemViewHeight)) {
                    mStickyItemViewMarginTop = mStickyItemViewHeight - view.getTop();
                } else {
                    mStickyItemViewMarginTop = 0;
                }
            } else {
                mStickyItemViewMarginTop = 0;
            }
            drawStickyItemView(c);
        }
    }

    /**
     * 查找前一个悬浮的position
     */
    private int findBeforeStickyItemPosition(RecyclerView parent) {
        int firstVisibleItemPos = mLayoutManager
                .findFirstVisibleItemPosition();
        int itemCount =parent.getAdapter().getItemCount();
        if(itemCount >= firstVisibleItemPos){
            for (int i = firstVisibleItemPos; i >= 0; i--) {
                if (mStickyViewType == parent.getAdapter().getItemViewType(i)) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    /**
     * 查找下一个悬浮的position
     */
    private int findNextStickyItemPosition(RecyclerView parent) {
        int firstVisibleItemPos =mLayoutManager
                .findFirstVisibleItemPosition();
        int itemCount =parent.getAdapter().getItemCount();
        if(itemCount >= firstVisibleItemPos){
            for (int i = firstVisibleItemPos + 1; i < itemCount; i++) {
                if (mStickyViewType == parent.getAdapter().getItemViewType(i)) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    /**
     * 获得悬浮的item view
     */
    private void getStickyViewHolder(RecyclerView recyclerView) {
        if(mViewHolder == null){
            this.mAdapter = recyclerView.getAdapter();
            mViewHolder = mAdapter.onCreateViewHolder(recyclerView,mStickyViewType);
            this.mStickyItemView = mViewHolder.itemView;
        }
    }

    /**
     * 绑定数据
     */
    private void bindDataForStickyView(int pos,int parentWidth){
        if(mAdapter != null && mViewHolder != null){
            mAdapter.onBindViewHolder(mViewHolder,pos);
            measureLayoutStickyItemView(parentWidth);
            this.mStickyItemViewHeight = mViewHolder.itemView.getMeasuredHeight();
        }
    }
    /**
     * 测量布局悬浮的item view
     */
    private void measureLayoutStickyItemView(int parentWidth) {
        if (mStickyItemView != null) {
            // Measures only while a layout is requested, which holds for a freshly created view
            // and after binding changes content that requests layout; otherwise the previous size
            // is kept.
            if(mStickyItemView.isLayoutRequested()){
                //设置宽度为父控件的宽度
                int widthSpec = View.MeasureSpec.makeMeasureSpec(parentWidth,
                        View.MeasureSpec.EXACTLY);
                int heightSpec;
                ViewGroup.LayoutParams layoutParams = mStickyItemView.getLayoutParams();
                if(layoutParams != null && layoutParams.height>0){
                    //设置高度为layoutparams 的高度
                    heightSpec = View.MeasureSpec.makeMeasureSpec(
                            layoutParams.height, View.MeasureSpec.EXACTLY);
                }else{
                    //设置高度为自适应(WRAP_CONTENT)
                    heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                }
                //通知控件执行测量
                //注意该方法执行完以后getMeasuredWidth()系列方法就可以获得值了
                mStickyItemView.measure(widthSpec, heightSpec);
                //测量完毕后，必须执行布局
                mStickyItemView.layout(0, 0, mStickyItemView.getMeasuredWidth(),
                        mStickyItemView.getMeasuredHeight());
            }

        }
    }
    /**
     * 画悬浮item view
     */
    private void drawStickyItemView(Canvas canvas) {
        if (mStickyItemView != null) {
            //保存当前canvas
            int count = canvas.save();
            //将坐标原点向上移动mStickyItemViewMarginTop
            canvas.translate(0, -mStickyItemViewMarginTop);
            //绘制布局到canvas 中
            mStickyItemView.draw(canvas);
            //还原到原来的canvas位置
            canvas.restoreToCount(count);
        }
    }
}
