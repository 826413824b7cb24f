/*
 * Shows an order's progress history as a vertical timeline in a list. Each list item carries an
 * OrderProgressResponse. onBind fills the row's time, date, title, subtitle, reason and
 * description from it. The row's position decides how the timeline is drawn. The first row has no
 * connector above it. The last row has no connector below it, gets extra bottom spacing, a red dot
 * and orange text. Every other row gets a yellow dot and grey text.
 */
package com.zalnenor.tjxs.biz.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs.http.model.response.OrderProgressResponse;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.widget.DashedLineView;

import java.util.List;

public class OrderProgressAdapter extends BaseRecyclerAdapter {

    public OrderProgressAdapter(Context mContext, List<BaseRecyclerData> items) {
        super(mContext, items);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ItemViewHolder(getItemView(R.layout.item_order_progress, parent),this);
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        // Every item's data is assumed to be an OrderProgressResponse; any other type makes this
        // cast throw.
        OrderProgressResponse bean= (OrderProgressResponse) items.get(position).getData();
        ItemViewHolder itemHolder= (ItemViewHolder) holder;
        // The dashed connectors link neighbouring dots, so none is drawn above the first row or
        // below the last. With a single item, both connectors are hidden.
        itemHolder.view_top.setVisibility(position==0 ? View.GONE : View.VISIBLE);
        itemHolder.view_bottom.setVisibility(position==getItemCount()-1 ? View.GONE : View.VISIBLE);
        // Converts 10dp to pixels and truncates the result. For example, a density of 2.0 gives
        // 20px and a density of 1.5 gives 15px.
        int dp_10= (int) (10 * TjxsLib.density);
        // The cast requires ll_sum's parent in item_order_progress to be a FrameLayout. Both
        // branches below set every margin, so a recycled holder never keeps the last row's bottom
        // margin.
        FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) itemHolder.ll_sum.getLayoutParams();
        if(position==getItemCount() - 1){
            params.setMargins(0, dp_10, 0, dp_10);
        }else{
            params.setMargins(0, dp_10, 0, 0);
        }
        itemHolder.ll_sum.setLayoutParams(params);
        // Formats the timestamp twice from the same ctime: once for the time of day and once for
        // the calendar date.
        itemHolder.tv_hour.setText(DateUtil.getDateToString(bean.getCtime(),"HH:mm"));
        itemHolder.tv_year.setText(DateUtil.getDateToString(bean.getCtime(),"yyyy/MM/dd"));
        itemHolder.tv_title.setText(bean.getTitle());
        // Resource id 0 sets no drawable, so a recycled row never shows an image left over from
        // earlier.
        itemHolder.iv_img.setImageResource(0);
        itemHolder.tv_subtitle.setText(bean.getSubTitle());
        // Rows hide empty optional lines so no blank gap remains. Both null and "" count as empty.
        itemHolder.tv_subtitle.setVisibility(TextUtils.isEmpty(bean.getSubTitle()) ? View.GONE : View.VISIBLE);
        itemHolder.tv_reason.setText(bean.getReason());
        itemHolder.tv_reason.setVisibility(TextUtils.isEmpty(bean.getReason()) ? View.GONE : View.VISIBLE);
        // Turns "<br/>" markup from the response into real line breaks. For example,
        // "paid<br/>shipped" is shown on two lines.
        String desc=bean.getDesc().replaceAll("<br/>", "\n");
        itemHolder.tv_desc.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        itemHolder.tv_desc.setText(desc);
        // Only the last position gets the red dot. Every earlier position gets yellow, which keeps
        // recycled holders consistent.
        if(position==getItemCount()-1){
            itemHolder.iv_point.setImageResource(R.drawable.order_progress_red);
        }else{
            itemHolder.iv_point.setImageResource(R.drawable.order_progress_yellow);
        }
        // The colours are read on every bind so that both branches below can set all three text
        // views. Setting all three on every bind stops a recycled holder from keeping orange text.
        int orange=mContext.getResources().getColor(R.color.color_ff6633);
        int color_666=mContext.getResources().getColor(R.color.color_666666);
        int color_333=mContext.getResources().getColor(R.color.color_333333);
        if(position==getItemCount() - 1){
            itemHolder.tv_hour.setTextColor(orange);
            itemHolder.tv_year.setTextColor(orange);
            itemHolder.tv_title.setTextColor(orange);
        }else{
            itemHolder.tv_hour.setTextColor(color_666);
            itemHolder.tv_year.setTextColor(color_666);
            itemHolder.tv_title.setTextColor(color_333);
        }
    }

    /**
     * Holder for one timeline row; its fields are filled by the matching view binding.
     */
    static class ItemViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.view_top)
        DashedLineView view_top;
        @BindView(R.id.view_bottom)
        DashedLineView view_bottom;
        @BindView(R.id.ll_sum)
        LinearLayout ll_sum;
        @BindView(R.id.tv_hour)
        TextView tv_hour;
        @BindView(R.id.tv_year)
        TextView tv_year;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_subtitle)
        TextView tv_subtitle;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.tv_reason)
        TextView tv_reason;
        @BindView(R.id.iv_point)
        ImageView iv_point;

        public ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
