/*
 * Base adapter whose view type at each position is the type stored in that item's
 * BaseRecyclerData. The RecyclerView callbacks delegate to the subclass's onCreate and onBind,
 * which receive that type and position. The item list is held by reference. setData and addData
 * both trigger a full refresh. Click listener fields are package-visible so that subclasses in
 * this package can fire them.
 */
package com.zalnenor.tjxs.base.recyclerview;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：recyclerView adapter基类，条目样式取自 BaseRecyclerData.getType()
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    protected Context mContext;
    protected List<BaseRecyclerData> items;
    OnItemClickListener mListener;
    OnItemLongClickListener mLongListener;

    public BaseRecyclerAdapter(Context context) {
        this(context, new ArrayList<BaseRecyclerData>());
    }

    public BaseRecyclerAdapter(Context context, List<BaseRecyclerData> items) {
        this.mContext = context;
        // A null list becomes an empty one, so getItemCount never dereferences null.
        this.items = items == null ? new ArrayList<BaseRecyclerData>() : items;
    }

    protected abstract BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType);

    protected abstract void onBind(BaseRecyclerViewHolder holder, int position);

    protected View getItemView(@LayoutRes int layoutId, ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        onBind(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an item built as BaseRecyclerData(TYPE_EMPTY) reports TYPE_EMPTY, and
        // onCreate receives that value as viewType.
        return items.get(position).getType();
    }

    /**
     * 替换全部数据；传入的列表直接持有，不复制
     */
    public void setData(List<BaseRecyclerData> data) {
        items = data == null ? new ArrayList<BaseRecyclerData>() : data;
        // A full refresh rebinds every visible row.
        notifyDataSetChanged();
    }

    public void addData(List<BaseRecyclerData> data) {
        items.addAll(data);
        // This is also a full refresh rather than a range insert, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public BaseRecyclerData getData(int position) {
        return items.get(position);
    }

    /**
     * Returns the live list; any change to it shows only after the next notify call.
     */
    public List<BaseRecyclerData> getData() {
        return items;
    }

    public List<BaseRecyclerData> getAllData() {
        return items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * T is the payload type of the clicked BaseRecyclerData.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, BaseRecyclerData<T> bean);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(View view, int position, BaseRecyclerData<T> bean);
    }
}
