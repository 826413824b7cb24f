/*
 * Fills the presenter field of a RecruitListFragment from a Dagger Provider. create wraps the
 * provider in an injector, and each injectMembers call takes one instance from the provider and
 * assigns it to the field.
 */
package com.zalnenor.tjxs.biz.mine.recruit;

import com.zalnenor.tjxs.presenter.impl.RecruitListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecruitListFragment_MembersInjector implements MembersInjector<RecruitListFragment> {
  private final Provider<RecruitListPresenterImpl> mRecruitListPresenterProvider;

  public RecruitListFragment_MembersInjector(
      Provider<RecruitListPresenterImpl> mRecruitListPresenterProvider) {
    this.mRecruitListPresenterProvider = mRecruitListPresenterProvider;
  }

  public static MembersInjector<RecruitListFragment> create(
      Provider<RecruitListPresenterImpl> mRecruitListPresenterProvider) {
    return new RecruitListFragment_MembersInjector(mRecruitListPresenterProvider);
  }

  @Override
  public void injectMembers(RecruitListFragment instance) {
    // Calls get once per injection, so the provider's scope decides whether fragments share a
    // presenter.
    injectMRecruitListPresenter(instance, mRecruitListPresenterProvider.get());
  }

  /**
   * Static, so the assignment can be reused without an injector; it writes the package-visible
   * field directly.
   */
  public static void injectMRecruitListPresenter(RecruitListFragment instance,
      RecruitListPresenterImpl mRecruitListPresenter) {
    instance.mRecruitListPresenter = mRecruitListPresenter;
  }
}
