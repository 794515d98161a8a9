/*
 * Creates a DownloadSettingsProvider that depends on five collaborators: the authentication and
 * settings interactors, the credential holder, the download helper and the resource manager. Each
 * is fetched from the scope in the order the constructor declares them. Adding or reordering a
 * constructor parameter therefore means changing both the lookups and the argument list here.
 */
package gpm.tnt_premier.features.download.businesslayer.providers;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.domain.usecase.AuthInteractor;
import gpm.tnt_premier.domain.usecase.SettingsInteractor;
import gpm.tnt_premier.featureDownloads.umaDownloader.DownloadHelper;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class DownloadSettingsProvider__Factory implements Factory<DownloadSettingsProvider> {
  @Override
  public DownloadSettingsProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    final AuthInteractor authInteractor = targetScope.getInstance(AuthInteractor.class);
    final CredentialHolder credentialHolder = targetScope.getInstance(CredentialHolder.class);
    final DownloadHelper downloadHelper = targetScope.getInstance(DownloadHelper.class);
    final SettingsInteractor settingsInteractor = targetScope.getInstance(SettingsInteractor.class);
    final ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    return new DownloadSettingsProvider(
       authInteractor
      , credentialHolder
      , downloadHelper
      , settingsInteractor
      , resourceManager
      );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False means the container is not told to cache one instance of this type per scope.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
