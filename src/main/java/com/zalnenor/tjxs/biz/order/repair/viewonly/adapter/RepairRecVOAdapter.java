/*
 * Shows a read-only list of repaired parts, where one class is both the adapter and its only row
 * type. The constructor registers the instance itself, isItemView accepts every entry, and convert
 * fills the bound views for each PartsBean. Each row shows the part number, a name whose bracketed
 * prefix is colored, a joined category path, and two three-column photo grids for before and after
 * pictures. Tapping a photo opens ImagePagerActivity over that grid's whole list at the tapped
 * position.
 */
package com.zalnenor.tjxs.biz.order.repair.viewonly.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.base.recyclerview.RViewItem;
import com.zalnenor.tjxs.biz.common.ImagePagerActivity;
import com.zalnenor.tjxs.http.model.response.RepairRecode;
import com.zalnenor.tjxs.tjxslib.utils.SpannableStringUtil;

import java.util.ArrayList;

public class RepairRecVOAdapter extends RVAdapter<RepairRecode.PartsBean> implements RViewItem<RepairRecode.PartsBean> {

    @BindView(R.id.tv_bg)
    RelativeLayout tvBg;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_before_hint)
    TextView tvBeforeHint;
    @BindView(R.id.rv_before)
    RecyclerView rvBefore;
    @BindView(R.id.tv_after_hint)
    TextView tvAfterHint;
    @BindView(R.id.rv_after)
    RecyclerView rvAfter;
    @BindView(R.id.tv_detail)
    TextView tvDetail;

    /**
     * Used to build the grid layout managers and to start ImagePagerActivity from photo clicks.
     */
    private Activity activity;
    public RepairRecVOAdapter(Activity activity) {
        this.activity = activity;
        addItemViewType(this);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_part_msg_change_vo;
    }

    @Override
    public boolean isOpenClick() { return false; }

    @Override
    public boolean isItemView(RepairRecode.PartsBean entity, int position) {
        return true;
    }

    @Override
    public void convert(RViewHolder holder, final RepairRecode.PartsBean entity, int position, int itemSize) {
        final Context mContext = holder.getmConvertView().getContext();
        tvNumber.setText(entity.getNum() + "");

        String name = mContext.getString(R.string.rr_part_name,entity.getTypeName(),entity.getPartName());
        //显示为橙色
        SpannableStringBuilder builder = SpannableStringUtil.changeTextColor(name,mContext.getResources().getColor(R.color.color_f43813),0,name.indexOf("】")+1);
        tvName.setText(builder);


        // Joins the non-empty major, minor and category names with '—'. The separator goes before
        // minor and category even when major is empty, so major A with category C gives "A—C",
        // while only minor B gives "—B".
        StringBuilder categoryNameBuilder = new StringBuilder();
        if(!TextUtils.isEmpty(entity.getMajorName())){
            categoryNameBuilder.append(entity.getMajorName());
        }
        if(!TextUtils.isEmpty(entity.getMinorName())){
            categoryNameBuilder.append("—");
            categoryNameBuilder.append(entity.getMinorName());
        }
        if(!TextUtils.isEmpty(entity.getCategoryName())){
            categoryNameBuilder.append("—");
            categoryNameBuilder.append(entity.getCategoryName());
        }
        tvDetail.setText(categoryNameBuilder);

        //过程照片
        rvBefore.setNestedScrollingEnabled(false);
        // A fresh image adapter is set on every bind, so a recycled row never keeps the previous
        // part's photos.
        rvBefore.setLayoutManager(new GridLayoutManager(activity,3));
        final RVAdapter<String> imgBeforeAdapter = new RVAdapter<>(new ImageViewOnlyItem());
        rvBefore.setAdapter(imgBeforeAdapter);
        imgBeforeAdapter.setDatas(entity.getBefore());
        // The hint is hidden for an empty list; getBefore() is dereferenced here, so it must not
        // be null.
        tvBeforeHint.setVisibility(entity.getBefore().size()>0?View.VISIBLE:View.GONE);
        imgBeforeAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // The cast requires getDatas() to return an ArrayList. The pager gets the whole
                // grid list and uses the tapped position as its starting page.
                ImagePagerActivity.start(activity, (ArrayList<String>) imgBeforeAdapter.getDatas(),position);
            }
        });
        //完成照片
        rvAfter.setNestedScrollingEnabled(false);
        // Same setup as the before grid, applied to the completed-work photos from getAfter(),
        // with its own hint and click handler.
        rvAfter.setLayoutManager(new GridLayoutManager(activity,3));
        final RVAdapter<String> imgAfterAdapter = new RVAdapter<>(new ImageViewOnlyItem());
        rvAfter.setAdapter(imgAfterAdapter);
        imgAfterAdapter.setDatas(entity.getAfter());
        tvAfterHint.setVisibility(entity.getAfter().size()>0?View.VISIBLE:View.GONE);
        imgAfterAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                ImagePagerActivity.start(activity, (ArrayList<String>) imgAfterAdapter.getDatas(),position);
            }
        });



    }

    @Override
    public int getSpanSize() {
        return 1;
    }


}
