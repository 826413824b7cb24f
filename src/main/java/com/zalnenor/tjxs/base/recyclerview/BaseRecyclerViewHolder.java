/*
 * Base view holder that fills its annotated views with ButterKnife and forwards click and long
 * click on a chosen view to listeners stored on its BaseRecyclerAdapter. Both helpers work out the
 * row position when the event fires, through getRealPosition. A listener runs only when that
 * position is valid, the adapter's item list is non-empty and the listener is set, and it receives
 * the view, the position and that position's data.
 */
package com.zalnenor.tjxs.base.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 功能：recyclerView 条目基类
 */

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    private BaseRecyclerAdapter adapter;

    public BaseRecyclerViewHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.adapter = adapter;
    }

    public void setOnClickListener(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRealPosition() != RecyclerView.NO_POSITION) {
                    if (adapter.items != null && adapter.items.size() > 0) {
                        if (adapter.mListener != null) {
                            adapter.mListener.onItemClick(v, getRealPosition(), adapter.getData(getRealPosition()));
                        }
                    }
                }
            }
        });
    }

    public void setOnLongClickListener(View view) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (getRealPosition() != RecyclerView.NO_POSITION) {
                    if (adapter.items != null && adapter.items.size() > 0) {
                        if (adapter.mLongListener != null) {
                            adapter.mLongListener.onItemLongClick(v, getRealPosition(), adapter.getData(getRealPosition()));
                        }
                    }
                }
                // Consumes the long press even when no listener runs, so no plain click follows
                // it.
                return true;
            }
        });
    }


    public int getRealPosition() {
        int pos = getAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) {
            // Falls back to the older layout-based position while the adapter position is unknown;
            // the result can still be NO_POSITION.
            pos = getPosition();
        }
        return pos;
    }
}
