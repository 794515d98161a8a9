/*
 * Builds a TextCardInnerMapper from AppResources, a StyleSizeMapper and a StyleRatioMapper, all
 * resolved from the caller's scope. Both annotation flags return false, so no scope binding or
 * singleton is declared.
 */
package gpm.tnt_premier.featurebase.mappers;

import toothpick.Factory;
import toothpick.Scope;

import resources.AppResources;

public final class TextCardInnerMapper__Factory implements Factory<TextCardInnerMapper> {
  @Override
  public TextCardInnerMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope); 
    AppResources arg0 = targetScope.getInstance(AppResources.class);
    StyleSizeMapper arg1 = targetScope.getInstance(StyleSizeMapper.class);
    StyleRatioMapper arg2 = targetScope.getInstance(StyleRatioMapper.class);
    // The constructor receives the arguments in lookup order: resources, then the size mapper,
    // then the ratio mapper.
    return new TextCardInnerMapper(arg0, arg1, arg2);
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
