/*
 * Creates DeleteConfirmationPresenter through constructor injection. Each createInstance call
 * resolves a DownloadHelper and a CredentialHolder from the target scope and builds a new
 * presenter from them.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.featureDownloads.umaDownloader.DownloadHelper;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for {@link gpm.tnt_premier.featureDownloads.downloads.presentation.notification.DeleteConfirmationPresenter}. */
public final class DeleteConfirmationPresenter__Factory implements Factory<DeleteConfirmationPresenter> {
  /**
   * Reports no scope annotation, so this factory does not bind the presenter to any particular
   * scope.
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
  public DeleteConfirmationPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope); 
    // Arguments are resolved in constructor order, DownloadHelper then CredentialHolder. Any
    // change to the presenter's constructor signature must be mirrored here.
    DeleteConfirmationPresenter deleteConfirmationPresenter = new DeleteConfirmationPresenter(targetScope.getInstance(DownloadHelper.class), targetScope.getInstance(CredentialHolder.class));
    return deleteConfirmationPresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
