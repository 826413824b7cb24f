/*
 * Loads the list of logistics brands, sorts it by its pinyin field and hands it to the view for
 * selection. The reply is unwrapped with RxUtils.handleResult, and the sort runs in a map step
 * before rxSchedulerHelper is applied. The subscriber then sends either the sorted list or the
 * error to the view, only while mView is non-null.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.LogisticRespons;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.LogisticsChosenContract;

import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class LogisticsChosenPresenterImpl extends BasePresenterImpl<LogisticsChosenContract.View>
        implements LogisticsChosenContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public LogisticsChosenPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getLogisticsResponse() {
        // The explicit type arguments on handleResult and rxSchedulerHelper are needed because,
        // without them, Java infers Object inside compose, and the map step below could not take a
        // List<LogisticRespons>.
        manager.getGsonHttpApi().LOGISTIC_BRANDS()
                .compose(RxUtils.<List<LogisticRespons>>handleResult())
                .map(new Function<List<LogisticRespons>, List<LogisticRespons>>() {
                    @Override
                    public List<LogisticRespons> apply(List<LogisticRespons> logisticRespons) throws Exception {
                        // Collections.sort reorders the received list in place, and that same list
                        // is returned. String.compareTo orders by character code: for "li" and
                        // "ma", 'l' (108) is below 'm' (109), so "li" comes first, and any
                        // uppercase initial sorts before every lowercase one. An empty list passes
                        // through unchanged.
                        Collections.sort(logisticRespons, new Comparator<LogisticRespons>() {
                            @Override
                            public int compare(LogisticRespons logisticRespons1, LogisticRespons logisticRespons2) {
                                return logisticRespons1.getPinyin().compareTo(logisticRespons2.getPinyin());
                            }
                        });
                        return logisticRespons;
                    }
                })
                .compose(RxUtils.<List<LogisticRespons>>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<LogisticRespons>>() {
                    @Override
                    public void onSuccess(List<LogisticRespons> logisticsResponse) {
                        if (mView != null) {
                            mView.setLogisticsData(logisticsResponse);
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
