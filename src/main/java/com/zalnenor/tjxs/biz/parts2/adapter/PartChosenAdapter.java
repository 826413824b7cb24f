/*
 * Shows a mixed list of group-title strings and PartBean rows, each part row carrying a
 * PartNumberView for its count. When a count changes, the listener set in onBind writes it into
 * the bean, saves or deletes it through PartDao if autoSave is on, then calls
 * onPartCountChangeListener. The number view is itself the EditText's text watcher; it is added in
 * onViewAttachedToWindow and removed in onViewDetachedFromWindow, so rows scrolled off screen stop
 * reacting to text. inputMinValue and autoSetMin are copied into each number view at bind time, so
 * they should be set before the list is shown.
 */
package com.zalnenor.tjxs.biz.parts2.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs.dao.entity.PartBean;
import com.zalnenor.tjxs.dao.impl.PartDao;
import com.zalnenor.tjxs.dao.impl.UserMgr;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.widget.PartNumberView;

/**
 * 配件选择：条目样式 1 为分组标题（String），0 为配件（PartBean）及数量调节。
 * autoSave 时数量一改即存入 PartDao（0 则删除），再通知 onPartChange
 */
public class PartChosenAdapter extends BaseRecyclerAdapter implements PartNumberView.onValueBorderListener {

    /**
     * Only view type 1 gets the title layout; every other view type is built as a part row.
     */
    private static final int TYPE_TITLE = 1;

    private boolean autoSave;
    private long orderNo;
    /**
     * Passed unchanged, together with the part's remote flag, to PartDao on both save and lookup.
     */
    private int use;
    /**
     * Stays 0 until setInputMinValue is called.
     */
    private int inputMinValue;
    private boolean autoSetMin;
    private onPartCountChangeListener onPartCountChangeListener;

    public PartChosenAdapter(Context context, boolean autoSave, long orderNo, int use) {
        super(context);
        this.autoSave = autoSave;
        this.orderNo = orderNo;
        this.use = use;
    }

    /**
     * Reaches visible rows only on their next bind; already bound number views keep the old
     * minimum until then.
     */
    public void setInputMinValue(int inputMinValue) {
        this.inputMinValue = inputMinValue;
    }

    public void setAutoSetMin(boolean autoSetMin) {
        this.autoSetMin = autoSetMin;
    }

    public void setOnPartCountChangeListener(onPartCountChangeListener onPartCountChangeListener) {
        this.onPartCountChangeListener = onPartCountChangeListener;
    }

    /**
     * 输入框的 TextWatcher 只在条目显示时挂上，与 onViewDetachedFromWindow 成对
     */
    @Override
    public void onViewAttachedToWindow(@NonNull BaseRecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof PartViewHolder) {
            PartNumberView numberView = ((PartViewHolder) holder).numberView;
            numberView.getEditText().addTextChangedListener(numberView);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseRecyclerViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof PartViewHolder) {
            PartNumberView numberView = ((PartViewHolder) holder).numberView;
            numberView.getEditText().removeTextChangedListener(numberView);
        }
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new TitleViewHolder(getItemView(R.layout.item_part_chosen_title, parent), this);
        }
        return new PartViewHolder(getItemView(R.layout.item_part_chosen, parent), this);
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).tv_title.setText((String) items.get(position).getData());
            return;
        }
        PartViewHolder partViewHolder = (PartViewHolder) holder;
        final PartBean bean = (PartBean) items.get(position).getData();
        partViewHolder.tv_name.setText(bean.getName());
        StringBuilder detail = new StringBuilder();
        // Joins the non-empty names in this fixed order with a dash; enterprise "X", empty major,
        // minor "Y" and empty category give "X—Y".
        for (String name : new String[]{bean.getEntName(), bean.getMajorName(), bean.getMinorName(), bean.getCategoryName()}) {
            if (!TextUtils.isEmpty(name)) {
                detail.append(detail.length() > 0 ? "—" : "").append(name);
            }
        }
        partViewHolder.tv_detail.setText(detail);
        // The detail line is hidden when all four names are empty.
        partViewHolder.tv_detail.setVisibility(detail.length() > 0 ? View.VISIBLE : View.GONE);

        PartNumberView numberView = partViewHolder.numberView;
        // 先去掉旧条目的监听，避免回填数值时写到别的配件上
        numberView.setOnValueChangeListener(null);
        // Applied while the change listener is null, so any value change these setters cause
        // reaches no listener.
        numberView.setMinValue(inputMinValue);
        numberView.setAutoSetMin(autoSetMin);
        // 数值未变时不回填，免得刷新列表时打断正在输入的内容
        if (numberView.getValue() != bean.getCount()) {
            numberView.setValue(bean.getCount());
        }
        // The adapter itself receives border events; only reaching the maximum gives feedback.
        numberView.setOnValueBorderListener(this);
        // bean is captured per bind, so this listener updates the part last bound to this view and
        // is replaced on every rebind.
        numberView.setOnValueChangeListener(new PartNumberView.onValueChangeListener() {
            @Override
            public void onValueChange(int value) {
                // A value equal to the stored count is ignored, so re-entering the same number
                // neither saves nor notifies.
                if (value == bean.getCount()) {
                    return;
                }
                // The bean is updated even when autoSave is off, so a caller can read current
                // counts from the items.
                bean.setCount(value);
                if (autoSave) {
                    savePart(bean);
                }
                if (onPartCountChangeListener != null) {
                    onPartCountChangeListener.onPartChange();
                }
            }
        });
    }

    /**
     * A positive count stamps the order number and current user id on the bean and saves it; zero
     * or less looks up the stored part by idx, orderNo, remote flag and use and deletes it if
     * found, so a count dropped to 0 leaves storage.
     */
    private void savePart(PartBean bean) {
        if (bean.getCount() > 0) {
            bean.setOrderNo(orderNo);
            bean.setUid(UserMgr.getInstance().getUser().getUid());
            PartDao.getInstance().savePart(bean, bean.getRemote(), use);
        } else {
            PartBean part = PartDao.getInstance().findById(bean.getIdx(), orderNo, bean.getRemote(), use);
            if (part != null) {
                part.delete();
            }
        }
    }

    @Override
    public void outOfMinValue(int minValue) {

    }

    @Override
    public void outOfMaxValue(int maxValue) {
        TjxsLib.showToast("已到达最大值");
    }

    /**
     * Called after each accepted count change, after any save or delete has run.
     */
    public interface onPartCountChangeListener {
        void onPartChange();
    }

    class TitleViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;

        TitleViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

    class PartViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_detail)
        TextView tv_detail;
        @BindView(R.id.numberView)
        PartNumberView numberView;

        PartViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
