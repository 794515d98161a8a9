/*
 * Builds a DownloadDeviceProvider for the Toothpick container by taking an AuthInteractor and a
 * DownloadInteractor from the given scope and passing them to the constructor in that order.
 */
package gpm.tnt_premier.features.download.businesslayer.providers;

import gpm.tnt_premier.domain.usecase.AuthInteractor;
import gpm.tnt_premier.domain.usecase.DownloadInteractor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class DownloadDeviceProvider__Factory implements Factory<DownloadDeviceProvider> {
  @Override
  public DownloadDeviceProvider createInstance(Scope scope) {
    // Both lookups run in the caller's scope itself, because getTargetScope returns its argument
    // unchanged.
    Scope targetScope = getTargetScope(scope);
    final AuthInteractor authInteractor = targetScope.getInstance(AuthInteractor.class);
    final DownloadInteractor downloadInteractor = targetScope.getInstance(DownloadInteractor.class);
    return new DownloadDeviceProvider(
       authInteractor
      , downloadInteractor
      );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False means this factory does not mark the type as a singleton kept per scope.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
