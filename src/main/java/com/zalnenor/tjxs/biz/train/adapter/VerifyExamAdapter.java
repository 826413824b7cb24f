/*
 * Lists exam papers for one tab, or a placeholder row, chosen by view type: type 5 gets the empty
 * layout and every other type a paper row. A paper row shows its name, duration in whole minutes,
 * a scope line built from its ranges through ExamUtil, and a status label fixed by the tab rather
 * than by the paper. Taps on rl_content are registered through the base holder's
 * setOnClickListener.
 */
package com.zalnenor.tjxs.biz.train.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs.http.model.response.VerExamBean;
import com.zalnenor.tjxs.utils.ExamUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的考试：条目样式 4 为试卷（点击 rl_content），5 为占位（0 网络异常，1 暂无数据）。
 * type 为所在页：1 未考试，3 未通过，2 已通过
 */
public class VerifyExamAdapter extends BaseRecyclerAdapter {

    private static final int TYPE_EMPTY = 5;
    /**
     * Only the passed tab is compared; tabs 1 and 3 both fall to the take-exam label.
     */
    private static final int PAGE_PASSED = 2;

    private int mType;

    public VerifyExamAdapter(Context context, List<BaseRecyclerData> items, int type) {
        super(context, items);
        mType = type;
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new EmptyViewHolder(getItemView(R.layout.item_empty, parent), this);
        }
        ItemViewHolder itemViewHolder = new ItemViewHolder(getItemView(R.layout.item_verify_exam, parent), this);
        itemViewHolder.setOnClickListener(itemViewHolder.rl_content);
        return itemViewHolder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        if (holder instanceof EmptyViewHolder) {
            // Placeholder data is an int code: 0 shows the network-error image, any other value
            // the empty image.
            int code = (int) items.get(position).getData();
            ((EmptyViewHolder) holder).iv_tips.setImageResource(code == 0 ? R.drawable.network_error : R.drawable.empty_icon_01);
            return;
        }
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        VerExamBean.ExamPapersBean bean = (VerExamBean.ExamPapersBean) items.get(position).getData();
        itemViewHolder.tv_name.setText(bean.getName());
        // Milliseconds are divided by 60000 in integer arithmetic, so 5,400,000 gives 90 and
        // 5,430,000 also gives 90.
        itemViewHolder.tv_time.setText(mContext.getString(R.string.train_exam_time, bean.getDuration() / (1000 * 60)));
        itemViewHolder.tv_scope.setText(mContext.getString(R.string.train_exam_scope, getTrainScope(bean.getRanges())));
        // Status text and colour depend on mType alone, so every row in one tab looks the same
        // here.
        itemViewHolder.tv_status.setText(mType == PAGE_PASSED ? "已通过" : "去考试");
        itemViewHolder.tv_status.setTextColor(mContext.getResources().getColor(mType == PAGE_PASSED ? R.color.color_61c748 : R.color.color_ff6633));
    }

    /**
     * 各考试范围 desc（TrainExamScope 数组 JSON）拼成的文字
     */
    public String getTrainScope(List<VerExamBean.RangeBean> rangeBeans) {
        List<String> jsonData = new ArrayList<>();
        // The ranges list must be non-null; the desc strings are passed to ExamUtil in list order.
        for (VerExamBean.RangeBean rangeBean : rangeBeans) {
            jsonData.add(rangeBean.getDesc());
        }
        return ExamUtil.getScope(jsonData);
    }

    class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.rl_content)
        RelativeLayout rl_content;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_scope)
        TextView tv_scope;
        @BindView(R.id.tv_status)
        TextView tv_status;

        ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

    class EmptyViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_tips)
        ImageView iv_tips;

        EmptyViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
