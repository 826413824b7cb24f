/*
 * Describes the exam-paper card of a multi-type list, two spans wide. convert shows the paper
 * name, its duration in whole minutes and a scope text built from the paper's ranges. It then
 * picks a background by adapter position, so cards cycle through three colours.
 */
package com.zalnenor.tjxs.biz.train.lastversion.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.TrainResponse;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;
import com.zalnenor.tjxs.utils.ExamUtil;

import java.util.ArrayList;
import java.util.List;

public class TrainFragmentExamView extends BaseRViewItem<Object> {
  private Context mContext;

  public TrainFragmentExamView(Context context) {
    this.mContext = context;
  }

  @Override
  public int getItemLayout() {
    return R.layout.item_train_exam;
  }

  @Override
  public boolean isOpenClick() {
    return true;
  }

  @Override
  public boolean isItemView(Object entity, int position) {
    return entity instanceof TrainResponse.ExamPapersBean;
  }

  @Override
  public int getSpanSize() {
    return 2;
  }

  @Override
  public void convert(RViewHolder holder, Object entity, int position, int itemCount) {
    TrainResponse.ExamPapersBean examPapersBean = (TrainResponse.ExamPapersBean) entity;
    // getDuration is divided by 60000 in integer arithmetic, so milliseconds become whole minutes
    // rounded down. For example, 5,400,000 gives 90 and 119,999 gives 1.
    holder.setText(R.id.tv_exam_name, examPapersBean.getName())
        .setText(R.id.tv_time,
            mContext.getString(R.string.train_exam_time, examPapersBean.getDuration() / 60000L))
        .setText(R.id.tv_scope,
            mContext.getString(R.string.train_exam_scope, getTrainScope(examPapersBean.getRanges())));

    setExamItemBackground((ImageView) holder.getView(R.id.iv_bg), position);
  }

  /**
   * Collects each range's description in list order and passes them to ExamUtil.getScope for the
   * displayed text. The list must not be null because the loop reads it directly; an empty list
   * passes an empty list on.
   */
  public String getTrainScope(List<TrainResponse.RangeBean> rangeBeans) {
    List<String> jsonData = new ArrayList<>();
    for (TrainResponse.RangeBean rangeBean : rangeBeans) {
      jsonData.add(rangeBean.getDesc());
    }
    return ExamUtil.getScope(jsonData);
  }

  private void setExamItemBackground(ImageView imageView, int position) {
    // The background depends on the adapter position, not on the exam. Positions 1, 2 and 3 get
    // blue, yellow and red, and the colours repeat in that order for every other position.
    switch ((position + 2) % 3 + 1) {
      // Worked through the formula: position 0 gives (0 + 2) % 3 + 1 = 3, so the first card is
      // red; position 4 gives 1, so it is blue.
      case 1:
        ImageLoader.loadFit(mContext,
            R.drawable.train_bg_blue, imageView);
        break;
      case 2:
        ImageLoader.loadFit(mContext,
            R.drawable.train_bg_yellow, imageView);
        break;
      case 3:
        ImageLoader.loadFit(mContext,
            R.drawable.train_bg_red, imageView);
        break;
    }
  }
}
