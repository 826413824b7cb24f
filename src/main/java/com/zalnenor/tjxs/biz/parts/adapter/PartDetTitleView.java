/*
 * Renders the header of a part request detail from a PartDtlResponse.DetailBean. It shows the
 * status text in a colour parsed from the entity, an optional reason, the creator's name and
 * phone, a description and a three-column grid of image thumbnails. Grid cells are PartDetailItem
 * rows, and tapping one opens ImagePagerActivity at that position with the whole image list. The
 * call icon iv_call is registered for clicks through the holder.
 */
package com.zalnenor.tjxs.biz.parts.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.constraint.Group;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.biz.common.ImagePagerActivity;
import com.zalnenor.tjxs.http.model.response.PartDtlResponse;
import com.zalnenor.tjxs.tjxslib.decoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PartDetTitleView extends BaseRViewItem<Object> {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_staff)
    TextView tvStaff;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.group_tel)
    Group groupTel;
    @BindView(R.id.group_staff)
    Group groupStaff;

    /**
     * An Activity, because it starts ImagePagerActivity and builds the grid's layout manager and
     * adapter.
     */
    private Activity mContext;
    /**
     * One decoration per item object, created on first bind and reused afterwards.
     */
    private SpacesItemDecoration mSpacesDecoration;

    public PartDetTitleView(Activity context) {
        this.mContext = context;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_part_detail_head;
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof PartDtlResponse.DetailBean;
    }

    @Override
    public void convert(RViewHolder holder, Object entity1, int position, int itemSize) {

        PartDtlResponse.DetailBean entity = (PartDtlResponse.DetailBean) entity1;

        PartDtlResponse.DetailBean.StatusObjBean statusObj = entity.getStatusObj();
        if (statusObj != null) {
            tvStatus.setText(statusObj.getText());
            // Color.parseColor throws on a colour string it cannot parse, so getColor must be a
            // valid colour string such as "#FF5500".
            tvStatus.setTextColor(Color.parseColor(statusObj.getColor()));
        }
        // A null or empty reason hides the line; any other value is shown.
        if (!TextUtils.isEmpty(entity.getReason())) {
            tvReason.setText(entity.getReason());
            tvReason.setVisibility(View.VISIBLE);
        } else {
            tvReason.setVisibility(View.GONE);
        }
        tvStaff.setText(entity.getCreateName());
        // The group hides the staff label and value together when the name is null or empty.
        if (TextUtils.isEmpty(entity.getCreateName())) {
            groupStaff.setVisibility(View.GONE);
        } else {
            groupStaff.setVisibility(View.VISIBLE);
        }
        tvTel.setText(entity.getCreatePhone());
        if (TextUtils.isEmpty(entity.getCreatePhone())) {
            groupTel.setVisibility(View.GONE);
        } else {
            groupTel.setVisibility(View.VISIBLE);
        }
        tvDesc.setText(entity.getDesc());
        // Rebuilds the image grid for this entity on every bind.
        initRecyclerView(entity.getImages());

        holder.setOnClickListener(R.id.iv_call);
    }

    private void initRecyclerView(List<String> datas) {
        // A new layout manager and adapter on each bind make the grid show only the current
        // entity's images.
        rvImg.setLayoutManager(new GridLayoutManager(mContext,
                3));
        final RVAdapter<String> mAdapter = new RVAdapter<String>(
                new PartDetailItem(mContext));
        if (mSpacesDecoration == null) {
            mSpacesDecoration = new SpacesItemDecoration(12, 12, mContext.getResources().getColor(R.color.transparent));
        }
        // Removing the decoration before adding it keeps one copy attached, so spacing does not
        // stack across rebinds of the same RecyclerView.
        rvImg.removeItemDecoration(mSpacesDecoration);
        rvImg.addItemDecoration(mSpacesDecoration);
        rvImg.setAdapter(mAdapter);
        mAdapter.setDatas(datas);
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View v, int position) {
                // Passes the list behind the grid and the tapped index, so the pager opens on the
                // image that was tapped.
                ImagePagerActivity.start(mContext, (ArrayList<String>) mAdapter.getDatas()
                        , position);
            }
        });
    }

}
