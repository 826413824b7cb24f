/*
 * Dagger members injector for TrainDocDetActivity. It holds one provider per presenter, and on
 * each injectMembers call it takes a get() from every provider and writes the result into the
 * activity's package-private fields.
 */
package com.zalnenor.tjxs.biz.train.lastversion;

import com.zalnenor.tjxs.presenter.impl.PraisePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.SharePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.ShareRecodePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainDocDetActivity_MembersInjector implements MembersInjector<TrainDocDetActivity> {
    private final Provider<SharePresenterImpl> mSharePresenterProvider;

    private final Provider<PraisePresenterImpl> mPraisePresenterProvider;

    private final Provider<ShareRecodePresenterImpl> mShareRecodePresenterProvider;

    public TrainDocDetActivity_MembersInjector(Provider<SharePresenterImpl> mSharePresenterProvider,
                                               Provider<PraisePresenterImpl> mPraisePresenterProvider,
                                               Provider<ShareRecodePresenterImpl> mShareRecodePresenterProvider) {
        this.mSharePresenterProvider = mSharePresenterProvider;
        this.mPraisePresenterProvider = mPraisePresenterProvider;
        this.mShareRecodePresenterProvider = mShareRecodePresenterProvider;
    }

    /**
     * Static factory taking the providers in the same order as the constructor: share, then
     * praise, then share record.
     */
    public static MembersInjector<TrainDocDetActivity> create(Provider<SharePresenterImpl> mSharePresenterProvider,
                                                              Provider<PraisePresenterImpl> mPraisePresenterProvider,
                                                              Provider<ShareRecodePresenterImpl> mShareRecodePresenterProvider) {
        return new TrainDocDetActivity_MembersInjector(mSharePresenterProvider, mPraisePresenterProvider,
                mShareRecodePresenterProvider);
    }

    @Override
    public void injectMembers(TrainDocDetActivity instance) {
        // Fields are filled in a fixed order: share, praise, share record. Whether get() returns a
        // new or a shared instance depends on how each provider is bound.
        injectMSharePresenter(instance, mSharePresenterProvider.get());
        injectMPraisePresenter(instance, mPraisePresenterProvider.get());
        injectMShareRecodePresenter(instance, mShareRecodePresenterProvider.get());
    }

    /**
     * Each static setter assigns one field without going through the providers; calling it again
     * simply overwrites the field on the given instance.
     */
    public static void injectMSharePresenter(TrainDocDetActivity instance,
                                             SharePresenterImpl mSharePresenter) {
        instance.mSharePresenter = mSharePresenter;
    }

    public static void injectMPraisePresenter(TrainDocDetActivity instance,
                                              PraisePresenterImpl mPraisePresenter) {
        instance.mPraisePresenter = mPraisePresenter;
    }

    public static void injectMShareRecodePresenter(TrainDocDetActivity instance,
                                                   ShareRecodePresenterImpl mShareRecodePresenter) {
        instance.mShareRecodePresenter = mShareRecodePresenter;
    }
}
