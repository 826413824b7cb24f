/*
 * Fills TrainDocActivity's four presenter fields from Dagger providers. create builds an injector
 * from the four providers. injectMembers calls get on each provider once, in the order share,
 * train-doc, praise, share-record, and assigns each result through its static helper. The
 * activity's initInject calls attachView on all four fields, so this has to run first.
 */
package com.zalnenor.tjxs.biz.train.lastversion;

import com.zalnenor.tjxs.presenter.impl.PraisePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.SharePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.ShareRecodePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TrainDocPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainDocActivity_MembersInjector implements MembersInjector<TrainDocActivity> {
  private final Provider<SharePresenterImpl> mSharePresenterProvider;

  private final Provider<TrainDocPresenterImpl> mTrainDocPresenterProvider;

  private final Provider<PraisePresenterImpl> mPraisePresenterProvider;

  private final Provider<ShareRecodePresenterImpl> mShareRecodePresenterProvider;

  /**
   * Only stores the providers; no presenter is obtained until injectMembers runs.
   */
  public TrainDocActivity_MembersInjector(
      Provider<SharePresenterImpl> mSharePresenterProvider,
      Provider<TrainDocPresenterImpl> mTrainDocPresenterProvider,
      Provider<PraisePresenterImpl> mPraisePresenterProvider,
      Provider<ShareRecodePresenterImpl> mShareRecodePresenterProvider) {
    this.mSharePresenterProvider = mSharePresenterProvider;
    this.mTrainDocPresenterProvider = mTrainDocPresenterProvider;
    this.mPraisePresenterProvider = mPraisePresenterProvider;
    this.mShareRecodePresenterProvider = mShareRecodePresenterProvider;
  }

  public static MembersInjector<TrainDocActivity> create(
      Provider<SharePresenterImpl> mSharePresenterProvider,
      Provider<TrainDocPresenterImpl> mTrainDocPresenterProvider,
      Provider<PraisePresenterImpl> mPraisePresenterProvider,
      Provider<ShareRecodePresenterImpl> mShareRecodePresenterProvider) {
    return new TrainDocActivity_MembersInjector(
        mSharePresenterProvider,
        mTrainDocPresenterProvider,
        mPraisePresenterProvider,
        mShareRecodePresenterProvider);
  }

  @Override
  public void injectMembers(TrainDocActivity instance) {
    // Each call asks every provider again; whether that yields a new presenter depends on the
    // provider.
    injectMSharePresenter(instance, mSharePresenterProvider.get());
    injectMTrainDocPresenter(instance, mTrainDocPresenterProvider.get());
    injectMPraisePresenter(instance, mPraisePresenterProvider.get());
    injectMShareRecodePresenter(instance, mShareRecodePresenterProvider.get());
  }

  /**
   * The helpers write the activity's package-private fields directly, so they work only from the
   * same package and can also be called one at a time.
   */
  public static void injectMSharePresenter(
      TrainDocActivity instance, SharePresenterImpl mSharePresenter) {
    instance.mSharePresenter = mSharePresenter;
  }

  public static void injectMTrainDocPresenter(
      TrainDocActivity instance, TrainDocPresenterImpl mTrainDocPresenter) {
    instance.mTrainDocPresenter = mTrainDocPresenter;
  }

  public static void injectMPraisePresenter(
      TrainDocActivity instance, PraisePresenterImpl mPraisePresenter) {
    instance.mPraisePresenter = mPraisePresenter;
  }

  public static void injectMShareRecodePresenter(
      TrainDocActivity instance, ShareRecodePresenterImpl mShareRecodePresenter) {
    instance.mShareRecodePresenter = mShareRecodePresenter;
  }
}
