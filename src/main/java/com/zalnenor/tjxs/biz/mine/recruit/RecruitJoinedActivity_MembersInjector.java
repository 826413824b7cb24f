/*
 * Puts a RecruitListPresenterImpl into a RecruitJoinedActivity. The Provider stored at
 * construction supplies a presenter on each injectMembers() call, and the static setter assigns it
 * directly to the activity's field. That field must therefore stay package-visible.
 */
package com.zalnenor.tjxs.biz.mine.recruit;

import com.zalnenor.tjxs.presenter.impl.RecruitListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecruitJoinedActivity_MembersInjector implements MembersInjector<RecruitJoinedActivity> {
  private final Provider<RecruitListPresenterImpl> mRecruitListPresenterProvider;

  public RecruitJoinedActivity_MembersInjector(
      Provider<RecruitListPresenterImpl> mRecruitListPresenterProvider) {
    this.mRecruitListPresenterProvider = mRecruitListPresenterProvider;
  }

  public static MembersInjector<RecruitJoinedActivity> create(
      Provider<RecruitListPresenterImpl> mRecruitListPresenterProvider) {
    return new RecruitJoinedActivity_MembersInjector(mRecruitListPresenterProvider);
  }

  @Override
  public void injectMembers(RecruitJoinedActivity instance) {
    // The provider is asked again on every call, so the presenter's lifetime is decided by the
    // provider, not by this class.
    injectMRecruitListPresenter(instance, mRecruitListPresenterProvider.get());
  }

  public static void injectMRecruitListPresenter(RecruitJoinedActivity instance,
      RecruitListPresenterImpl mRecruitListPresenter) {
    instance.mRecruitListPresenter = mRecruitListPresenter;
  }
}
