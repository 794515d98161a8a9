/*
 * Supplies StyleSizeMapper instances, each wrapping the ResourceManager found in the caller's
 * scope. FavoritesUmaMapper__Factory and TextCardInnerMapper__Factory also request StyleSizeMapper
 * from their scope.
 */
package gpm.tnt_premier.featurebase.mappers;

import toothpick.Factory;
import toothpick.Scope;

import gpm.premier.component.ui.resources.ResourceManager;

public final class StyleSizeMapper__Factory implements Factory<StyleSizeMapper> {
  @Override
  public StyleSizeMapper createInstance(Scope scope) {
    // Wraps the scope's ResourceManager. Any lookup failure escapes createInstance.
    ResourceManager appResources = getTargetScope(scope).getInstance(ResourceManager.class);
    return new StyleSizeMapper(appResources);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * This false, together with the one in hasScopeAnnotation, declares no singleton and no scope
   * binding.
   */
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
