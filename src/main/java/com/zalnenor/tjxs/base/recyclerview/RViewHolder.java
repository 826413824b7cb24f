/*
 * Holder for RVAdapter rows that caches child views in a SparseArray keyed by view id and offers
 * chainable setters. Clicks on registered child views are forwarded to the adapter's
 * OnItemChildClickListener. The listener reads mAdapter only when a click happens, so setAdapter
 * must be called before any registered child is clicked.
 */
package com.zalnenor.tjxs.base.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 功能：RVAdapter 的条目，缓存子控件；子控件点击交给 adapter 的 OnItemChildClickListener
 */
public class RViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews = new SparseArray<>();
    private View mConvertView;
    private RVAdapter mAdapter;

    private RViewHolder(View itemView) {
        super(itemView);
        mConvertView = itemView;
    }

    public static RViewHolder createRViewHolder(Context context, ViewGroup parent, int layoutId) {
        // The constructor is private, so rows are made here, inflated without being attached to
        // the parent.
        return new RViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        // The first lookup for an id uses findViewById and later ones hit the cache; an id that is
        // not found caches null and is searched again next time.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so a wrong target type fails with ClassCastException at the
        // caller's assignment.
        return (V) view;
    }

    public View getmConvertView() {
        return mConvertView;
    }

    public void setAdapter(RVAdapter adapter) {
        mAdapter = adapter;
    }

    public RVAdapter getAdapter() {
        return mAdapter;
    }

    public RViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public RViewHolder setTextColor(int viewId, int color) {
        TextView tv = getView(viewId);
        tv.setTextColor(color);
        return this;
    }

    public RViewHolder setVisible(int viewId, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view takes no space.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public RViewHolder setOnClickListener(int viewId) {
        return setOnClickListener(getView(viewId));
    }

    public RViewHolder setOnClickListener(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter.getOnItemChildClickListener() != null) {
                    // getLayoutPosition is read at click time, so it reflects the row's current
                    // place in the list rather than its place when it was bound.
                    mAdapter.getOnItemChildClickListener().onItemChildClick(mAdapter, v, getLayoutPosition());
                }
            }
        });
        return this;
    }
}
