/*
 * Assembles a DownloadListProvider by looking up a CredentialHolder, a DownloadHelper, a
 * DownloadInteractor and a DownloadItemMapper in the scope it is handed, then passing them
 * straight to the constructor. The lookups run in the same order as the constructor's parameters.
 * An exception from any lookup ends creation before the constructor runs.
 */
package gpm.tnt_premier.features.download.businesslayer.providers;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.domain.usecase.DownloadInteractor;
import gpm.tnt_premier.featureDownloads.list.mapper.DownloadItemMapper;
import gpm.tnt_premier.featureDownloads.umaDownloader.DownloadHelper;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class DownloadListProvider__Factory implements Factory<DownloadListProvider> {
  @Override
  public DownloadListProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    final CredentialHolder credentialHolder = targetScope.getInstance(CredentialHolder.class);
    final DownloadHelper downloadHelper = targetScope.getInstance(DownloadHelper.class);
    final DownloadInteractor downloadInteractor = targetScope.getInstance(DownloadInteractor.class);
    final DownloadItemMapper downloadItemMapper = targetScope.getInstance(DownloadItemMapper.class);
    return new DownloadListProvider(
       credentialHolder
      , downloadHelper
      , downloadInteractor
      , downloadItemMapper
      );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // This factory declares no singleton caching for the type.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
