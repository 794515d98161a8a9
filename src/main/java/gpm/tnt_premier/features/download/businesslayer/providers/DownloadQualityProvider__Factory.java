/*
 * Produces a DownloadQualityProvider from an AuthInteractor, a SettingsInteractor and a
 * ResourceManager taken from the calling scope, in the order of the constructor's parameters.
 */
package gpm.tnt_premier.features.download.businesslayer.providers;

import gpm.tnt_premier.domain.usecase.AuthInteractor;
import gpm.tnt_premier.domain.usecase.SettingsInteractor;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class DownloadQualityProvider__Factory implements Factory<DownloadQualityProvider> {
  @Override
  public DownloadQualityProvider createInstance(Scope scope) {
    // getTargetScope returns its argument, so all three dependencies are resolved in the scope
    // passed to createInstance rather than in any other scope.
    Scope targetScope = getTargetScope(scope);
    final AuthInteractor authInteractor = targetScope.getInstance(AuthInteractor.class);
    final SettingsInteractor settingsInteractor = targetScope.getInstance(SettingsInteractor.class);
    final ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    return new DownloadQualityProvider(
       authInteractor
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
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Reports that the class carries no scope annotation.
    return false;
  }
}
