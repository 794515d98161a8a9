/*
 * Builds a DownloadsDetailsMapper for Toothpick, passing it the ResourceManager resolved from the
 * requesting scope.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.mappers;

import toothpick.Factory;
import toothpick.Scope;

public final class DownloadsDetailsMapper__Factory implements Factory<DownloadsDetailsMapper> {

  @SuppressWarnings("unchecked")
  @Override public DownloadsDetailsMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.premier.component.ui.resources.ResourceManager resourceManager = targetScope.getInstance(gpm.premier.component.ui.resources.ResourceManager.class);
    return new DownloadsDetailsMapper(resourceManager
    );
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Reporting no scope annotation leaves the mapper free to be created in whichever scope asks for
   * it, instead of a fixed one.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
