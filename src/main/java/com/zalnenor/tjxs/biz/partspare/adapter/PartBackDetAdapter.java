/*
 * Drives the return detail list, which mixes contact rows, part rows, past courier records and an
 * editable courier form in one list of Objects. Besides registering the four row types, the
 * adapter keeps typed courier text in the data. While a form row is attached, the adapter itself
 * listens to the row's number and remark fields, and two shared fields remember which field last
 * gained focus and at which position. afterTextChanged uses them to write the text into the
 * PartReturnInputBean at that position, and reattaching restores focus and cursor to the same
 * field.
 */
package com.zalnenor.tjxs.biz.partspare.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.model.PartReturnInputBean;

public class PartBackDetAdapter extends RVAdapter<Object> implements TextWatcher {

    /**
     * Id of the EditText that last gained focus; together with pos it decides which bean property
     * afterTextChanged updates.
     */
    private int focusViewID;
    /**
     * -1 means no field has gained focus yet, and afterTextChanged then does nothing.
     */
    private int pos = -1;

    public PartBackDetAdapter(Activity mContext) {
        addItemViewType(new PartBackAddressItem(mContext));
        addItemViewType(new PartBackDetItem());
        addItemViewType(new PBLogisticsHistoryItem(mContext));
        addItemViewType(new PBLogisticsInputItem(mContext));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull final RViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        View view = holder.getmConvertView();
        // Captured once at attach time; the focus listeners below store this value, not a position
        // read when focus changes.
        final int position = holder.getAdapterPosition();
        // Only the form row's root view carries the ll_input id, so every other row type is left
        // alone.
        if (view.getId() == R.id.ll_input) {
            final EditText etNo = (EditText) view.findViewById(R.id.et_no);
            final EditText etMark = (EditText) view.findViewById(R.id.et_mark);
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
            // Restores focus when a row scrolls back into view. For example, if the tracking
            // number at position 3 had focus, reattaching position 3 focuses et_no again and moves
            // the cursor to the end of its text.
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
            // Added only while the row is attached and removed on detach, so text set while the
            // view is off screen is not written into the bean at pos.
            etNo.addTextChangedListener(this);
            etMark.addTextChangedListener(this);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        View view = holder.getmConvertView();
        if (view.getId() == R.id.ll_input) {
            final EditText etNo = (EditText) view.findViewById(R.id.et_no);
            final EditText etRemark = (EditText) view.findViewById(R.id.et_mark);
            etNo.removeTextChangedListener(this);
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
        // The bounds check skips a pos left over from a longer list; for example, pos 5 is ignored
        // once the list drops to 4 items.
        if (pos != -1 && pos < getItemCount()) {
            Object o = getDatas().get(pos);
            if (o instanceof PartReturnInputBean) {
                PartReturnInputBean bean = (PartReturnInputBean) o;
                switch (focusViewID) {
                    case R.id.et_name:
                        bean.setLogisticBrandName(s.toString());
                        break;
                    case R.id.et_no:
                        bean.setLogisticCode(s.toString());
                        break;
                    case R.id.et_mark:
                        bean.setRemark(s.toString());
                        break;
                }
            }
        }
    }
}
