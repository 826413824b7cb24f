/*
 * Puts a RecruitJoinPresenterImpl into a RecruitDetActivity. The Provider given at construction is
 * asked for a presenter on each injectMembers() call, and the static setter writes that presenter
 * straight into the activity's package-visible field.
 */
package com.zalnenor.tjxs.biz.mine.recruit;

import com.zalnenor.tjxs.presenter.impl.RecruitJoinPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecruitDetActivity_MembersInjector implements MembersInjector<RecruitDetActivity> {
  private final Provider<RecruitJoinPresenterImpl> mRecruitJoinPresenterProvider;

  public RecruitDetActivity_MembersInjector(
      Provider<RecruitJoinPresenterImpl> mRecruitJoinPresenterProvider) {
    this.mRecruitJoinPresenterProvider = mRecruitJoinPresenterProvider;
  }

  public static MembersInjector<RecruitDetActivity> create(
      Provider<RecruitJoinPresenterImpl> mRecruitJoinPresenterProvider) {
    return new RecruitDetActivity_MembersInjector(mRecruitJoinPresenterProvider);
  }

  @Override
  public void injectMembers(RecruitDetActivity instance) {
    // Each call asks the provider again, so whether two activities share one presenter depends
    // only on the provider that was passed in.
    injectMRecruitJoinPresenter(instance, mRecruitJoinPresenterProvider.get());
  }

  public static void injectMRecruitJoinPresenter(RecruitDetActivity instance,
      RecruitJoinPresenterImpl mRecruitJoinPresenter) {
    instance.mRecruitJoinPresenter = mRecruitJoinPresenter;
  }
}
