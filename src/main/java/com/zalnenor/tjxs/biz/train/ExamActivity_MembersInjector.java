/*
 * Fills the three presenter fields of an ExamActivity from providers. It keeps the providers
 * rather than the presenters, so each injectMembers call gets fresh values from get. The static
 * inject methods each set one field directly, which works because the fields are package-visible
 * and this class shares ExamActivity's package.
 */
package com.zalnenor.tjxs.biz.train;

import com.zalnenor.tjxs.presenter.impl.TrainExamOperPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TrainExamUndonePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TrainExamWrongPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamActivity_MembersInjector implements MembersInjector<ExamActivity> {
  private final Provider<TrainExamOperPresenterImpl> mTrainExamOperPresenterProvider;

  private final Provider<TrainExamWrongPresenterImpl> mTrainExamWrongPresenterProvider;

  private final Provider<TrainExamUndonePresenterImpl> mTrainExamUndonePresenterProvider;

  public ExamActivity_MembersInjector(
      Provider<TrainExamOperPresenterImpl> mTrainExamOperPresenterProvider,
      Provider<TrainExamWrongPresenterImpl> mTrainExamWrongPresenterProvider,
      Provider<TrainExamUndonePresenterImpl> mTrainExamUndonePresenterProvider) {
    this.mTrainExamOperPresenterProvider = mTrainExamOperPresenterProvider;
    this.mTrainExamWrongPresenterProvider = mTrainExamWrongPresenterProvider;
    this.mTrainExamUndonePresenterProvider = mTrainExamUndonePresenterProvider;
  }

  /**
   * Does the same as the constructor and stores the providers without calling them.
   */
  public static MembersInjector<ExamActivity> create(
      Provider<TrainExamOperPresenterImpl> mTrainExamOperPresenterProvider,
      Provider<TrainExamWrongPresenterImpl> mTrainExamWrongPresenterProvider,
      Provider<TrainExamUndonePresenterImpl> mTrainExamUndonePresenterProvider) {
    return new ExamActivity_MembersInjector(
        mTrainExamOperPresenterProvider,
        mTrainExamWrongPresenterProvider,
        mTrainExamUndonePresenterProvider);
  }

  /**
   * Fills the fields in a fixed order: oper, then wrong, then undone, calling get once per field
   * on each injection.
   */
  @Override
  public void injectMembers(ExamActivity instance) {
    injectMTrainExamOperPresenter(instance, mTrainExamOperPresenterProvider.get());
    injectMTrainExamWrongPresenter(instance, mTrainExamWrongPresenterProvider.get());
    injectMTrainExamUndonePresenter(instance, mTrainExamUndonePresenterProvider.get());
  }

  /**
   * Sets only the oper presenter field and can be called without a provider.
   */
  public static void injectMTrainExamOperPresenter(
      ExamActivity instance, TrainExamOperPresenterImpl mTrainExamOperPresenter) {
    instance.mTrainExamOperPresenter = mTrainExamOperPresenter;
  }

  public static void injectMTrainExamWrongPresenter(
      ExamActivity instance,
      TrainExamWrongPresenterImpl mTrainExamWrongPresenter) {
    instance.mTrainExamWrongPresenter = mTrainExamWrongPresenter;
  }

  public static void injectMTrainExamUndonePresenter(
      ExamActivity instance,
      TrainExamUndonePresenterImpl mTrainExamUndonePresenter) {
    instance.mTrainExamUndonePresenter = mTrainExamUndonePresenter;
  }
}
