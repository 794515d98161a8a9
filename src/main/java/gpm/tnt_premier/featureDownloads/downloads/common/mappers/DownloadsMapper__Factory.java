/*
 * Builds a DownloadsMapper for Toothpick, resolving its single ResourceManager dependency from the
 * requesting scope.
 */
package gpm.tnt_premier.featureDownloads.downloads.common.mappers;

import toothpick.Factory;
import toothpick.Scope;

public final class DownloadsMapper__Factory implements Factory<DownloadsMapper> {

  @SuppressWarnings("unchecked")
  @Override public DownloadsMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.premier.component.ui.resources.ResourceManager resourceManager = targetScope.getInstance(gpm.premier.component.ui.resources.ResourceManager.class);
    return new DownloadsMapper(resourceManager
    );
  }

  /**
   * The target scope is the caller's scope unchanged, so the ResourceManager is looked up there
   * and, failing that, in its parent scopes.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
