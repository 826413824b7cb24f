/*
 * Fills ChangeAccountActivity's two presenter fields from Dagger providers. injectMembers takes
 * one instance from each provider, the change-account presenter first and then the code presenter,
 * and writes it straight into the activity's field. The static inject methods each assign one
 * field and are what injectMembers uses.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import com.zalnenor.tjxs.presenter.impl.ChangeAccountPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.VCodePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeAccountActivity_MembersInjector implements MembersInjector<ChangeAccountActivity> {
  private final Provider<ChangeAccountPresenterImpl> mChangeAccountPresenterProvider;

  private final Provider<VCodePresenterImpl> mVCodePresenterProvider;

  public ChangeAccountActivity_MembersInjector(
      Provider<ChangeAccountPresenterImpl> mChangeAccountPresenterProvider,
      Provider<VCodePresenterImpl> mVCodePresenterProvider) {
    this.mChangeAccountPresenterProvider = mChangeAccountPresenterProvider;
    this.mVCodePresenterProvider = mVCodePresenterProvider;
  }

  public static MembersInjector<ChangeAccountActivity> create(
      Provider<ChangeAccountPresenterImpl> mChangeAccountPresenterProvider,
      Provider<VCodePresenterImpl> mVCodePresenterProvider) {
    return new ChangeAccountActivity_MembersInjector(
        mChangeAccountPresenterProvider, mVCodePresenterProvider);
  }

  /**
   * Until this runs, both presenter fields of the activity are null.
   */
  @Override
  public void injectMembers(ChangeAccountActivity instance) {
    injectMChangeAccountPresenter(instance, mChangeAccountPresenterProvider.get());
    injectMVCodePresenter(instance, mVCodePresenterProvider.get());
  }

  /**
   * This writes a package-private field of the activity, so this class has to stay in the
   * activity's package.
   */
  public static void injectMChangeAccountPresenter(
      ChangeAccountActivity instance, ChangeAccountPresenterImpl mChangeAccountPresenter) {
    instance.mChangeAccountPresenter = mChangeAccountPresenter;
  }

  public static void injectMVCodePresenter(
      ChangeAccountActivity instance, VCodePresenterImpl mVCodePresenter) {
    instance.mVCodePresenter = mVCodePresenter;
  }
}
