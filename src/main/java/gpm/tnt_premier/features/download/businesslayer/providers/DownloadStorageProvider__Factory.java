/*
 * Builds a DownloadStorageProvider from the CredentialHolder and DownloadHelper that the scope
 * supplies, resolving both in the scope passed in without moving to another one.
 */
package gpm.tnt_premier.features.download.businesslayer.providers;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.featureDownloads.umaDownloader.DownloadHelper;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class DownloadStorageProvider__Factory implements Factory<DownloadStorageProvider> {
  @Override
  public DownloadStorageProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    final CredentialHolder credentialHolder = targetScope.getInstance(CredentialHolder.class);
    final DownloadHelper downloadHelper = targetScope.getInstance(DownloadHelper.class);
    // Credentials come first, matching the constructor's parameter order.
    return new DownloadStorageProvider(
       credentialHolder
      , downloadHelper
      );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Neither scope flag is set, so this factory declares no per-scope singleton for the type.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
