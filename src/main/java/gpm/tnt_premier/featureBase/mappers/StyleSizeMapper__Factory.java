package gpm.tnt_premier.featurebase.mappers;

import toothpick.Factory;
import toothpick.Scope;

import resources.AppResources;

public final class StyleSizeMapper__Factory implements Factory<StyleSizeMapper> {
  @Override
  public StyleSizeMapper createInstance(Scope scope) {
    // Wraps the scope's AppResources. Any lookup failure escapes createInstance.
    AppResources appResources = getTargetScope(scope).getInstance(AppResources.class);
    return new StyleSizeMapper(appResources);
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
