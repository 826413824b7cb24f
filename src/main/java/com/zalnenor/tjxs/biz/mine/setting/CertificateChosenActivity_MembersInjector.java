/*
 * Sets CertificateChosenActivity's three injected fields through Dagger's MembersInjector: the
 * certificate presenter, the permission manager and the upload presenter. Each injectMembers call
 * asks every stored provider for a value and assigns it directly to the matching field, so those
 * fields must stay non-private. The static inject methods can also set a single field, and create
 * only wraps the constructor.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import com.zalnenor.tjxs.presenter.impl.CertificateChosenPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificateChosenActivity_MembersInjector implements MembersInjector<CertificateChosenActivity> {
  private final Provider<CertificateChosenPresenterImpl> mCertificateChosenPresenterProvider;

  private final Provider<PermissionManager> mPermissionManagerProvider;

  private final Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterImplProvider;

  /**
   * Providers are stored rather than values, so no dependency is obtained until injectMembers
   * runs.
   */
  public CertificateChosenActivity_MembersInjector(
      Provider<CertificateChosenPresenterImpl> mCertificateChosenPresenterProvider,
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterImplProvider) {
    this.mCertificateChosenPresenterProvider = mCertificateChosenPresenterProvider;
    this.mPermissionManagerProvider = mPermissionManagerProvider;
    this.mUpLoadImgPresenterImplProvider = mUpLoadImgPresenterImplProvider;
  }

  public static MembersInjector<CertificateChosenActivity> create(
      Provider<CertificateChosenPresenterImpl> mCertificateChosenPresenterProvider,
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterImplProvider) {
    return new CertificateChosenActivity_MembersInjector(
        mCertificateChosenPresenterProvider,
        mPermissionManagerProvider,
        mUpLoadImgPresenterImplProvider);
  }

  @Override
  public void injectMembers(CertificateChosenActivity instance) {
    // Fields are filled in declaration order, and each provider is queried anew on every call;
    // whether that yields a shared instance depends on the provider's scope.
    injectMCertificateChosenPresenter(instance, mCertificateChosenPresenterProvider.get());
    injectMPermissionManager(instance, mPermissionManagerProvider.get());
    injectMUpLoadImgPresenterImpl(instance, mUpLoadImgPresenterImplProvider.get());
  }

  /**
   * Writes the certificate presenter into the activity; the activity must still call attachView
   * itself before using it.
   */
  public static void injectMCertificateChosenPresenter(CertificateChosenActivity instance,
      CertificateChosenPresenterImpl mCertificateChosenPresenter) {
    instance.mCertificateChosenPresenter = mCertificateChosenPresenter;
  }

  public static void injectMPermissionManager(CertificateChosenActivity instance,
      PermissionManager mPermissionManager) {
    instance.mPermissionManager = mPermissionManager;
  }

  /**
   * Writes the upload presenter, whose upload result the activity receives through
   * upLoadImagesSuccess after attaching to it.
   */
  public static void injectMUpLoadImgPresenterImpl(CertificateChosenActivity instance,
      UpLoadImgPresenterImpl mUpLoadImgPresenterImpl) {
    instance.mUpLoadImgPresenterImpl = mUpLoadImgPresenterImpl;
  }
}
