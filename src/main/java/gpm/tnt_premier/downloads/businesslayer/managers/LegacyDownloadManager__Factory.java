/*
 * Toothpick factory that creates a LegacyDownloadManager through its no-argument constructor and
 * takes no dependencies from the scope.
 */
package gpm.tnt_premier.downloads.businesslayer.managers;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class LegacyDownloadManager__Factory implements Factory<LegacyDownloadManager> {

  @Override
  public Scope getTargetScope(Scope rootScope) {
    // The class is scope-annotated, so the target is the root of the passed scope, not that scope
    // itself.
    return rootScope.getRootScope();
  }

  @Override
  public LegacyDownloadManager createInstance(Scope scope) {
    return new LegacyDownloadManager();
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
