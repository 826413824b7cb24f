/*
 * Sets VerifyExamFragment's presenter field from a Provider when the DI component injects the
 * fragment. It is called from initInject through getFragmentComponent().inject(this), which must
 * happen before attachView touches mVerExamPresenter.
 */
package com.zalnenor.tjxs.biz.train;

import com.zalnenor.tjxs.presenter.impl.VerExamPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyExamFragment_MembersInjector implements MembersInjector<VerifyExamFragment> {
  private final Provider<VerExamPresenterImpl> mVerExamPresenterProvider;

  public VerifyExamFragment_MembersInjector(Provider<VerExamPresenterImpl> mVerExamPresenterProvider) {
    this.mVerExamPresenterProvider = mVerExamPresenterProvider;
  }

  public static MembersInjector<VerifyExamFragment> create(Provider<VerExamPresenterImpl> mVerExamPresenterProvider) {
    return new VerifyExamFragment_MembersInjector(mVerExamPresenterProvider);
  }

  @Override
  public void injectMembers(VerifyExamFragment instance) {
    // Takes a presenter from the provider on each call. Whether it is a new object or a shared one
    // depends on the provider's scope.
    injectMVerExamPresenter(instance, mVerExamPresenterProvider.get());
  }

  /**
   * Static so the field can be set directly, without building an injector.
   */
  public static void injectMVerExamPresenter(VerifyExamFragment instance,
      VerExamPresenterImpl mVerExamPresenter) {
    instance.mVerExamPresenter = mVerExamPresenter;
  }
}
