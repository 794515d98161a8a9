/*
 * Toothpick factory that creates a new LegacyDownloadProvider through its no-argument constructor
 * and reads no dependency from the scope.
 */
package gpm.tnt_premier.downloads.businesslayer.providers;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class LegacyDownloadProvider__Factory implements Factory<LegacyDownloadProvider> {

  @Override
  public LegacyDownloadProvider createInstance(Scope scope) {
    return new LegacyDownloadProvider();
  }

  @Override
  public Scope getTargetScope(Scope rootScope) {
    // Neither scope flag is set, so the passed scope is returned unchanged as the target.
    return rootScope;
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
