/*
 * Fills one exam-paper row with a rotating icon, the paper name, its duration in minutes and a
 * scope line built from the paper's ranges. getTrainScope gathers each range description and lets
 * ExamUtil.getScope format them. The injected Context resolves the formatted string resources.
 */
package com.zalnenor.tjxs.biz.train.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.VerExamBean;
import com.zalnenor.tjxs.utils.ExamUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TrainExamView extends BaseRViewItem<VerExamBean.ExamPapersBean> {

    private Context mContext;

    @BindView(R.id.iv_icon)
    ImageView iv_icon;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_scope)
    TextView tv_scope;

    @BindView(R.id.tv_name)
    TextView tv_name;


    @Inject
    public TrainExamView(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_train_exam2;
    }

    @Override
    public void convert(RViewHolder holder, VerExamBean.ExamPapersBean entity, int position, int itemSize) {

        // position % 3 cycles the icons: rows 0 and 3 get icon1, rows 1 and 4 get icon2, and rows
        // 2 and 5 get icon3.
        switch (position % 3) {
            case 0:
                iv_icon.setImageResource(R.drawable.train_exam_icon1);
                break;
            case 1:
                iv_icon.setImageResource(R.drawable.train_exam_icon2);
                break;
            case 2:
                iv_icon.setImageResource(R.drawable.train_exam_icon3);
                break;
        }

        tv_name.setText(entity.getName());

        // Dividing by 60,000 treats the duration as milliseconds. Integer division truncates, so
        // 5,400,000 shows as 90 and 119,999 shows as 1.
        tv_time.setText(mContext.getString(R.string.train_exam_time, entity.getDuration() / (1000 * 60)));

        tv_scope.setText(mContext.getString(R.string.train_exam_scope, getTrainScope(entity.getRanges())));


    }

    /**
     * A null list makes the for-each throw NullPointerException. An empty list passes an empty
     * list on to ExamUtil.getScope.
     */
    public String getTrainScope(List<VerExamBean.RangeBean> rangeBeans) {
        List<String> jsonData = new ArrayList<>();
        for (VerExamBean.RangeBean rangeBean : rangeBeans) {
            jsonData.add(rangeBean.getDesc());
        }
        return ExamUtil.getScope(jsonData);
    }
}
