/*
 * Generic RecyclerView adapter that holds a list of data items and hands each row's layout,
 * binding, click setup and grid span to RViewItem kinds kept in an AdapterHelper. getItemViewType
 * gets a key from the helper, and onCreateViewHolder maps it back to a kind to inflate its layout.
 * If that kind opens clicks, it attaches whole-row handlers. onBindViewHolder lets the helper pick
 * and run the matching kind's convert. Listeners must be set before rows are created, because
 * handlers are attached only at creation and only for listeners that exist then.
 */
package com.zalnenor.tjxs.base.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：RecyclerView适配器
 */
@SuppressWarnings({"WeakerAccess", "unused", "SameParameterValue"})
public class RVAdapter<T> extends RecyclerView.Adapter<RViewHolder> {

    protected List<T> datas;
    // A value of -1 means nothing is chosen; the value is only stored and returned, and binding
    // never reads it.
    private int singleChosenPosition = -1;

    private AdapterHelper<T> helper;

    public RVAdapter() {
        datas = new ArrayList<>();
        helper = new AdapterHelper<>();
    }

    public RVAdapter(List<T> datas) {
        // A null list becomes an empty one; a given list is kept by reference, so outside changes
        // to it show after a notify.
        this.datas = datas == null ? new ArrayList<T>() : datas;
        helper = new AdapterHelper<>();
    }

    public RVAdapter(List<T> datas, RViewItem<T> item) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        helper = new AdapterHelper<>();
        addItemViewType(item);
    }

    @SafeVarargs
    public RVAdapter(RViewItem<T>... item) {
        datas = new ArrayList<>();
        helper = new AdapterHelper<>();
        for (RViewItem<T> rvi : item) {
            addItemViewType(rvi);
        }
    }


    public void addItemViewType(RViewItem<T> item) {
        helper.addItemViewType(item);
    }

    @NonNull
    @Override
    public RViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is a helper key, or 0 from the base class when there is only one kind, which is
        // that kind's key.
        RViewItem<T> rView = helper.getRView(viewType);
        int itemLayout = rView.getItemLayout();
        // The holder gets a back reference to this adapter before click handlers are attached.
        RViewHolder rViewHolder = RViewHolder.createRViewHolder(parent.getContext(), parent, itemLayout);
        rViewHolder.setAdapter(this);
        if (rView.isOpenClick()) {
            bindViewClickListener(rViewHolder);
        }
        return rViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RViewHolder holder, int position) {
        convert(holder, position);
    }

    private void convert(RViewHolder holder, int position) {
        helper.convert(holder, datas.get(position), position, getDatas().size());
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With one kind, isItemView is never asked and type 0 is used, so that kind renders every
        // row.
        return helper.getItemViewTypeCount() > 1 ? helper.getItemViewType(datas.get(position), position) : super.getItemViewType(position);
    }

    private void bindViewClickListener(RViewHolder holder) {
        if (getOnItemClickListener() != null) {
            final View view = holder.getmConvertView();
            if (view == null) {
                return;
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, so rows moved by later inserts
                    // or removals report their current place.
                    getOnItemClickListener().onItemClick(RVAdapter.this, view, holder.getLayoutPosition());
                }
            });
        }
        if (getOnItemLongClickListener() != null) {
            final View view = holder.getmConvertView();
            if (view == null) {
                // Returning here also skips the click setup above, but both branches test the same
                // view.
                return;
            }
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    getOnItemLongClickListener().onItemLongClick(RVAdapter.this, view, holder.getLayoutPosition());
                    return true;
                }
            });
        }
    }

    public List<T> getDatas() {
        return datas == null ? new ArrayList<T>() : datas;
    }

    public T getData(int position) {
        return datas == null ? null : datas.get(position);
    }

    public void setDatas(List<T> datas) {
        // Unlike the constructors, this stores a null list as given; getItemCount then gives 0 and
        // getDatas a new empty list.
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        // Appends to the stored list itself, then redraws every row instead of notifying only the
        // inserted range.
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public int getSingleChosenPosition() {
        return singleChosenPosition;
    }

    public void setSingleChosenPosition(int singleChosenPosition) {
        this.singleChosenPosition = singleChosenPosition;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = (GridLayoutManager) manager;
            // Replaces any lookup already on the grid. Each row spans what its kind returns, so on
            // a 2-span grid a kind returning 2 fills a whole line. Unlike getItemViewType, this
            // always asks the helper, even when only one kind is registered.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int itemViewType = helper.getItemViewType(datas.get(position), position);
                    RViewItem<T> rView = helper.getRView(itemViewType);
                    return rView.getSpanSize();
                }
            });
        }
    }


    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    private OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(RVAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(RVAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(RVAdapter adapter, View view, int position);
    }
}
