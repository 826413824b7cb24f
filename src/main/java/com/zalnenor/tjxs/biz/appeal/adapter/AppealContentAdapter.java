/*
 * Shows appeal contents as checkable rows, or as an empty placeholder row, and tracks which
 * contents the user has ticked. Selection lives in selectList and is matched by getId rather than
 * by object identity. setSelected stores the caller's list itself, not a copy, and redraws. onBind
 * checks each row's box from that list, and a tap on the row flips the box and adds or removes the
 * bean. getSelected sorts the list in place before returning it.
 */
package com.zalnenor.tjxs.biz.appeal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs.http.model.response.AppealContentsBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *  申诉内容
 */
public class AppealContentAdapter extends BaseRecyclerAdapter {

    /**
     * View types handled by onCreate and onBind; for any other type onCreate returns null.
     */
    public final static int TYPE_ITEM = 0x01;
    public final static int TYPE_EMPTY = 0x02;

    /**
     * Starts empty so isSelected and operSelected work before setSelected is ever called.
     */
    private ArrayList<AppealContentsBean> selectList = new ArrayList<>();

    public AppealContentAdapter(Context mContext, List<BaseRecyclerData> items) {
        super(mContext, items);
    }

    public void setSelected(ArrayList<AppealContentsBean> list) {
        this.selectList = list;
        notifyDataSetChanged();
    }

    public ArrayList<AppealContentsBean> getSelected() {
        // Sorting in place reorders the stored list as well, and it requires AppealContentsBean to
        // be Comparable.
        Collections.sort(selectList);
        return selectList;
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder = null;
        switch (viewType) {
            case TYPE_ITEM:
                holder = new ItemViewHolder(getItemView(R.layout.item_appeal_content, parent), this);
                break;
            case TYPE_EMPTY:
                holder = new EmptyViewHolder(getItemView(R.layout.item_appeal_content_empty, parent), this);
                break;
        }
        return holder;
    }

    @Override
    protected void onBind(final BaseRecyclerViewHolder holder, int position) {
        // Empty rows show only their static layout, so they need no binding.
        switch (holder.getItemViewType()) {
            case TYPE_ITEM:
                final AppealContentsBean bean = (AppealContentsBean) items.get(position).getData();
                final ItemViewHolder itemHolder = (ItemViewHolder) holder;
                // Hides the top spacer on the first row so that spacing appears only between rows.
                itemHolder.view_top.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                itemHolder.tv_text.setText(bean.getContent());
                // The checked state is recomputed on every bind because recycled holders still
                // carry the previous row's state.
                itemHolder.cb_select.setChecked(isSelected(bean));
                // The listener is replaced on each bind so that it captures the bean currently
                // shown in this holder.
                itemHolder.ll_sum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the row flips the box and mirrors the new state into selectList
                        // in the same step.
                        if (itemHolder.cb_select.isChecked()) {
                            itemHolder.cb_select.setChecked(false);
                            operSelected(false, bean);
                        } else {
                            itemHolder.cb_select.setChecked(true);
                            operSelected(true, bean);
                        }
                    }
                });
                break;
        }
    }

    /**
     * 操作复选框
     */
    private void operSelected(boolean isAdd, AppealContentsBean bean) {
        if (isAdd) {
            selectList.add(bean);
        } else {
            // Guards against a null or empty list before scanning it.
            if (selectList != null && selectList.size() > 0) {
                for (int i = 0; i < selectList.size(); i++) {
                    // Matching is by id, so a different object carrying the same id is still
                    // removed.
                    if (selectList.get(i).getId().equals(bean.getId())) {
                        selectList.remove(i);
                    }
                }
            }
        }
    }

    /**
     * Linear scan by id that stops at the first match; it returns false when selectList is empty.
     */
    private boolean isSelected(AppealContentsBean bean) {
        boolean is = false;
        for (AppealContentsBean model : selectList) {
            if (model.getId().equals(bean.getId())) {
                is = true;
                break;
            }
        }
        return is;
    }

    class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.view_top)
        View view_top;
        @BindView(R.id.ll_sum)
        LinearLayout ll_sum;
        @BindView(R.id.cb_select)
        CheckBox cb_select;
        @BindView(R.id.tv_text)
        TextView tv_text;

        public ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

    class EmptyViewHolder extends BaseRecyclerViewHolder {

        public EmptyViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
