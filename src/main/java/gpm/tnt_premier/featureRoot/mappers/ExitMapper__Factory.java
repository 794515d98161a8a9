/*
 * Builds ExitMapper instances for Toothpick by fetching the ResourceManager its constructor needs
 * from the given scope. No members are injected afterwards, and both annotation flags report
 * false.
 */
package gpm.tnt_premier.featureRoot.mappers;

import toothpick.Factory;
import toothpick.Scope;

public final class ExitMapper__Factory implements Factory<ExitMapper> {
  @Override
  @SuppressWarnings("unchecked")
  public ExitMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Because getTargetScope returns its argument, the ResourceManager comes from whatever scope
    // the caller passed.
    gpm.premier.component.ui.resources.ResourceManager param1 = (gpm.premier.component.ui.resources.ResourceManager) targetScope.getInstance(gpm.premier.component.ui.resources.ResourceManager.class);
    return new gpm.tnt_premier.featureRoot.mappers.ExitMapper(param1);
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
