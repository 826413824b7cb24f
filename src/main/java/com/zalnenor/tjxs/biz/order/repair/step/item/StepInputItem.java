/*
 * Shows a type 31 level as a list of text input rows, one per ValueBean, under an optional title.
 * Each bind clears the container and inflates fresh rows whose label, hint and text come from the
 * value. In editable mode every text change is written straight back to that value, so the model
 * holds the current input without a save step. Values flagged for scanning get a scan icon that
 * stores this row's position on the adapter and, once permissions are granted, opens ScanActivity.
 * In view-only mode the fields are disabled and no scan icon shows.
 */
package com.zalnenor.tjxs.biz.order.repair.step.item;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.biz.parts.ScanActivity;
import com.zalnenor.tjxs.constant.TjxsConstants;
import com.zalnenor.tjxs.model.StepBean;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import java.util.List;

public class StepInputItem extends BaseRViewItem<Object> {

    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    private boolean viewOnly;
    private Activity activity;

    public StepInputItem(Activity activity, boolean viewOnly) {
        this.activity = activity;
        this.viewOnly = viewOnly;
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof StepBean.ItemsBean.LevelsBean && ((StepBean.ItemsBean.LevelsBean) entity).getType() == 31;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_step_input;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, final int position, int itemSize) {
        StepBean.ItemsBean.LevelsBean bean = (StepBean.ItemsBean.LevelsBean) entity;
        llContainer.removeAllViews();
        List<StepBean.ItemsBean.ValueBean> values = bean.getValues();
        // A level without a name hides the title entirely instead of leaving an empty label.
        if (TextUtils.isEmpty(bean.getName())) {
            tvText.setVisibility(View.GONE);
        } else {
            tvText.setVisibility(View.VISIBLE);
            tvText.setText(bean.getName());
        }

        for (final StepBean.ItemsBean.ValueBean valueBean : values) {
            // The row is inflated with no parent, so its size comes from the params passed to
            // addView below: full width, with height wrapping the content.
            LinearLayout ll_row = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_step_input, null);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);

            llContainer.addView(ll_row, param);
            TextView tvRowName = ll_row.findViewById(R.id.tv_name);
            EditText etInput = ll_row.findViewById(R.id.et_input);
            ImageView ivRight = ll_row.findViewById(R.id.iv_right);
            tvRowName.setText(valueBean.getName());
            etInput.setHint(valueBean.getPlaceholder());
            etInput.setText(valueBean.getValue());

            // The scan icon is hidden whenever the row is view-only, even for values flagged for
            // scanning.
            if (valueBean.isScan() && !viewOnly) {
                ivRight.setVisibility(View.VISIBLE);
                ivRight.setImageResource(R.drawable.scan_icon);
                ivRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.getAdapter().setSingleChosenPosition(position);
                        startScan();
                    }
                });
            } else {
                ivRight.setVisibility(View.GONE);
            }

            // View-only fields are disabled and made unfocusable in both touch and non-touch
            // modes, so they cannot take input.
            if (viewOnly) {
                etInput.setEnabled(false);
                etInput.setFocusable(false);
                etInput.setFocusableInTouchMode(false);
            } else {
                etInput.setEnabled(true);
                etInput.setFocusable(true);
                etInput.setFocusableInTouchMode(true);
                // The watcher is attached after setText, so filling the field from the model does
                // not run it. Because rows are inflated anew on each bind, no watcher from an
                // earlier binding stays on the field.
                etInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The value is replaced with the whole field text on every change, e.g.
                        // typing "ab" sets it to "a" and then to "ab".
                        valueBean.setValue(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            }

        }

    }

    /**
     * Asks for the permission group in TjxsConstants.SELECT_IMG_PERMISSIONS and opens ScanActivity
     * only in the success callback; on failure nothing happens and the scan does not start.
     */
    private void startScan() {
        new PermissionManager(activity)
                .addPermission(TjxsConstants.SELECT_IMG_PERMISSIONS)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        ScanActivity.start(activity);
                    }

                    @Override
                    public void onFailed(List<String> permissions) {

                    }
                });
    }
}
