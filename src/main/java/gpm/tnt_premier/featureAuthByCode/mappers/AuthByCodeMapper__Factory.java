/*
 * Builds an AuthByCodeMapper for Toothpick by fetching its one dependency, ResourceManager, from
 * the scope it is given. getTargetScope returns that scope unchanged, and both annotation flags
 * are false, so no scope binding or singleton is declared.
 */
package gpm.tnt_premier.featureAuthByCode.mappers;

import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthByCodeMapper__Factory implements Factory<AuthByCodeMapper> {
  @Override public AuthByCodeMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    return new AuthByCodeMapper(resourceManager);
  }
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
