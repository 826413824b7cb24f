/*
 * Dagger MembersInjector for AreaActivity that assigns its four @Inject fields. It keeps one
 * Provider per field and, in injectMembers, fetches a value from each and writes it straight into
 * the matching field through a static helper. The helpers assign the fields directly, so those
 * fields must stay non-private and in this package.
 */
package com.zalnenor.tjxs.biz.main;

import com.zalnenor.tjxs.presenter.impl.AreaPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.ImproveDataPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.LocationPresenterImpl;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each field here holds the provider for the AreaActivity field with the same name minus the
 * "Provider" suffix.
 */
public final class AreaActivity_MembersInjector implements MembersInjector<AreaActivity> {
    private final Provider<PermissionManager> mPermissionManagerProvider;
    private final Provider<AreaPresenterImpl> mPresenterProvider;
    private final Provider<ImproveDataPresenterImpl> mImproveDataPresenterImplProvider;
    private final Provider<LocationPresenterImpl> mLocationPresenterProvider;


    public AreaActivity_MembersInjector(Provider<PermissionManager> mPermissionManagerProvider,
                                        Provider<AreaPresenterImpl> mPresenterProvider,
                                        Provider<ImproveDataPresenterImpl> mImproveDataPresenterImplProvider,
                                        Provider<LocationPresenterImpl> mLocationPresenterProvider) {
        this.mPermissionManagerProvider = mPermissionManagerProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mImproveDataPresenterImplProvider = mImproveDataPresenterImplProvider;
        this.mLocationPresenterProvider = mLocationPresenterProvider;
    }

    /**
     * Factory that only wraps the four providers; no value is fetched until injectMembers runs.
     */
    public static MembersInjector<AreaActivity> create(Provider<PermissionManager> mPermissionManagerProvider,
                                                      Provider<AreaPresenterImpl> mPresenterProvider,
                                                      Provider<ImproveDataPresenterImpl> mImproveDataPresenterImplProvider,
                                                      Provider<LocationPresenterImpl> mLocationPresenterProvider) {
        return new AreaActivity_MembersInjector(mPermissionManagerProvider,
                mPresenterProvider,mImproveDataPresenterImplProvider,mLocationPresenterProvider);
    }

    @Override
    public void injectMembers(AreaActivity instance) {
        // Each call to get() may yield a new or shared instance depending on how the provider is
        // bound; the four fields are set in this order.
        injectMPermissionManager(instance, mPermissionManagerProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
        injectMImproveDataPresenterImpl(instance,mImproveDataPresenterImplProvider.get());
        injectMLocationPresenter(instance,mLocationPresenterProvider.get());
    }

    /**
     * Writes the field directly, with no null check, so whatever the provider returned is stored.
     */
    public static void injectMPermissionManager(AreaActivity instance, PermissionManager mPermissionManager) {
        instance.mPermissionManager = mPermissionManager;
    }

    public static void injectMPresenter(AreaActivity instance, AreaPresenterImpl mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMImproveDataPresenterImpl(AreaActivity instance, ImproveDataPresenterImpl mImproveDataPresenterImpl) {
        instance.mImproveDataPresenterImpl = mImproveDataPresenterImpl;
    }

    public static void injectMLocationPresenter(AreaActivity instance, LocationPresenterImpl mLocationPresenter) {
        instance.mLocationPresenter = mLocationPresenter;
    }

}
