package gpm.tnt_premier.featurebase.mappers;

import toothpick.Factory;
import toothpick.Scope;

import resources.AppResources;

public final class ExclusivesViewMapper__Factory implements Factory<ExclusivesViewMapper> {
  @Override
  public ExclusivesViewMapper createInstance(Scope scope) {
    // Wraps the scope's AppResources. Both flags are false, so this factory asks for no reuse.
    AppResources appResources = getTargetScope(scope).getInstance(AppResources.class);
    return new ExclusivesViewMapper(appResources);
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
