/*
 * Two-column picker for the user's skills: the left list holds top-level categories, of which one
 * is focused at a time, and the right list shows the children of the focused one, each toggled on
 * tap. A category's chosen flag marks it as focused or as holding chosen children, and it is
 * recomputed when focus moves away. The presenter loads the category tree into setSkillConfig, and
 * saveSkill sends back only categories with chosen children. Both requests show a loading dialog
 * that setSkillConfig, saveSuccess or showError dismisses.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.mine.adapter.SkillLeftItem;
import com.zalnenor.tjxs.biz.mine.adapter.SkillRightItem;
import com.zalnenor.tjxs.event.RefreshUserInfoEvent;
import com.zalnenor.tjxs.http.model.requestparam.SaveSkillParam;
import com.zalnenor.tjxs.http.model.response.MySkillBean;
import com.zalnenor.tjxs.http.model.response.SkillBean;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.SkillRangeContract;
import com.zalnenor.tjxs.presenter.impl.SkillRangePresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SkillRangeActivity extends BaseActivity implements
        SkillRangeContract.View {

    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    /**
     * Left holds the categories passed to setSkillConfig; right is refilled with the children of
     * whichever category is focused.
     */
    private RVAdapter<SkillBean> leftAdapter;
    private RVAdapter<SkillBean> rightAdapter;

    @Inject
    SkillRangePresenterImpl mSkillRangePresenter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SkillRangeActivity.class);
        activity.startActivity(intent);
        BaseActivity.inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_skill_range;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mSkillRangePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(R.string.improve_skill);
        tvTopRight.setText(R.string.sure);
        initRecyclerView();
        showLoadingDialog();
        // The adapters must exist before the config arrives, hence initRecyclerView runs first.
        mSkillRangePresenter.getSkillConfig();
    }

    private void initRecyclerView() {
        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter = new RVAdapter<>(new SkillLeftItem());
        rvLeft.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                //单选模式
                int chosenPosition = leftAdapter.getSingleChosenPosition();
                // When focus moves from one category to another, the old one stays chosen only if
                // one of its children is chosen. E.g. with A focused and no child chosen, tapping
                // B leaves A unchosen, marks B chosen and shows B's children. Tapping the focused
                // row again skips this step.
                if (chosenPosition != -1 && chosenPosition != position) {
                    //清除上一次数据
                    SkillBean lastChosenData = leftAdapter.getData(chosenPosition);
                    List<SkillBean> children = lastChosenData.getChildren();
                    lastChosenData.setChosen(false); //有二级选中时，也要选中一级标签
                    for (SkillBean child : children) {
                        if (child.isChosen()) {
                            lastChosenData.setChosen(true);
                        }
                    }
                }
                // The whole left list is redrawn because two rows may change at once.
                leftAdapter.setSingleChosenPosition(position);
                SkillBean data = leftAdapter.getData(position);
                data.setChosen(true); //切换选中的项后，选中当前点击的一级标签
                leftAdapter.notifyDataSetChanged();
                // rightAdapter is assigned further down; it is only read when a tap arrives, after
                // initRecyclerView has finished.
                rightAdapter.setDatas(data.getChildren());
            }
        });

        rvRight.setLayoutManager(new LinearLayoutManager(this));
        rightAdapter = new RVAdapter<>(new SkillRightItem());
        rvRight.setAdapter(rightAdapter);
        rightAdapter.setOnItemChildClickListener(new RVAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(RVAdapter adapter, View view, int position) {
                SkillBean data = rightAdapter.getData(position);
                // Toggles one child and redraws just that row; the parent's flag is left alone
                // until focus leaves it.
                data.setChosen(!data.isChosen());
                rightAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void onDestroyActivity() {
        // Detaches the presenter that initInject attached.
        super.onDestroyActivity();
        mSkillRangePresenter.detachView();
    }

    private void saveSkill() {
        List<SkillBean> datas = leftAdapter.getDatas();
        // Nothing to save until the config has loaded.
        if (datas.size() == 0) return;
        List<MySkillBean> skills = new ArrayList<>();
        for (SkillBean data : datas) {
            // A chosen category without chosen children is dropped, which happens to the focused
            // one when nothing under it is picked.
            if (data.isChosen()) {
                List<SkillBean> children = data.getChildren();
                MySkillBean parent = new MySkillBean();
                parent.setId(data.getId());
                parent.setName(data.getName());
                for (SkillBean child : children) {
                    if (child.isChosen()) {
                        MySkillBean skillChild = new MySkillBean();
                        skillChild.setId(child.getId());
                        skillChild.setName(child.getName());
                        parent.addChild(skillChild);
                    }
                }
                if (parent.getChildren() != null && parent.getChildren().size() > 0) {
                    skills.add(parent);
                }
            }
        }
        // If no category has a chosen child, no request is sent and a toast says an empty
        // selection cannot be submitted.
        if (skills.size() > 0) {
            showLoadingDialog();
            mSkillRangePresenter.saveSkills(new SaveSkillParam(skills));
        } else {
            TjxsLib.showToast("所有技能为空时, 不能提交");
        }
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @Override
    public void setSkillConfig(List<SkillBean> skillConfig) {
        dismissLoadingDialog();
        // A null or empty config closes the loading dialog and leaves both lists as they are.
        if (skillConfig == null || skillConfig.size() == 0) return;
        //默认选中第一个
        leftAdapter.setSingleChosenPosition(0);
        //找到已经选中的
        int size = skillConfig.size();
        // Focus goes to the first chosen category; e.g. for [A, B chosen, C] position 1 is focused
        // and B's children fill the right list.
        for (int i = 0; i < size; i++) {
            if (skillConfig.get(i).isChosen()) {
                leftAdapter.setSingleChosenPosition(i);
                rightAdapter.setDatas(skillConfig.get(i).getChildren());
                break;
            }
        }
        // If the right list is still empty, the first category is marked chosen and its children
        // are shown.
        if (rightAdapter.getDatas().size() == 0) { //如果没有选中任何一个
            skillConfig.get(0).setChosen(true); //将第一个选中
            rightAdapter.setDatas(skillConfig.get(0).getChildren());
        }
        //一次刷新界面
        leftAdapter.setDatas(skillConfig);
    }

    @Override
    public void saveSuccess() {
        /*刷新用户信息*/
        TjxsLib.eventPost(new RefreshUserInfoEvent());
        // After the refresh event is posted for its subscribers, the screen reports success and
        // closes through the shared back handling.
        TjxsLib.showToast("保存成功");
        dismissLoadingDialog();
        doCommonBack();
    }

    @OnClick({R.id.ll_top_right, R.id.tv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The clickable container around the confirm text starts the save.
            case R.id.ll_top_right:
                saveSkill();
                break;
            case R.id.tv_top_back:
                doCommonBack();
                break;
        }
    }

}
