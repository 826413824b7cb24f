/*
 * Keeps an editable list of tracking-number rows as plain strings and joins the non-blank ones
 * into one comma-separated string. Each row's text watcher writes typed text straight back into
 * items, so getExpressNoDatas reads what was typed without touching the views. changeNoData sets a
 * row's value from outside, such as a scan result, and rebinds that row. Row 0 shows the add
 * button and every later row the close button; clicks on add, close and scan are registered
 * through the base holder's setOnClickListener.
 */
package com.zalnenor.tjxs.biz.parts.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;

/**
 * 物流单号输入行：第一行可新增（iv_add），其余可删除（iv_close），iv_scan 扫码填入
 */
public class PartExpressNoAdapter extends BaseRecyclerAdapter {

    public PartExpressNoAdapter(Context context) {
        super(context);
        // The list opens with one empty input row, which is the row that carries the add button.
        items.add(new BaseRecyclerData<>(""));
    }

    public void addNewItem() {
        items.add(new BaseRecyclerData<>(""));
        // Only the new last row is announced, since the rows before it keep their positions.
        notifyItemInserted(items.size() - 1);
    }

    public void deleteItem(int position) {
        items.remove(position);
        // A full refresh rather than a single removal: rows after the removed one shift down, and
        // a row that moves to position 0 must swap its close button for the add button, which
        // onBind picks by position.
        notifyDataSetChanged();
    }

    public void changeNoData(String no, int position) {
        // A position at or past the end is ignored without error.
        if (position < items.size()) {
            items.set(position, new BaseRecyclerData<>(no));
            notifyItemChanged(position);
        }
    }

    /**
     * 非空单号，逗号分隔
     */
    public String getExpressNoDatas() {
        StringBuilder builder = new StringBuilder();
        for (BaseRecyclerData item : items) {
            // Each row holds a String from one of the writers above; it is trimmed before the
            // blank check, so rows "A1 ", "" and " B2" give "A1,B2".
            String no = ((String) item.getData()).trim();
            if (!TextUtils.isEmpty(no)) {
                // A comma goes only before the second and later kept numbers, so blank rows leave
                // no empty fields.
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(no);
            }
        }
        return builder.toString();
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        final ItemViewHolder itemViewHolder = new ItemViewHolder(getItemView(R.layout.item_express_no, parent), this);
        itemViewHolder.setOnClickListener(itemViewHolder.iv_add);
        itemViewHolder.setOnClickListener(itemViewHolder.iv_close);
        itemViewHolder.setOnClickListener(itemViewHolder.iv_scan);
        // 输入即写回该行数据
        itemViewHolder.et_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The holder is reused for different rows, so the row is resolved at the moment of
                // typing; NO_POSITION, which a holder reports while not bound to a row, is
                // skipped.
                int pos = itemViewHolder.getRealPosition();
                if (pos != RecyclerView.NO_POSITION && pos < items.size()) {
                    // The row is replaced without a notify call, so the EditText being typed in is
                    // not rebound mid-edit.
                    items.set(pos, new BaseRecyclerData<>(s.toString()));
                }
            }
        });
        return itemViewHolder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.iv_add.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        itemViewHolder.iv_close.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        itemViewHolder.et_no.setText((String) items.get(position).getData());
    }

    class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.et_no)
        EditText et_no;
        @BindView(R.id.iv_scan)
        ImageView iv_scan;
        @BindView(R.id.iv_add)
        ImageView iv_add;
        @BindView(R.id.iv_close)
        ImageView iv_close;

        ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
