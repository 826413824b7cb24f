/*
 * Loads the parts of one order that are in either of two verification states and gives the view
 * one list sorted by id. getStatusAndData first fetches the status list and keeps the numeric
 * value of each entry whose text matches one of its two labels. Only when exactly two match does
 * it call realGetList with them. realGetList sends one list request per status, zips the two
 * replies, merges and sorts them, and passes the result to setListData. A failure at either stage
 * reaches the view through showError.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.PartVerifyListBean;
import com.zalnenor.tjxs.http.model.response.PartVerityStatusBean;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.SpecPartCheckContract;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class SpecPartCheckPresenterImpl extends BasePresenterImpl<SpecPartCheckContract.View>
        implements SpecPartCheckContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public SpecPartCheckPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getStatusAndData(final long orderNo) {
        manager.getGsonHttpApi()
                .PART_VERIFY_STATUS()
                .compose(RxUtils.<List<PartVerityStatusBean>>handleResult())
                .compose(RxUtils.<List<PartVerityStatusBean>>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<PartVerityStatusBean>>() {
                    @Override
                    public void onSuccess(List<PartVerityStatusBean> partVerityStatusBeans) {
                        // A null or empty status list stops here, and the view gets neither data
                        // nor an error.
                        if (partVerityStatusBeans != null && partVerityStatusBeans.size() > 0) {
                            List<Integer> status = new ArrayList<>();
                            for (PartVerityStatusBean partVerityStatusBean : partVerityStatusBeans) {
                                // Matching values are added in response order, so status0 in
                                // realGetList is whichever matching entry came first.
                                if (TextUtils.equals(partVerityStatusBean.getText(),"待核销") || TextUtils.equals(partVerityStatusBean.getText(),"补寄"))
                                    status.add(Integer.valueOf(partVerityStatusBean.getValue()));
                            }
                            // realGetList reads indexes 0 and 1, so exactly two matches are
                            // required. Any other count goes through this subscriber's own
                            // onFailed with code -1, and the view shows it like any other request
                            // error.
                            if (status.size() != 2)
                                onFailed(new RxException("获取状态失败" , -1 , "/order/part/verify/search"));
                            else
                                realGetList(orderNo , status);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)
                            mView.showError(e);
                    }
                });
    }

    /**
     * Expects a list of at least two statuses; only the first two are used.
     */
    private void realGetList(long orderNo, List<Integer> status) {
        final Integer status0 = status.get(0);
        final Integer status1 = status.get(1);

        // Both requests use the same order number and the same fixed query arguments and differ
        // only in status. Each gets its own handleResult, so an error in either reply ends the zip
        // with that error.
        Flowable<PartVerifyListBean> dataSource0 = manager.getGsonHttpApi().PART_VERIFY_LIST(String.valueOf(orderNo), status0, 0L, 0L, 0L, new ArrayList<>(), "ctime", 0, 0, 100)
                .compose(RxUtils.<PartVerifyListBean>handleResult());
        Flowable<PartVerifyListBean> dataSource1 = manager.getGsonHttpApi().PART_VERIFY_LIST(String.valueOf(orderNo), status1, 0L, 0L, 0L, new ArrayList<>(), "ctime", 0, 0, 100)
                .compose(RxUtils.<PartVerifyListBean>handleResult());

        // zip waits for one reply from each request and pairs them, so the merge and sort run only
        // after both have arrived.
        Flowable.zip(dataSource0, dataSource1, new BiFunction<PartVerifyListBean, PartVerifyListBean, List<PartVerifyListBean.DataBean>>() {
            @Override
            public List<PartVerifyListBean.DataBean> apply(PartVerifyListBean source0, PartVerifyListBean source1) throws Exception {
                List<PartVerifyListBean.DataBean> data0 = source0.getData();
                List<PartVerifyListBean.DataBean> data1 = source1.getData();
                // data1 is appended into source0's own list, and that list is then sorted and
                // returned as the result.
                data0.addAll(data1);
                // Sorts ascending by id. Collections.sort is stable, so equal ids keep their
                // merged order, with status0 rows first. Example: ids [5, 2] and [3] become [2, 5,
                // 3] after the append and [2, 3, 5] after the sort.
                Collections.sort(data0, new Comparator<PartVerifyListBean.DataBean>() {
                    @Override
                    public int compare(PartVerifyListBean.DataBean o1, PartVerifyListBean.DataBean o2) {
                        // Compares with > and < rather than subtracting, so the result is correct
                        // for any pair of id values.
                        return o1.getId() > o2.getId() ?
                                1 : o1.getId() <  o2.getId() ?
                                -1 : 0;
                    }
                });
                return data0;
            }
        })
                .compose(RxUtils.<List<PartVerifyListBean.DataBean>>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<PartVerifyListBean.DataBean>>() {
                    @Override
                    public void onSuccess(List<PartVerifyListBean.DataBean> dataBeans) {
                        // The list is dropped if mView is null when the reply arrives.
                        if (mView != null)
                            mView.setListData(dataBeans);

                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)
                            mView.showError(e);
                    }
                });

    }
}
