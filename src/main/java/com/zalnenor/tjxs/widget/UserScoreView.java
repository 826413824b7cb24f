/*
 * Draws a horizontal score bar: a fixed-length line filled in the selected color up to the current
 * score, with a dot at each threshold score, colored by whether the fill has reached it.
 * setScoreDatas takes the threshold list, whose last entry becomes the maximum. It clamps the
 * score, converts it to a pixel length along the line and invalidates. onDraw then draws the line
 * and the dots from that stored state.
 */
package com.zalnenor.tjxs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.zalnenor.tjxs.tjxslib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class UserScoreView extends View{
    private Context mContext;
    private int mCircleRadius; //点半径
    private int mLineLength;//线的长度
    private int mLineWidth;//线宽
    private int mNormalColor;//未选中颜色
    private int mSelectedColor;//选中颜色
    private int mMinScore; //表示最小的分数，在这里默认设置为0
    private int mMaxScore; //表示最大的分数
    private List<Integer> mScoreList;//每个节点的分数
    private float mCurrentScore; //当前分数对应的线段长度
    private int mStartY;//起点距窗口上部距离
    private int mStartX;//起点距窗口左边界距离

    public UserScoreView(Context mContext) {
        super(mContext);
        init(mContext);
    }

    public UserScoreView(Context mContext, @Nullable AttributeSet attrs) {
        super(mContext,attrs);
        init(mContext);
    }

    private void init(Context mContext){
        this.mContext = mContext;
        mCircleRadius = DensityUtil.dp2px(mContext,3);
        mLineLength =  DensityUtil.dp2px(mContext,150);
        mLineWidth = DensityUtil.dp2px(mContext,2);
        mNormalColor = 0xffefefef;
        mSelectedColor = 0xffff6633;
        // Offsetting by the radius plus 1dp leaves 1dp between the first dot's edge and the view's
        // top and left edges.
        mStartY = mCircleRadius + DensityUtil.dp2px(mContext,1);
        mStartX = mCircleRadius + DensityUtil.dp2px(mContext,1);
        mMinScore = 0;
        mMaxScore = 100;
        mCurrentScore = 0;

    }
    /**
     * Example: thresholds [20, 50, 100] with a score of 60 give a maximum of 100 and a fill of
     * 60/100 of the 150dp line, which is 90dp. A score outside 0..max is clamped first, so the
     * fill never runs past the line. A null or empty list falls back to a maximum of 100 and no
     * dots.
     */
    public void setScoreDatas(int currentScore,List<Integer> MaxScoreList){
        if(MaxScoreList == null || MaxScoreList.size() == 0){
            mScoreList = new ArrayList<>();
            mMaxScore = 100;
        }else {
            this.mScoreList = new ArrayList<>(MaxScoreList);
            mMaxScore = MaxScoreList.get(MaxScoreList.size()-1);
        }
        currentScore = Math.min(Math.max(currentScore,mMinScore),mMaxScore);
        mCurrentScore = ((float) currentScore/(float) mMaxScore) *(float) mLineLength;
        invalidate();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int widthWith = MeasureSpec.getSize(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        int heightWith = MeasureSpec.getSize(heightMeasureSpec);
        int width = 0;
        int height = 0;
        // Any mode other than EXACTLY, including AT_MOST, takes the default size and ignores the
        // given limit.
        if(widthModel == MeasureSpec.EXACTLY){
            width = widthWith;
        }else {
            width = DensityUtil.dp2px(mContext,158);
        }
        if(heightModel == MeasureSpec.EXACTLY){
            height = heightWith;
        }else {
            height = DensityUtil.dp2px(mContext,8);
        }
        setMeasuredDimension(width,height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLine(canvas);
        drawCircle(canvas);
    }
    /**
     * 绘制直线部分
     **/
    private void drawLine(Canvas canvas){
        //画已选中部分
        if(mCurrentScore>0){
            Paint paintS  = new Paint();
            paintS.setColor(mSelectedColor);
            paintS.setStrokeWidth(mLineWidth);
            canvas.drawLine(mStartX,mStartY, mStartX + mCurrentScore, mStartY, paintS);
        }
        //画未选中部分
        Paint paintN  = new Paint();
        paintN.setColor(mNormalColor);
        paintN.setStrokeWidth(mLineWidth);
        canvas.drawLine(mStartX + mCurrentScore, mStartY,mStartX + mLineLength, mStartY, paintN);
    }
    /**
     * 绘制圆形
     **/
    private void drawCircle(Canvas canvas){
        if(mScoreList == null || mScoreList.size() == 0){
            return;
        }
        // Adds a dot at score 0 for the line's start. The insert changes the stored copy, so after
        // the first draw the first entry is 0 and this runs only once per list.
        if(mScoreList.get(0)!= 0){
            mScoreList.add(0,0);
        }
        for(Integer point:mScoreList){
            float pointX = ((float) point / (float) mMaxScore) *(float) mLineLength ;
            Paint paint  = new Paint();
            paint.setStyle(Paint.Style.FILL);
            // A dot counts as reached when its x is at or before the end of the fill. Example:
            // with the 90dp fill and the list [0, 20, 50, 100], the dots at 0, 30 and 75dp are
            // selected and the dot at 150dp is not.
            paint.setColor(pointX > mCurrentScore ? mNormalColor : mSelectedColor);
            canvas.drawCircle(mStartX + pointX, mStartY, mCircleRadius, paint);
        }

    }
}
