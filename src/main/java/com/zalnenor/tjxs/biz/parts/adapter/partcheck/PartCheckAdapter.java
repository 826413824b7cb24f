/*
 * Binds a mixed list of row beans to six row types and writes text typed into editable rows back
 * into the bound beans. Focus listeners record which field (focusViewID) and which adapter
 * position (pos) last gained focus. The adapter itself is the single TextWatcher for every
 * editable field, and afterTextChanged uses that pair to pick the bean and the setter. Watchers
 * are added when a row attaches and removed when it detaches. A reattached row that held focus
 * gets it back with the cursor at the end.
 */
package com.zalnenor.tjxs.biz.parts.adapter.partcheck;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.biz.parts.PartCheckDtlActivity;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;

public class PartCheckAdapter extends RVAdapter<Object> implements TextWatcher {

    /**
     * View id of the field that last gained focus. afterTextChanged switches on it to choose which
     * bean setter receives the text.
     */
    private int focusViewID;
    /**
     * Adapter position of the row that last gained focus; -1 means none yet, and afterTextChanged
     * ignores all text until a field has focused.
     */
    private int pos = -1;

    /**
     * The row types shown here each claim a bean by its class in isItemView, so the list can hold
     * beans of different classes.
     */
    public PartCheckAdapter(PartCheckDtlActivity mContext) {
        addItemViewType(new TitleItem());
        addItemViewType(new PartItem());
        addItemViewType(new RedTitleItem());
        addItemViewType(new SenderItem(mContext));
        addItemViewType(new LogisticsHistoryItem(mContext));
        addItemViewType(new LogisticsInputItem(mContext));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull final RViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        View view = holder.getmConvertView();
        // Captured once per attach; the focus listeners below report this value, not a position
        // read at focus time.
        final int position = holder.getAdapterPosition();
        // Rows are told apart by the id of their root view: ll_input rows carry et_no and et_mark,
        // ll_part rows carry et_remark.
        if (view.getId() == R.id.ll_input) {
            EditText etNo = (EditText) view.findViewById(R.id.et_no);
            EditText etMark = (EditText) view.findViewById(R.id.et_mark);
            etNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        focusViewID = v.getId();
                        pos = position;
                    }
                }
            });
            etMark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        focusViewID = v.getId();
                        pos = position;
                    }
                }
            });
            // Restores focus after a row is recycled and reattached: if this row last held focus,
            // the same field is focused and the selection is put at the end of its text, e.g. 12
            // for a 12-character entry.
            if (position == pos) {
                switch (focusViewID) {
                    case R.id.et_no:
                        etNo.requestFocus();
                        etNo.setSelection(etNo.getText().length());
                        break;
                    case R.id.et_mark:
                        etMark.requestFocus();
                        etMark.setSelection(etMark.getText().length());
                        break;
                }
            }
            // Paired with the removal in onViewDetachedFromWindow, so repeated attach and detach
            // cycles do not stack copies of this watcher on one field.
            etNo.addTextChangedListener(this);
            etMark.addTextChangedListener(this);
        } else if (view.getId() == R.id.ll_part) {
            EditText etRemark = (EditText) view.findViewById(R.id.et_remark);
            etRemark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        focusViewID = v.getId();
                        pos = position;
                    }
                }
            });
            if (position == pos) {
                etRemark.requestFocus();
                etRemark.setSelection(etRemark.getText().length());
            }
            ViewUtil.filterEmoji(etRemark, 100);
            etRemark.addTextChangedListener(this);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RViewHolder holder) {
        // Removing the watcher means text set into a detached, recycled field is not written into
        // the bean at the last focused position.
        super.onViewDetachedFromWindow(holder);
        View view = holder.getmConvertView();
        if (view.getId() == R.id.ll_input) {
            EditText etNo = (EditText) view.findViewById(R.id.et_no);
            EditText etMark = (EditText) view.findViewById(R.id.et_mark);
            etNo.removeTextChangedListener(this);
            etMark.removeTextChangedListener(this);
        } else if (view.getId() == R.id.ll_part) {
            EditText etRemark = (EditText) view.findViewById(R.id.et_remark);
            etRemark.removeTextChangedListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The bounds check skips the write when the list has shrunk below the recorded position.
        // The Editable does not say which field changed, so the target is inferred from pos and
        // focusViewID.
        if (pos != -1 && pos < getItemCount()) {
            Object o = getDatas().get(pos);
            if (o instanceof LogisticsInputBean) {
                LogisticsInputBean bean = (LogisticsInputBean) o;
                switch (focusViewID) {
                    case R.id.et_name:
                        bean.setLogisticBrandName(s.toString());
                        break;
                    case R.id.et_no:
                        bean.setLogisticCode(s.toString());
                        break;
                    case R.id.et_mark:
                        bean.setDesc(s.toString());
                        break;
                }
            } else if (o instanceof PartItemBean) {
                PartItemBean bean = (PartItemBean) o;
                bean.setRemark(s.toString());
            }
        }
    }
}
