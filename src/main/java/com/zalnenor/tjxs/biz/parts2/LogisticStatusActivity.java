/*
 * Shows one page per logistics trace passed in the Intent, each page a LogisticStatusFragment in a
 * ViewPager, with a row of dot images below that marks the current page. start puts the list in as
 * a parcelable extra, and initEventAndData reads it back. Only when the list is present does it
 * build the pages through initData, which then builds the dots through initIndicator. mIndicators
 * holds the dots in page order, and the page listener relies on that order to match a position to
 * its dot.
 */
package com.zalnenor.tjxs.biz.parts2;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.biz.main.adapter.MainPagerAdapter;
import com.zalnenor.tjxs.model.LogisticTrace;
import com.zalnenor.tjxs.tjxslib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class LogisticStatusActivity extends BaseActivity  {
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.indicator_container)
    LinearLayout indicatorContainer;

    /**
     * Dot views in page order; index i is the indicator for page i.
     */
    private ArrayList<ImageView> mIndicators = new ArrayList<>();
    private ArrayList<LogisticTrace> mParams = new ArrayList<>();

    public static void start(Activity activity, ArrayList<LogisticTrace> param) {
        Intent intent = new Intent(activity, LogisticStatusActivity.class);
        intent.putParcelableArrayListExtra("params", param);
        activity.startActivity(intent);
        fadeInOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_logistic_status;
    }

    @Override
    public void initEventAndData() {
        // getParcelableArrayListExtra returns null when no list was passed, and the screen is then
        // left without pages or dots.
        mParams = getIntent().getParcelableArrayListExtra("params");
        if (mParams != null) {
            initData(mParams);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
        // Plays the same fade transition used on entry when the screen closes.
        fadeInOverridePendingTransition(this);
    }


    private void initData(ArrayList<LogisticTrace> datas) {
        List<Fragment> mFragments = new ArrayList<>();
        LogisticTrace param;
        for (int i = 0, l = datas.size(); i < l; i++) {
            param = datas.get(i);
            mFragments.add(LogisticStatusFragment.newInstance(param));
        }
        mViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), mFragments));
        // Called with the fragment count so that there is one dot per page.
        initIndicator(mFragments.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Marks only the selected dot as chosen; with 3 pages and position 1, dot 1 is
                // chosen and dots 0 and 2 get the plain shape.
                for (int i = 0; i < mIndicators.size(); i++) {
                    if (i == position){
                        mIndicators.get(i).setImageResource(R.drawable.shape_logistic_indicator_chosen);
                    }else {
                        mIndicators.get(i).setImageResource(R.drawable.shape_logistic_indicator);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setCurrentItem(0);
    }

    private void initIndicator(int count) {
        // Clearing both the list and the container first keeps mIndicators matched to the visible
        // views if this runs again.
        mIndicators.clear();
        indicatorContainer.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(this);
            // 3dp converted to pixels and applied as left and right padding, so neighbouring dots
            // sit twice that distance apart.
            int imageWidth = DensityUtil.dp2px(this, 3);
            imageView.setPadding(imageWidth, 0, imageWidth, 0);
            // The first dot starts as chosen, to match the page set by setCurrentItem(0).
            if (i == 0) {
                imageView.setImageResource(R.drawable.shape_logistic_indicator_chosen);
            } else {
                imageView.setImageResource(R.drawable.shape_logistic_indicator);
            }
            mIndicators.add(imageView);
            indicatorContainer.addView(imageView);
        }
    }

}
