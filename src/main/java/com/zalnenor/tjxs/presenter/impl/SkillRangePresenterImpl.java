/*
 * Loads the full skill configuration and the engineer's own skills as two requests, zips them so
 * the configuration comes back with owned parents and children flagged as chosen, and hands the
 * merged list to the view. saveSkills posts the edited selection and reports success or an error.
 * Both paths drop their results if the view has detached.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.requestparam.SaveSkillParam;
import com.zalnenor.tjxs.http.model.response.SkillBean;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.SkillRangeContract;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SkillRangePresenterImpl extends BasePresenterImpl<SkillRangeContract.View> implements SkillRangeContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public SkillRangePresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getSkillConfig() {
        // Neither request runs when this flow is built; both start only once the zipped flow below
        // is subscribed.
        final Flowable<List<SkillBean>> config = manager.getGsonHttpApi().ENG_SKILL_CONFIG()
                .compose(RxUtils.handleResult());

        Flowable<List<SkillBean>> mySkills = manager.getGsonHttpApi().ENG_SKILLS()
                .compose(RxUtils.handleResult());

        // Mark the engineer's own skills as chosen within the full skill configuration
        Flowable.zip(config, mySkills, new BiFunction<List<SkillBean>, List<SkillBean>, List<SkillBean>>() {
            @Override
            public List<SkillBean> apply(List<SkillBean> configs, List<SkillBean> mySkills) throws Exception {
                List<Long> parentIds = new ArrayList<>();
                List<Long> childIds = new ArrayList<>();

                for (SkillBean mySkill : mySkills) {
                    parentIds.add(mySkill.getId());
                    List<SkillBean> children = mySkill.getChildren();
                    // Child ids from all owned parents are pooled, so a child is matched by id
                    // alone under any chosen parent, not only under the parent it came from.
                    for (SkillBean child : children) {
                        childIds.add(child.getId());
                    }
                }
                int foundSize = 0;
                for (SkillBean config : configs) {
                    // With no owned skills, every config is skipped here and the list is returned
                    // with nothing chosen.
                    if (!parentIds.contains(config.getId())) continue;
                    config.setChosen(true);
                    List<SkillBean> children = config.getChildren();
                    // Only the children of chosen parents are checked; a matching child under an
                    // unowned parent stays unmarked.
                    for (SkillBean child : children) {
                        if (childIds.contains(child.getId())) {
                            child.setChosen(true);
                        }
                    }

                    foundSize++;
                    // Duplicate parent ids raise the size without adding new matches, so the loop
                    // may run to the end instead of breaking; the marks are the same either way.
                    if (foundSize == parentIds.size()) {
                        break;
                    }
                }
                return configs;
            }
        })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<SkillBean>>() {
                    @Override
                    public void onSuccess(List<SkillBean> skillBeans) {
                        if (mView != null) mView.setSkillConfig(skillBeans);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) mView.showError(e);
                    }
                });
    }

    @Override
    public void saveSkills(SaveSkillParam param) {
        manager.getGsonHttpApi().ENG_SKILLS_SAVE(param)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (mView != null) mView.saveSuccess();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) mView.showError(e);
                    }
                });
    }
}
