/*
 * Hosts a TrainMaterialFragment for one exam paper id and passes search text on to it. start puts
 * the paper id in the intent, and initEventAndData adds the fragment into fl_fragment. The
 * top-right button opens BaseSearchActivity, and its result comes back as a CommonSearchEvent.
 * That is why the activity registers for events in initInject and unregisters on destroy.
 */
package com.zalnenor.tjxs.biz.train;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.biz.common.BaseSearchActivity;
import com.zalnenor.tjxs.biz.common.BaseSearchParam;
import com.zalnenor.tjxs.event.CommonSearchEvent;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamResourcesActivity extends BaseActivity {

    @BindView(R.id.tv_top_right)
    TextView tv_top_right;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    private TrainMaterialFragment mFragment;
    private String searchStr;
    /**
     * The extra key must match the key read in initEventAndData.
     */
    public static void start(Activity activity, long paperId) {
        Intent it = new Intent(activity, ExamResourcesActivity.class);
        it.putExtra("extra_exam_paper_id", paperId);
        activity.startActivity(it);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_exam_resources;
    }

    @Override
    public void initInject() {
        super.initInject();
        TjxsLib.eventRegister(this);
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText("参考资料");
        ViewUtil.setLeftIcon(tv_top_right, R.drawable.ver_exam_search, 0);
        // A missing extra gives paper id 0.
        initFragment(getIntent() == null ? null : getIntent().getLongExtra("extra_exam_paper_id", 0L));
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        TjxsLib.eventUnRegister(this);
    }

    @OnClick({R.id.ll_top_right, R.id.tv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.ll_top_right:
                BaseSearchParam param = new BaseSearchParam();
                // The value 10 must match the check in onCommonSearchEvent, which drops events
                // carrying any other superior value.
                param.setSuperior(10);
                param.setShowHistory(true);
                // Prefills the search box with the last accepted search.
                param.setDefaultStr(searchStr);
                param.setHintStr("注：请输入资料名称");
                BaseSearchActivity.start(this, param);

                break;
        }
    }

    /**
     * Uses add rather than replace, so each call puts another fragment into fl_fragment; it is
     * called only from initEventAndData.
     */
    private void initFragment(long paperId) {
        mFragment = TrainMaterialFragment.newInstance(paperId);
        FragmentManager fm = getSupportFragmentManager();
        if (fm == null) return;
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.fl_fragment, mFragment);
        ft.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonSearchEvent(CommonSearchEvent event) {
        // Ignores search results whose superior differs from the 10 set when this screen opened
        // the search.
        if (event == null || event.getSuperior() != 10) return;
        // Stored so the next search opens prefilled, and forwarded only if the fragment was
        // created.
        searchStr = event.getValue();
        if (mFragment != null) {
            mFragment.setSearchStr(searchStr);
        }
    }
}
