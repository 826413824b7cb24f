/*
 * Loads an engineer's time slots and saves a new selection, reporting to the attached
 * TimeRangeContract.View. getTimeConfiguration fetches the selectable slots and the already chosen
 * slots at the same time and marks each selectable slot whose id is in the chosen list. It then
 * hands the merged list to the view. saveTimeRange posts a list of ids. Both chains pass through
 * RxUtils.handleResult() and RxUtils.rxSchedulerHelper(), and every callback checks mView for null
 * before using it.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.requestparam.TimeRangeSaveParam;
import com.zalnenor.tjxs.http.model.response.TimeConfigBean;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.TimeRangeContract;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;

import java.util.List;

import javax.inject.Inject;

public class TimeRangePresenterImpl extends BasePresenterImpl<TimeRangeContract.View>
        implements TimeRangeContract.Presenter {

    private Activity activity;
    private HttpManager manager;

    @Inject
    public TimeRangePresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    /*加载时间配置数据*/
    @Override
    public void getTimeConfiguration() {
        final Flowable<List<TimeConfigBean>> timeConfig
                = manager.getGsonHttpApi().ENG_TIME_CONFIG().compose(RxUtils.handleResult());/*工程师可选时间段*/
        final Flowable<List<TimeConfigBean>> hasChosenTime
                = manager.getGsonHttpApi().ENG_TIME().compose(RxUtils.handleResult());/*工程师已选择的时间段*/
        // Zip pairs one emission from each request, so the merge runs only once both lists have
        // arrived; a failure in either request ends the zipped stream with that error.
        Flowable.zip(timeConfig, hasChosenTime, new BiFunction<List<TimeConfigBean>, List<TimeConfigBean>, List<TimeConfigBean>>() {
            @Override
            public List<TimeConfigBean> apply(List<TimeConfigBean> configBeans, List<TimeConfigBean> timeConfigBeen) throws Exception {
                // For each chosen slot, the first selectable slot with an equal id is flagged and
                // the inner loop stops. Example: selectable ids 1, 2, 3 with chosen id 2 sets
                // chosen to true on slot 2 only, and slots 1 and 3 keep their existing value.
                for (TimeConfigBean item1 : timeConfigBeen) {
                    for (TimeConfigBean item2 : configBeans) {
                        if (item1.getId() == item2.getId()) {
                            item2.setChosen(true);
                            break;
                        }
                    }
                }
                // The selectable list is returned with its flags set in place, so the view gets
                // the order and length of the first request, not of the chosen list.
                return configBeans;
            }
        }).compose(RxUtils.rxSchedulerHelper()).subscribe(new BaseSubscriber<List<TimeConfigBean>>() {
            @Override
            public void onSuccess(List<TimeConfigBean> timeConfigBeans) {
                if (mView != null) {
                    mView.setTimeConfiguration(timeConfigBeans);
                }
            }

            @Override
            public void onFailed(RxException e) {
                if (mView != null) mView.showError(e);
            }
        });
    }

    /*保存时间配置数据*/
    @Override
    public void saveTimeRange(List<Long> ids) {
        // The ids are wrapped in a TimeRangeSaveParam for the call. The response value itself is
        // ignored: only success or failure reaches the view.
        manager.getGsonHttpApi()
                .ENG_TIME_SAVE(new TimeRangeSaveParam(ids))
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (mView != null) {
                            mView.saveSuccess();
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });

    }
}
