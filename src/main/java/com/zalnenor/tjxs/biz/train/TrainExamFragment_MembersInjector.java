/*
 * Fills a TrainExamFragment's two injected fields, the exam row view and the exam presenter, from
 * Dagger providers. injectMembers takes one instance from each provider and passes it to the
 * matching static setter, view first, then presenter. The setters assign the package-visible
 * fields directly and can also be used alone.
 */
package com.zalnenor.tjxs.biz.train;

import com.zalnenor.tjxs.biz.train.adapter.TrainExamView;
import com.zalnenor.tjxs.presenter.impl.VerExamPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainExamFragment_MembersInjector implements MembersInjector<TrainExamFragment> {
  private final Provider<TrainExamView> mExamViewProvider;

  private final Provider<VerExamPresenterImpl> mVerExamPresenterProvider;

  public TrainExamFragment_MembersInjector(
      Provider<TrainExamView> mExamViewProvider,
      Provider<VerExamPresenterImpl> mVerExamPresenterProvider) {
    this.mExamViewProvider = mExamViewProvider;
    this.mVerExamPresenterProvider = mVerExamPresenterProvider;
  }

  public static MembersInjector<TrainExamFragment> create(
      Provider<TrainExamView> mExamViewProvider,
      Provider<VerExamPresenterImpl> mVerExamPresenterProvider) {
    return new TrainExamFragment_MembersInjector(mExamViewProvider, mVerExamPresenterProvider);
  }

  @Override
  public void injectMembers(TrainExamFragment instance) {
    // Each call to injectMembers calls get() again on both providers, so repeated injection can
    // replace the fragment's existing instances.
    injectMExamView(instance, mExamViewProvider.get());
    injectMVerExamPresenter(instance, mVerExamPresenterProvider.get());
  }

  public static void injectMExamView(TrainExamFragment instance, TrainExamView mExamView) {
    instance.mExamView = mExamView;
  }

  public static void injectMVerExamPresenter(
      TrainExamFragment instance, VerExamPresenterImpl mVerExamPresenter) {
    instance.mVerExamPresenter = mVerExamPresenter;
  }
}
