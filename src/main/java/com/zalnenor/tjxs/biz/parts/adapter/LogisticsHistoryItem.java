/*
 * Renders one row of previously used logistics entries as tappable tags, with a delete icon that
 * wipes them. The row is chosen for any BaseResponse entity, whose data is cast to a list of
 * LogisticsBean and handed to a TagAdapter on the row's TagFlowLayout. Tapping a tag posts that
 * bean through TjxsLib.eventPost and finishes the host activity. Tapping delete clears the stored
 * records through LogisticsDao and empties the list on screen.
 */
package com.zalnenor.tjxs.biz.parts.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.dao.entity.LogisticsBean;
import com.zalnenor.tjxs.dao.impl.LogisticsDao;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class LogisticsHistoryItem extends BaseRViewItem<Object> {

    /**
     * An Activity rather than a plain Context, because a tag tap calls finish() on it; it also
     * inflates each tag view.
     */
    private Activity mContext;

    public LogisticsHistoryItem(Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_logistics_history;
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        // Any BaseResponse claims this row, and convert then assumes its data is a List of
        // LogisticsBean.
        return entity instanceof BaseResponse;
    }

    @Override
    public boolean isOpenClick() {
        return false;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        TagFlowLayout flowLayout = holder.getView(R.id.tfl_history);

        BaseResponse response = (BaseResponse) entity;
        // Unchecked cast. This one list object is shared by the tag adapter and the delete
        // listener, so clearing it changes what the adapter shows.
        List<LogisticsBean> logisticsBeans = (List<LogisticsBean>) response.getData();
        initAndSetFlowLayoutData(flowLayout, logisticsBeans);

        ImageView ivDelete = holder.getView(R.id.iv_delete);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogisticsDao.getInstance().clearAllData();
                // Emptying the shared list and then calling notifyDataChanged redraws the layout
                // with zero tags. Visibility is not recalculated here, so the layout stays VISIBLE
                // but empty until convert runs again.
                logisticsBeans.clear();
                flowLayout.getAdapter().notifyDataChanged();
            }
        });


    }

    private void initAndSetFlowLayoutData(TagFlowLayout mFlowLayout, final List<LogisticsBean> dataBeans) {

        // A null list or a list of size 0 hides the whole tag area; one or more beans shows it.
        if (dataBeans != null && dataBeans.size() > 0) {
            mFlowLayout.setVisibility(View.VISIBLE);
        } else {
            mFlowLayout.setVisibility(View.GONE);
        }

        mFlowLayout.setAdapter(new TagAdapter<LogisticsBean>(dataBeans) {
            @Override
            public View getView(FlowLayout parent, int position, LogisticsBean s) {
                // Inflating with the flow layout as parent but attachToRoot false applies the tag
                // layout's params and leaves adding the view to the flow layout.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tag_logistics_history, mFlowLayout, false);
                tv.setText(s.getName());
                return tv;
            }
        });
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Position indexes the same list the adapter was built from, so the tapped tag
                // maps to its bean.
                if (dataBeans != null) {
                    LogisticsBean bean = dataBeans.get(position);
                    TjxsLib.eventPost(bean);
                    mContext.finish();
                }
                return false;
            }
        });
    }


}
