/*
 * Row for one clause of a signed agreement, showing a one-based number and the clause text. The
 * empty @Inject constructor lets Dagger create it. ButterKnife binds the two TextViews from the
 * item layout.
 */
package com.zalnenor.tjxs.biz.mine.adapter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.AgreeDetailResponse;

import javax.inject.Inject;

public class AgreementSignedView extends BaseRViewItem<AgreeDetailResponse.AgreeItemsBean> {
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @Inject
    public AgreementSignedView() {
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_agreement_sigend;
    }

    /**
     * Silences the lint warning about String.format using the default locale for %d.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void convert(RViewHolder holder, AgreeDetailResponse.AgreeItemsBean entity, int position, int itemSize) {
        // Adds one to position, so position 0 shows "1." and position 4 shows "5.".
        tv_position.setText(String.format("%d.", position + 1));
        tv_content.setText(entity.getDesc());
    }
}
