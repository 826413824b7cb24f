// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout; not served for the support
// library, the served 2.x kernel is AndroidX): a plain ViewGroup around one content view with a
// text header and footer. Pulling down at the top refreshes, pulling up at the end or scrolling a
// RecyclerView to its end loads more; autoRefresh() opens the header and calls the listener.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private final int mTouchSlop;
    private final int mHeaderHeight;
    private final Header mHeader;
    private final TextView mFooter;
    private View mContent;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore;
    private boolean mManualLoadMore;
    private boolean mNoMoreData;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private SimpleMultiPurposeListener mMultiListener;
    private float mDownY;
    private int mOffset;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && mState == RefreshState.None && canLoadMore() && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = (int) (60 * getResources().getDisplayMetrics().density);
        mHeader = new Header(context);
        mFooter = new TextView(context);
        for (TextView view : new TextView[]{mHeader, mFooter}) {
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.parseColor("#666666"));
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
        }
        updateTexts();
    }

    /** The classic text header; it is what SimpleMultiPurposeListener.onHeaderMoving gets. */
    private static class Header extends TextView implements RefreshHeader {
        Header(Context context) {
            super(context);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            // Only one XML child is used, as content; the library takes extra children as its
            // header and footer, while here the built-in text header and footer are always used.
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                setContent(child);
                break;
            }
        }
    }

    private void setContent(View content) {
        if (mContent instanceof RecyclerView) {
            ((RecyclerView) mContent).removeOnScrollListener(mScrollListener);
        }
        mContent = content;
        mContent.setTranslationY(mOffset);
        if (mContent instanceof RecyclerView) {
            ((RecyclerView) mContent).addOnScrollListener(mScrollListener);
        }
    }

    /** Puts another view in the content's place (an empty or error page, and back). */
    public void setRefreshContent(View content) {
        if (mContent != null) {
            removeView(mContent);
        }
        addView(content);
        setContent(content);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (mContent != null) {
            measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
            width = mContent.getMeasuredWidth();
            height = mContent.getMeasuredHeight();
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int w = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY);
        mHeader.measure(w, h);
        mFooter.measure(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (mContent != null) {
            mContent.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + mContent.getMeasuredWidth(), getPaddingTop() + mContent.getMeasuredHeight());
        }
        mHeader.layout(0, -mHeaderHeight, width, 0);
        mFooter.layout(0, height, width, height + mHeaderHeight);
    }

    // ---- gestures ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev.getY());
            default:
                return isDragging();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isDragging() || startDrag(ev.getY())) {
                    drag(ev.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    private boolean isDragging() {
        return mState == RefreshState.PullDownToRefresh || mState == RefreshState.ReleaseToRefresh
                || mState == RefreshState.PullUpToLoad || mState == RefreshState.ReleaseToLoad;
    }

    /** Starts a pull when the finger moved past the slop and the content can't scroll that way. */
    private boolean startDrag(float y) {
        if (isDragging()) {
            return true;
        }
        if (mState != RefreshState.None || mContent == null) {
            return false;
        }
        float dy = y - mDownY;
        if (dy > mTouchSlop && mEnableRefresh && !mContent.canScrollVertically(-1)) {
            mState = RefreshState.PullDownToRefresh;
        } else if (dy < -mTouchSlop && canLoadMore() && !mContent.canScrollVertically(1)) {
            mState = RefreshState.PullUpToLoad;
        } else {
            return false;
        }
        mDownY = y;
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    private void drag(float y) {
        int max = mHeaderHeight * 2;
        // Pull distance is a linear half of finger travel, capped at twice the header height, not
        // the library's damped curve; 300 px of travel with a 180 px header gives offset 150,
        // still PullDownToRefresh.
        int offset = (int) ((y - mDownY) / 2);
        if (mState == RefreshState.PullDownToRefresh || mState == RefreshState.ReleaseToRefresh) {
            offset = Math.max(0, Math.min(max, offset));
            mState = offset >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh;
        } else {
            offset = Math.min(0, Math.max(-max, offset));
            mState = -offset >= mHeaderHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad;
        }
        setOffset(offset, true);
    }

    private void release() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else if (isDragging()) {
            mState = RefreshState.None;
            setOffset(0, false);
        }
    }

    private void setOffset(int offset, boolean dragging) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
        updateTexts();
        // Only header moves reach the multi-purpose listener here; the library also reports footer
        // moves and state changes to it.
        if (mMultiListener != null && offset >= 0) {
            mMultiListener.onHeaderMoving(mHeader, dragging, offset / (float) mHeaderHeight, offset,
                    mHeaderHeight, mHeaderHeight * 2);
        }
    }

    private void updateTexts() {
        mHeader.setText(mState == RefreshState.Refreshing ? "正在刷新..."
                : mState == RefreshState.ReleaseToRefresh ? "释放立即刷新" : "下拉可以刷新");
        mFooter.setText(mState == RefreshState.Loading ? "正在加载..."
                : mState == RefreshState.ReleaseToLoad ? "释放立即加载" : "上拉加载更多");
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && !mNoMoreData;
    }

    // ---- refresh and load more ----

    private void startRefresh() {
        mState = RefreshState.Refreshing;
        mNoMoreData = false;
        setOffset(mHeaderHeight, false);
        // The multi-purpose listener gets onRefresh only when no refresh listener is set, whereas
        // the library calls both.
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else if (mMultiListener != null) {
            mMultiListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mState = RefreshState.Loading;
        setOffset(-mHeaderHeight, false);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        } else if (mMultiListener != null) {
            mMultiListener.onLoadMore(this);
        }
    }

    /** Opens the header and refreshes, once the layout is idle and attached. */
    public void autoRefresh() {
        // Offsets jump here without animation, both on opening and on finishing, where the library
        // animates them; this autoRefresh also returns nothing instead of the library's boolean.
        post(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.None && mEnableRefresh) {
                    startRefresh();
                }
            }
        });
    }

    @Override
    public void finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            mState = RefreshState.None;
            setOffset(0, false);
        }
    }

    @Override
    public void finishLoadMore() {
        if (mState == RefreshState.Loading) {
            mState = RefreshState.None;
            setOffset(0, false);
        }
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        // The footer text does not switch to the library classic footer's no-more-data message;
        // the flag only stops loading until the next refresh clears it.
        mNoMoreData = true;
    }

    public RefreshState getState() {
        return mState;
    }

    /**
     * These setters return void, unlike the library's, which return the layout for chaining.
     */
    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    /** A load-more listener turns load more on unless setEnableLoadMore decided it. */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        // A null listener also turns load more on here; the library does so only for a non-null
        // one.
        mEnableLoadMore = mEnableLoadMore || !mManualLoadMore;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
    }

    public void setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        mMultiListener = listener;
        mEnableLoadMore = mEnableLoadMore || !mManualLoadMore;
    }
}
