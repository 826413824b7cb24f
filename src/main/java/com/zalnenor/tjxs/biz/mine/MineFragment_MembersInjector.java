/*
 * Fills the six injectable fields of MineFragment, a permission manager and five presenters, from
 * Dagger providers. injectMembers takes one value from each provider per call and passes it to a
 * matching static setter, which assigns the field on the instance directly. Those setters can also
 * be called alone to set a single field. Because the writes are plain field assignments from
 * another class, the target fields must stay non-private and MineFragment must stay in this
 * package.
 */
package com.zalnenor.tjxs.biz.mine;

import com.zalnenor.tjxs.presenter.impl.CityManagerCallPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.MyIndexPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TrainCertsPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TrainExamUndonePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UserInfoPresenterImpl;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  /**
   * Each provider is held for the injector's lifetime and asked again on every injectMembers call,
   * so whether a fragment gets a shared or a fresh object is decided by the provider, not here.
   */
  private final Provider<PermissionManager> managerProvider;

  private final Provider<UserInfoPresenterImpl> mUserInfoPresenterProvider;

  private final Provider<TrainCertsPresenterImpl> mTrainCertsPresenterProvider;

  private final Provider<MyIndexPresenterImpl> mMyIndexPresenterProvider;

  private final Provider<TrainExamUndonePresenterImpl> mExamUndonePresenterProvider;

  private final Provider<CityManagerCallPresenterImpl> mCityManagerCallPresenterProvider;

  public MineFragment_MembersInjector(
      Provider<PermissionManager> managerProvider,
      Provider<UserInfoPresenterImpl> mUserInfoPresenterProvider,
      Provider<TrainCertsPresenterImpl> mTrainCertsPresenterProvider,
      Provider<MyIndexPresenterImpl> mMyIndexPresenterProvider,
      Provider<TrainExamUndonePresenterImpl> mExamUndonePresenterProvider,
      Provider<CityManagerCallPresenterImpl> mCityManagerCallPresenterProvider) {  
    this.managerProvider = managerProvider;
    this.mUserInfoPresenterProvider = mUserInfoPresenterProvider;
    this.mTrainCertsPresenterProvider = mTrainCertsPresenterProvider;
    this.mMyIndexPresenterProvider = mMyIndexPresenterProvider;
    this.mExamUndonePresenterProvider = mExamUndonePresenterProvider;
    this.mCityManagerCallPresenterProvider = mCityManagerCallPresenterProvider;
  }

  /**
   * Only forwards its arguments to the constructor. All six parameters have distinct types, so
   * passing them in the wrong order fails to compile.
   */
  public static MembersInjector<MineFragment> create(
      Provider<PermissionManager> managerProvider,
      Provider<UserInfoPresenterImpl> mUserInfoPresenterProvider,
      Provider<TrainCertsPresenterImpl> mTrainCertsPresenterProvider,
      Provider<MyIndexPresenterImpl> mMyIndexPresenterProvider,
      Provider<TrainExamUndonePresenterImpl> mExamUndonePresenterProvider,
      Provider<CityManagerCallPresenterImpl> mCityManagerCallPresenterProvider) {  
      return new MineFragment_MembersInjector(
      managerProvider, mUserInfoPresenterProvider, mTrainCertsPresenterProvider, mMyIndexPresenterProvider, mExamUndonePresenterProvider, mCityManagerCallPresenterProvider);
  }

  /**
   * Sets the fields in a fixed order, permission manager first. A null returned by a provider is
   * stored as is.
   */
  @Override
  public void injectMembers(MineFragment instance) {  
    injectManager(instance, managerProvider.get());
    injectMUserInfoPresenter(instance, mUserInfoPresenterProvider.get());
    injectMTrainCertsPresenter(instance, mTrainCertsPresenterProvider.get());
    injectMMyIndexPresenter(instance, mMyIndexPresenterProvider.get());
    injectMExamUndonePresenter(instance, mExamUndonePresenterProvider.get());
    injectMCityManagerCallPresenter(instance, mCityManagerCallPresenterProvider.get());
  }

  /**
   * Each static setter overwrites its field unconditionally, so calling injectMembers twice on the
   * same fragment replaces all six references with new provider results.
   */
  public static void injectManager(MineFragment instance, PermissionManager manager) {
    instance.manager = manager;
  }

  public static void injectMUserInfoPresenter(MineFragment instance, UserInfoPresenterImpl mUserInfoPresenter) {
    instance.mUserInfoPresenter = mUserInfoPresenter;
  }

  public static void injectMTrainCertsPresenter(MineFragment instance, TrainCertsPresenterImpl mTrainCertsPresenter) {
    instance.mTrainCertsPresenter = mTrainCertsPresenter;
  }

  public static void injectMMyIndexPresenter(MineFragment instance, MyIndexPresenterImpl mMyIndexPresenter) {
    instance.mMyIndexPresenter = mMyIndexPresenter;
  }

  public static void injectMExamUndonePresenter(MineFragment instance, TrainExamUndonePresenterImpl mExamUndonePresenter) {
    instance.mExamUndonePresenter = mExamUndonePresenter;
  }

  public static void injectMCityManagerCallPresenter(MineFragment instance, CityManagerCallPresenterImpl mCityManagerCallPresenter) {
    instance.mCityManagerCallPresenter = mCityManagerCallPresenter;
  }
}
