package gpm.tnt_premier.features.downloads.businesslayer.managers;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class DownloadManager__Factory implements Factory<DownloadManager> {

  @Override
  public Scope getTargetScope(Scope rootScope) {
    // A @Singleton: kept in the root scope, whatever scope asks.
    return rootScope.getRootScope();
  }

  @Override
  public DownloadManager createInstance(Scope scope) {
    // The constructor takes no arguments, so nothing is resolved from the scope.
    return new DownloadManager();
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
