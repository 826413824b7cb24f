/*
 * Fills the three @Inject fields of ServiceSureActivity from Dagger providers. injectMembers asks
 * each provider for one instance and hands it to a static setter that writes the field directly.
 * Direct writes are why those fields must not be private. The activity triggers this through
 * getActivityComponent().inject(this) in initInject, before it attaches the presenters, so the
 * presenters are non-null by the time attachView runs.
 */
package com.zalnenor.tjxs.biz.order;

import com.zalnenor.tjxs.presenter.impl.OrderOperPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceSureActivity_MembersInjector implements MembersInjector<ServiceSureActivity> {

    private final Provider<PermissionManager> managerProvider;
    private final Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterProvider;
    private final Provider<OrderOperPresenterImpl> mOrderOperPresenterProvider;

    public ServiceSureActivity_MembersInjector(Provider<PermissionManager> managerProvider,
                                               Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterProvider,
                                               Provider<OrderOperPresenterImpl> mOrderOperPresenterProvider) {
        this.managerProvider = managerProvider;
        this.mUpLoadImgPresenterProvider = mUpLoadImgPresenterProvider;
        this.mOrderOperPresenterProvider = mOrderOperPresenterProvider;
    }

    /**
     * Static factory that the component uses in place of the constructor. It only stores the three
     * providers and fetches nothing yet.
     */
    public static MembersInjector<ServiceSureActivity> create(Provider<PermissionManager> managerProvider,
                                                              Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterProvider,
                                                              Provider<OrderOperPresenterImpl> mOrderOperPresenterProvider) {
        return new ServiceSureActivity_MembersInjector(managerProvider, mUpLoadImgPresenterProvider, mOrderOperPresenterProvider);
    }

    @Override
    public void injectMembers(ServiceSureActivity instance) {
        // Each call pulls a fresh value from its provider. Whether that is a new object or a
        // shared one depends on the scope bound in the component.
        injectManager(instance, managerProvider.get());
        injectMUpLoadImgPresenter(instance, mUpLoadImgPresenterProvider.get());
        injectMOrderOperPresenter(instance, mOrderOperPresenterProvider.get());
    }

    /**
     * Public static setters let the component inject a single field without building this
     * injector.
     */
    public static void injectManager(ServiceSureActivity instance, PermissionManager manager) {
        instance.manager = manager;
    }

    public static void injectMUpLoadImgPresenter(ServiceSureActivity instance, UpLoadImgPresenterImpl mUpLoadImgPresenter) {
        instance.mUpLoadImgPresenter = mUpLoadImgPresenter;
    }

    public static void injectMOrderOperPresenter(ServiceSureActivity instance, OrderOperPresenterImpl mOrderOperPresenter) {
        instance.mOrderOperPresenter = mOrderOperPresenter;
    }
}
