/*
 * Creates StoragePeriodExpiredPresenter by constructor injection. Each createInstance call
 * resolves three dependencies from the target scope (DownloadHelper, DownloadInteractor and
 * CredentialHolder) and passes them to a new presenter.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.domain.usecase.DownloadInteractor;
import gpm.tnt_premier.featureDownloads.umaDownloader.DownloadHelper;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for {@link gpm.tnt_premier.featureDownloads.downloads.presentation.notification.StoragePeriodExpiredPresenter}. */
public final class StoragePeriodExpiredPresenter__Factory implements Factory<StoragePeriodExpiredPresenter> {
  /**
   * No scope annotation is reported, so this factory leaves the presenter unscoped.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public StoragePeriodExpiredPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope); 
    // The three arguments are resolved in constructor order, DownloadHelper, then
    // DownloadInteractor, then CredentialHolder. Any change to the presenter's constructor
    // parameters must be reflected in this call.
    StoragePeriodExpiredPresenter storagePeriodExpiredPresenter = new StoragePeriodExpiredPresenter(targetScope.getInstance(DownloadHelper.class), targetScope.getInstance(DownloadInteractor.class), targetScope.getInstance(CredentialHolder.class));
    return storagePeriodExpiredPresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
