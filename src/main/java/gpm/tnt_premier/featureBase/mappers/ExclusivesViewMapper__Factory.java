package gpm.tnt_premier.featurebase.mappers;

import toothpick.Factory;
import toothpick.Scope;

import gpm.premier.component.ui.resources.ResourceManager;

public final class ExclusivesViewMapper__Factory implements Factory<ExclusivesViewMapper> {
  @Override
  public ExclusivesViewMapper createInstance(Scope scope) {
    // Wraps the scope's ResourceManager. Both flags are false, so this factory asks for no reuse.
    ResourceManager appResources = getTargetScope(scope).getInstance(ResourceManager.class);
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
