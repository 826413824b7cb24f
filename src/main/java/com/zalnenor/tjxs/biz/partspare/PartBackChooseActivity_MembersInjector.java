/*
 * Fills the two injected presenter fields of PartBackChooseActivity for dagger's MembersInjector.
 * injectMembers takes one instance from each provider per call and writes it into the activity.
 */
package com.zalnenor.tjxs.biz.partspare;

import com.zalnenor.tjxs.presenter.impl.PBPreviewPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.PartChoosePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartBackChooseActivity_MembersInjector implements MembersInjector<PartBackChooseActivity> {
  private final Provider<PartChoosePresenterImpl> mPartChoosePresenterProvider;

  private final Provider<PBPreviewPresenterImpl> previewPresenterProvider;

  public PartBackChooseActivity_MembersInjector(
      Provider<PartChoosePresenterImpl> mPartChoosePresenterProvider,
      Provider<PBPreviewPresenterImpl> previewPresenterProvider) {
    this.mPartChoosePresenterProvider = mPartChoosePresenterProvider;
    this.previewPresenterProvider = previewPresenterProvider;
  }

  public static MembersInjector<PartBackChooseActivity> create(
      Provider<PartChoosePresenterImpl> mPartChoosePresenterProvider,
      Provider<PBPreviewPresenterImpl> previewPresenterProvider) {
    return new PartBackChooseActivity_MembersInjector(
        mPartChoosePresenterProvider, previewPresenterProvider);
  }

  @Override
  public void injectMembers(PartBackChooseActivity instance) {
    injectMPartChoosePresenter(instance, mPartChoosePresenterProvider.get());
    injectPreviewPresenter(instance, previewPresenterProvider.get());
  }

  /**
   * Writes the field directly, so the activity field cannot be private.
   */
  public static void injectMPartChoosePresenter(
      PartBackChooseActivity instance, PartChoosePresenterImpl mPartChoosePresenter) {
    instance.mPartChoosePresenter = mPartChoosePresenter;
  }

  public static void injectPreviewPresenter(
      PartBackChooseActivity instance, PBPreviewPresenterImpl previewPresenter) {
    instance.previewPresenter = previewPresenter;
  }
}
