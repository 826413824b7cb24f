/*
 * Fills the presenter and fragment fields of a MainActivity through Dagger's MembersInjector
 * interface. Eleven Provider objects are handed in once, through the constructor or the static
 * create factory, and kept in final fields. Each call to injectMembers asks every provider for a
 * value and passes it to a matching static inject method. That method writes the value straight
 * into the activity's field. The providers are only asked for values inside injectMembers, so
 * creating the injector builds nothing by itself.
 */
package com.zalnenor.tjxs.biz.main;

import com.zalnenor.tjxs.biz.homepage.HomePageFragment;
import com.zalnenor.tjxs.biz.mine.MineFragment;
import com.zalnenor.tjxs.biz.order.OrderFragment;
import com.zalnenor.tjxs.biz.parts.PartFragment;
import com.zalnenor.tjxs.biz.train.TrainSumFragment;
import com.zalnenor.tjxs.presenter.impl.ArticleUnreadPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.ClientIdPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.PartUnreadPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.PromiseSignPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.SlideFilterPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TrainExamUndonePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * One provider per injected MainActivity field: six presenter providers, then five fragment
   * providers, kept in the same order that injectMembers uses.
   */
  private final Provider<ClientIdPresenterImpl> mClientIdPresenterProvider;

  private final Provider<SlideFilterPresenterImpl> mSlideFilterPresenterProvider;

  private final Provider<ArticleUnreadPresenterImpl> mArticleUnreadPresenterProvider;

  private final Provider<PartUnreadPresenterImpl> mPartUnreadPresenterProvider;

  private final Provider<TrainExamUndonePresenterImpl> mExamUndonePresenterProvider;

  private final Provider<PromiseSignPresenterImpl> mPromiseSignPresenterImplProvider;

  private final Provider<HomePageFragment> homePageFragmentProvider;

  private final Provider<OrderFragment> orderFragmentProvider;

  private final Provider<TrainSumFragment> trainFragmentProvider;

  private final Provider<PartFragment> partFragmentProvider;

  private final Provider<MineFragment> mineFragmentProvider;

  /**
   * Only stores the providers and does not call get() on any of them, so no presenter or fragment
   * exists until injectMembers runs.
   */
  public MainActivity_MembersInjector(
      Provider<ClientIdPresenterImpl> mClientIdPresenterProvider,
      Provider<SlideFilterPresenterImpl> mSlideFilterPresenterProvider,
      Provider<ArticleUnreadPresenterImpl> mArticleUnreadPresenterProvider,
      Provider<PartUnreadPresenterImpl> mPartUnreadPresenterProvider,
      Provider<TrainExamUndonePresenterImpl> mExamUndonePresenterProvider,
      Provider<PromiseSignPresenterImpl> mPromiseSignPresenterImplProvider,
      Provider<HomePageFragment> homePageFragmentProvider,
      Provider<OrderFragment> orderFragmentProvider,
      Provider<TrainSumFragment> trainFragmentProvider,
      Provider<PartFragment> partFragmentProvider,
      Provider<MineFragment> mineFragmentProvider) {
    this.mClientIdPresenterProvider = mClientIdPresenterProvider;
    this.mSlideFilterPresenterProvider = mSlideFilterPresenterProvider;
    this.mArticleUnreadPresenterProvider = mArticleUnreadPresenterProvider;
    this.mPartUnreadPresenterProvider = mPartUnreadPresenterProvider;
    this.mExamUndonePresenterProvider = mExamUndonePresenterProvider;
    this.mPromiseSignPresenterImplProvider = mPromiseSignPresenterImplProvider;
    this.homePageFragmentProvider = homePageFragmentProvider;
    this.orderFragmentProvider = orderFragmentProvider;
    this.trainFragmentProvider = trainFragmentProvider;
    this.partFragmentProvider = partFragmentProvider;
    this.mineFragmentProvider = mineFragmentProvider;
  }

  /**
   * Static factory that behaves the same as the constructor. It takes the same eleven providers in
   * the same order and returns the new injector as a MembersInjector<MainActivity>.
   */
  public static MembersInjector<MainActivity> create(
      Provider<ClientIdPresenterImpl> mClientIdPresenterProvider,
      Provider<SlideFilterPresenterImpl> mSlideFilterPresenterProvider,
      Provider<ArticleUnreadPresenterImpl> mArticleUnreadPresenterProvider,
      Provider<PartUnreadPresenterImpl> mPartUnreadPresenterProvider,
      Provider<TrainExamUndonePresenterImpl> mExamUndonePresenterProvider,
      Provider<PromiseSignPresenterImpl> mPromiseSignPresenterImplProvider,
      Provider<HomePageFragment> homePageFragmentProvider,
      Provider<OrderFragment> orderFragmentProvider,
      Provider<TrainSumFragment> trainFragmentProvider,
      Provider<PartFragment> partFragmentProvider,
      Provider<MineFragment> mineFragmentProvider) {
    return new MainActivity_MembersInjector(mClientIdPresenterProvider, mSlideFilterPresenterProvider, mArticleUnreadPresenterProvider, mPartUnreadPresenterProvider, mExamUndonePresenterProvider, mPromiseSignPresenterImplProvider, homePageFragmentProvider, orderFragmentProvider, trainFragmentProvider, partFragmentProvider, mineFragmentProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectMClientIdPresenter(instance, mClientIdPresenterProvider.get());
    injectMSlideFilterPresenter(instance, mSlideFilterPresenterProvider.get());
    injectMArticleUnreadPresenter(instance, mArticleUnreadPresenterProvider.get());
    injectMPartUnreadPresenter(instance, mPartUnreadPresenterProvider.get());
    injectMExamUndonePresenter(instance, mExamUndonePresenterProvider.get());
    injectMPromiseSignPresenterImpl(instance, mPromiseSignPresenterImplProvider.get());
    // The five fragment fields are filled after the six presenters, using the same
    // one-get()-per-field pattern.
    injectHomePageFragment(instance, homePageFragmentProvider.get());
    injectOrderFragment(instance, orderFragmentProvider.get());
    injectTrainFragment(instance, trainFragmentProvider.get());
    injectPartFragment(instance, partFragmentProvider.get());
    injectMineFragment(instance, mineFragmentProvider.get());
  }

  /**
   * Each static inject method below does one plain field assignment with no null check, so a null
   * value is stored as null. They can be called alone to set one field, which works only because
   * MainActivity's fields are visible from this package.
   */
  public static void injectMClientIdPresenter(MainActivity instance,
      ClientIdPresenterImpl mClientIdPresenter) {
    instance.mClientIdPresenter = mClientIdPresenter;
  }

  public static void injectMSlideFilterPresenter(MainActivity instance,
      SlideFilterPresenterImpl mSlideFilterPresenter) {
    instance.mSlideFilterPresenter = mSlideFilterPresenter;
  }

  public static void injectMArticleUnreadPresenter(MainActivity instance,
      ArticleUnreadPresenterImpl mArticleUnreadPresenter) {
    instance.mArticleUnreadPresenter = mArticleUnreadPresenter;
  }

  public static void injectMPartUnreadPresenter(MainActivity instance,
      PartUnreadPresenterImpl mPartUnreadPresenter) {
    instance.mPartUnreadPresenter = mPartUnreadPresenter;
  }

  public static void injectMExamUndonePresenter(MainActivity instance,
      TrainExamUndonePresenterImpl mExamUndonePresenter) {
    instance.mExamUndonePresenter = mExamUndonePresenter;
  }

  public static void injectMPromiseSignPresenterImpl(MainActivity instance,
      PromiseSignPresenterImpl mPromiseSignPresenterImpl) {
    instance.mPromiseSignPresenterImpl = mPromiseSignPresenterImpl;
  }

  public static void injectHomePageFragment(MainActivity instance,
      HomePageFragment homePageFragment) {
    instance.homePageFragment = homePageFragment;
  }

  public static void injectOrderFragment(MainActivity instance, OrderFragment orderFragment) {
    instance.orderFragment = orderFragment;
  }

  public static void injectTrainFragment(MainActivity instance, TrainSumFragment trainFragment) {
    instance.trainFragment = trainFragment;
  }

  public static void injectPartFragment(MainActivity instance, PartFragment partFragment) {
    instance.partFragment = partFragment;
  }

  public static void injectMineFragment(MainActivity instance, MineFragment mineFragment) {
    instance.mineFragment = mineFragment;
  }
}
