/*
 * Fills the two injected presenter fields of EducationChosenActivity from Dagger providers. The
 * constructor and create only store the providers. injectMembers asks each provider for an
 * instance, the education presenter first and then the improve-data presenter. The static helpers
 * then write each instance straight into the activity's fields, so those fields must stay
 * non-private and in this package.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import com.zalnenor.tjxs.presenter.impl.EducationChosenPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.ImproveDataPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EducationChosenActivity_MembersInjector implements MembersInjector<EducationChosenActivity> {
  private final Provider<EducationChosenPresenterImpl> mEducationChosenPresenterImplProvider;

  private final Provider<ImproveDataPresenterImpl> mImproveDataPresenterImplProvider;

  public EducationChosenActivity_MembersInjector(
      Provider<EducationChosenPresenterImpl> mEducationChosenPresenterImplProvider,
      Provider<ImproveDataPresenterImpl> mImproveDataPresenterImplProvider) {
    this.mEducationChosenPresenterImplProvider = mEducationChosenPresenterImplProvider;
    this.mImproveDataPresenterImplProvider = mImproveDataPresenterImplProvider;
  }

  public static MembersInjector<EducationChosenActivity> create(
      Provider<EducationChosenPresenterImpl> mEducationChosenPresenterImplProvider,
      Provider<ImproveDataPresenterImpl> mImproveDataPresenterImplProvider) {
    return new EducationChosenActivity_MembersInjector(mEducationChosenPresenterImplProvider, mImproveDataPresenterImplProvider);
  }

  @Override
  public void injectMembers(EducationChosenActivity instance) {
    // Each get() may return a new or a shared instance, depending on the provider's scope. The
    // activity keeps whatever it receives and attaches itself to it.
    injectMEducationChosenPresenterImpl(instance, mEducationChosenPresenterImplProvider.get());
    injectMImproveDataPresenterImpl(instance, mImproveDataPresenterImplProvider.get());
  }

  public static void injectMEducationChosenPresenterImpl(
      EducationChosenActivity instance,
      EducationChosenPresenterImpl mEducationChosenPresenterImpl) {
    instance.mEducationChosenPresenterImpl = mEducationChosenPresenterImpl;
  }

  public static void injectMImproveDataPresenterImpl(
      EducationChosenActivity instance,
      ImproveDataPresenterImpl mImproveDataPresenterImpl) {
    instance.mImproveDataPresenterImpl = mImproveDataPresenterImpl;
  }
}
