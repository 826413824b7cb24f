/*
 * Fills the three injected fields of OrderRemarkActivity, permission manager and both presenters,
 * from their providers. Each injectMembers call takes one fresh get() per field. The activity
 * calls inject in initInject before attaching the presenters.
 */
package com.zalnenor.tjxs.biz.order;

import com.zalnenor.tjxs.presenter.impl.OrderRemarkPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderRemarkActivity_MembersInjector implements MembersInjector<OrderRemarkActivity> {
    private final Provider<PermissionManager> mPermissionManagerProvider;
    private final Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterProvider;
    private final Provider<OrderRemarkPresenterImpl> mOrderRemarkPresenterProvider;

    /**
     * Providers are kept and resolved only when injectMembers runs, not at construction.
     */
    public OrderRemarkActivity_MembersInjector(Provider<PermissionManager> mPermissionManagerProvider, Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterProvider, Provider<OrderRemarkPresenterImpl> mOrderRemarkPresenterProvider) {
        this.mPermissionManagerProvider = mPermissionManagerProvider;
        this.mUpLoadImgPresenterProvider = mUpLoadImgPresenterProvider;
        this.mOrderRemarkPresenterProvider = mOrderRemarkPresenterProvider;
    }

    public static MembersInjector<OrderRemarkActivity> create(Provider<PermissionManager> mPermissionManagerProvider, Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterProvider, Provider<OrderRemarkPresenterImpl> mOrderRemarkPresenterProvider) {
        return new OrderRemarkActivity_MembersInjector(mPermissionManagerProvider, mUpLoadImgPresenterProvider, mOrderRemarkPresenterProvider);
    }

    /**
     * Fields are set in a fixed order, permission manager first, then the upload and remark
     * presenters.
     */
    @Override
    public void injectMembers(OrderRemarkActivity instance) {
        injectMPermissionManager(instance, mPermissionManagerProvider.get());
        injectMUpLoadImgPresenter(instance, mUpLoadImgPresenterProvider.get());
        injectMOrderRemarkPresenter(instance, mOrderRemarkPresenterProvider.get());
    }

    /**
     * Writes the field directly, so the activity's injected fields must not be private.
     */
    public static void injectMPermissionManager(OrderRemarkActivity instance, PermissionManager mPermissionManager) {
        instance.mPermissionManager = mPermissionManager;
    }

    public static void injectMUpLoadImgPresenter(OrderRemarkActivity instance, UpLoadImgPresenterImpl mUpLoadImgPresenter) {
        instance.mUpLoadImgPresenter = mUpLoadImgPresenter;
    }

    public static void injectMOrderRemarkPresenter(OrderRemarkActivity instance, OrderRemarkPresenterImpl mOrderRemarkPresenter) {
        instance.mOrderRemarkPresenter = mOrderRemarkPresenter;
    }
}
