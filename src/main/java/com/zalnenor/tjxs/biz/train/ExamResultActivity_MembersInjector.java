/*
 * Dagger members injector that fills the two presenter fields of ExamResultActivity. Each
 * injectMembers call takes one instance from each provider and assigns it through the static
 * helpers. The helpers write the fields directly, which is why those fields are package-visible
 * and not private.
 */
package com.zalnenor.tjxs.biz.train;

import com.zalnenor.tjxs.presenter.impl.TrainExamStartPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TrainExamWrongListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamResultActivity_MembersInjector implements MembersInjector<ExamResultActivity> {
  private final Provider<TrainExamStartPresenterImpl> mTrainExamStartPresenterProvider;

  private final Provider<TrainExamWrongListPresenterImpl> mTrainExamWrongListPresenterProvider;

  public ExamResultActivity_MembersInjector(
      Provider<TrainExamStartPresenterImpl> mTrainExamStartPresenterProvider,
      Provider<TrainExamWrongListPresenterImpl> mTrainExamWrongListPresenterProvider) {
    this.mTrainExamStartPresenterProvider = mTrainExamStartPresenterProvider;
    this.mTrainExamWrongListPresenterProvider = mTrainExamWrongListPresenterProvider;
  }

  /**
   * Factory used by the Dagger component; it stores the providers and resolves nothing yet.
   */
  public static MembersInjector<ExamResultActivity> create(
      Provider<TrainExamStartPresenterImpl> mTrainExamStartPresenterProvider,
      Provider<TrainExamWrongListPresenterImpl> mTrainExamWrongListPresenterProvider) {
    return new ExamResultActivity_MembersInjector(
        mTrainExamStartPresenterProvider, mTrainExamWrongListPresenterProvider);
  }

  @Override
  public void injectMembers(ExamResultActivity instance) {
    // Providers are resolved here, once per injection, so a scoped or unscoped binding decides
    // whether instances are shared.
    injectMTrainExamStartPresenter(instance, mTrainExamStartPresenterProvider.get());
    injectMTrainExamWrongListPresenter(instance, mTrainExamWrongListPresenterProvider.get());
  }

  public static void injectMTrainExamStartPresenter(ExamResultActivity instance,
      TrainExamStartPresenterImpl mTrainExamStartPresenter) {
    instance.mTrainExamStartPresenter = mTrainExamStartPresenter;
  }

  public static void injectMTrainExamWrongListPresenter(ExamResultActivity instance,
      TrainExamWrongListPresenterImpl mTrainExamWrongListPresenter) {
    instance.mTrainExamWrongListPresenter = mTrainExamWrongListPresenter;
  }
}
