/*
 * Hosts the first-run guide: a ViewPager fed by a GuideVpAdapter built from five drawable
 * resources, plus a row of five indicator images in ll_indicator. The indicator row starts hidden,
 * and setRgVisiable is the public way to show or hide it. checkIndicator marks one position as
 * selected and all the others as normal.
 */
package com.zalnenor.tjxs.biz.splash;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.biz.splash.adapter.GuideVpAdapter;

public class GuideActivity extends BaseActivity {
  @BindView(R.id.iv_1) ImageView iv_1;
  @BindView(R.id.iv_2) ImageView iv_2;
  @BindView(R.id.iv_3) ImageView iv_3;
  @BindView(R.id.iv_4) ImageView iv_4;
  @BindView(R.id.iv_5) ImageView iv_5;
  @BindView(R.id.vp_guide) ViewPager mViewPager;
  @BindView(R.id.ll_indicator) LinearLayout ll_indicator;


  /**
   * The array order sets the page order. The five entries line up with the five indicator images
   * and with GuideFragment, which shows its go button at position 4.
   */
  private Integer[] imgs = new Integer[] {
     R.drawable.guide_1, R.drawable.guide_2,  R.drawable.guide_3, R.drawable.guide_4,R.drawable.guide_5  };

  private GuideVpAdapter mAdapter;

  private int mCurrentPos=0;


  @Override public int getLayout() {
    return R.layout.activity_guide;
  }

  @Override public void initEventAndData() {
    hideStatusBar();

    // The indicator stays hidden until setRgVisiable(true) is called.
    ll_indicator.setVisibility(View.GONE);
    mAdapter=new GuideVpAdapter(getSupportFragmentManager(), imgs);

    mViewPager.setAdapter(mAdapter);

    mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){

      @Override public void onPageSelected(int position) {
        super.onPageSelected(position);
      }
    });
  }

  /**
   * This is public, so code outside this activity can switch the indicator row on or off.
   */
  public void setRgVisiable(boolean visiable){
    ll_indicator.setVisibility(visiable? View.VISIBLE : View.GONE);
  }

  /**
   * Each case sets all five images, so no earlier selection is left behind. For example, pos 2
   * selects iv_3. Any value outside 0 to 4 leaves the indicators as they were.
   */
  private void checkIndicator(int pos) {
    switch (pos) {
      case 0:
        iv_1.setImageResource(R.drawable.guide_select);
        iv_2.setImageResource(R.drawable.guide_normal);
        iv_3.setImageResource(R.drawable.guide_normal);
        iv_4.setImageResource(R.drawable.guide_normal);
        iv_5.setImageResource(R.drawable.guide_normal);
        break;
      case 1:
        iv_1.setImageResource(R.drawable.guide_normal);
        iv_2.setImageResource(R.drawable.guide_select);
        iv_3.setImageResource(R.drawable.guide_normal);
        iv_4.setImageResource(R.drawable.guide_normal);
        iv_5.setImageResource(R.drawable.guide_normal);
        break;
      case 2:
        iv_1.setImageResource(R.drawable.guide_normal);
        iv_2.setImageResource(R.drawable.guide_normal);
        iv_3.setImageResource(R.drawable.guide_select);
        iv_4.setImageResource(R.drawable.guide_normal);
        iv_5.setImageResource(R.drawable.guide_normal);
        break;
      case 3:
        iv_1.setImageResource(R.drawable.guide_normal);
        iv_2.setImageResource(R.drawable.guide_normal);
        iv_3.setImageResource(R.drawable.guide_normal);
        iv_4.setImageResource(R.drawable.guide_select);
        iv_5.setImageResource(R.drawable.guide_normal);
        break;
      case 4:
        iv_1.setImageResource(R.drawable.guide_normal);
        iv_2.setImageResource(R.drawable.guide_normal);
        iv_3.setImageResource(R.drawable.guide_normal);
        iv_4.setImageResource(R.drawable.guide_normal);
        iv_5.setImageResource(R.drawable.guide_select);
        break;
    }
  }


}
