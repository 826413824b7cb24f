/*
 * Pairs a presenter that loads skill configuration and saves a SaveSkillParam with a view that
 * receives a list of SkillBean and a save confirmation.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.requestparam.SaveSkillParam;
import com.zalnenor.tjxs.http.model.response.SkillBean;

import java.util.List;

public class SkillRangeContract {
    public interface Presenter extends BasePresenter<View> {
        void getSkillConfig();
        void saveSkills(SaveSkillParam saveSkillParam);
    }

    public interface View extends BaseView {
        void setSkillConfig(List<SkillBean> listBeans);
        void saveSuccess();
    }
}
