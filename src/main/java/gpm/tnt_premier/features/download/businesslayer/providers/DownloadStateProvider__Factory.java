/*
 * Wires a DownloadStateProvider with a CredentialHolder, a DownloadHelper, two mappers
 * (DownloadsStateMapper and DownloadItemMapper) and an ErrorHandler, all resolved from the
 * caller's scope. The lookups run one after another before construction. If the ErrorHandler
 * lookup throws, for example, the first four instances have already been obtained but the provider
 * is never built.
 */
package gpm.tnt_premier.features.download.businesslayer.providers;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.featureBase.error.ErrorHandler;
import gpm.tnt_premier.featureDownloads.list.mapper.DownloadItemMapper;
import gpm.tnt_premier.featureDownloads.umaDownloader.DownloadHelper;
import gpm.tnt_premier.featureDownloads.umaDownloader.mapper.DownloadsStateMapper;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class DownloadStateProvider__Factory implements Factory<DownloadStateProvider> {
  @Override
  public DownloadStateProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    final CredentialHolder credentialHolder = targetScope.getInstance(CredentialHolder.class);
    final DownloadHelper downloadHelper = targetScope.getInstance(DownloadHelper.class);
    final DownloadsStateMapper downloadsStateMapper = targetScope.getInstance(DownloadsStateMapper.class);
    final DownloadItemMapper downloadItemMapper = targetScope.getInstance(DownloadItemMapper.class);
    final ErrorHandler errorHandler = targetScope.getInstance(ErrorHandler.class);
    // The argument order must match the constructor; the two mappers are different types, so
    // swapping them would not compile.
    return new DownloadStateProvider(
       credentialHolder
      , downloadHelper
      , downloadsStateMapper
      , downloadItemMapper
      , errorHandler
      );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
