/*
 * Builds SearchMapper instances for Toothpick by fetching the ResourceManager its constructor
 * needs from the scope passed in. Nothing is injected after construction, and both annotation
 * flags report false.
 */
package gpm.tnt_premier.featureSearch.mapper;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchMapper__Factory implements Factory<SearchMapper> {
  @Override
  @SuppressWarnings("unchecked")
  public SearchMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The ResourceManager must be resolvable from this scope, which getTargetScope returns
    // unchanged.
    gpm.premier.component.ui.resources.ResourceManager param1 = (gpm.premier.component.ui.resources.ResourceManager) targetScope.getInstance(gpm.premier.component.ui.resources.ResourceManager.class);
    return new gpm.tnt_premier.featureSearch.mapper.SearchMapper(param1);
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
