/*
 * Puts a RecruitListStatusPresenterImpl into a RecruitListActivity. The constructor keeps a
 * Provider, injectMembers() asks it for a presenter on each call, and the static setter writes
 * that presenter into the activity's field. This direct write works only while the field stays
 * non-private and the class stays in the same package.
 */
package com.zalnenor.tjxs.biz.mine.recruit;

import com.zalnenor.tjxs.presenter.impl.RecruitListStatusPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecruitListActivity_MembersInjector implements MembersInjector<RecruitListActivity> {
  private final Provider<RecruitListStatusPresenterImpl> mRecruitListStatusPresenterProvider;

  public RecruitListActivity_MembersInjector(
      Provider<RecruitListStatusPresenterImpl> mRecruitListStatusPresenterProvider) {
    this.mRecruitListStatusPresenterProvider = mRecruitListStatusPresenterProvider;
  }

  public static MembersInjector<RecruitListActivity> create(
      Provider<RecruitListStatusPresenterImpl> mRecruitListStatusPresenterProvider) {
    return new RecruitListActivity_MembersInjector(mRecruitListStatusPresenterProvider);
  }

  @Override
  public void injectMembers(RecruitListActivity instance) {
    // A fresh request to the provider on every call means this class itself never caches a
    // presenter between activities.
    injectMRecruitListStatusPresenter(instance, mRecruitListStatusPresenterProvider.get());
  }

  public static void injectMRecruitListStatusPresenter(RecruitListActivity instance,
      RecruitListStatusPresenterImpl mRecruitListStatusPresenter) {
    instance.mRecruitListStatusPresenter = mRecruitListStatusPresenter;
  }
}
