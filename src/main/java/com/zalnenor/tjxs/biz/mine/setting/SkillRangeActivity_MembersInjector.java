/*
 * Fills the one injected field of SkillRangeActivity, its skill presenter, from the provider given
 * at construction. injectMembers pulls a value from that provider on every call and passes it to
 * the static setter, which writes the package-private field directly, so that field must stay
 * non-private.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import com.zalnenor.tjxs.presenter.impl.SkillRangePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SkillRangeActivity_MembersInjector
    implements MembersInjector<SkillRangeActivity> {
  private final Provider<SkillRangePresenterImpl> mSkillRangePresenterProvider;

  public SkillRangeActivity_MembersInjector(
      Provider<SkillRangePresenterImpl> mSkillRangePresenterProvider) {
    this.mSkillRangePresenterProvider = mSkillRangePresenterProvider;
  }

  public static MembersInjector<SkillRangeActivity> create(
      Provider<SkillRangePresenterImpl> mSkillRangePresenterProvider) {
    return new SkillRangeActivity_MembersInjector(mSkillRangePresenterProvider);
  }

  @Override
  public void injectMembers(SkillRangeActivity instance) {
    injectMSkillRangePresenter(instance, mSkillRangePresenterProvider.get());
  }

  /**
   * Lets a caller that already holds a presenter set it without a provider.
   */
  public static void injectMSkillRangePresenter(
      SkillRangeActivity instance, SkillRangePresenterImpl mSkillRangePresenter) {
    instance.mSkillRangePresenter = mSkillRangePresenter;
  }
}
