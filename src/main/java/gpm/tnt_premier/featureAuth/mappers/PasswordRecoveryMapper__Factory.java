/*
 * Builds a PasswordRecoveryMapper for Toothpick by resolving a ResourceManager from the given
 * scope and passing it to the constructor. Each call makes a new mapper.
 */
package gpm.tnt_premier.featureAuth.mappers;

import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class PasswordRecoveryMapper__Factory implements Factory<PasswordRecoveryMapper> {
  @Override
  public PasswordRecoveryMapper createInstance(Scope scope) {
    // The lookup goes through getTargetScope, which returns the caller's scope unchanged. The
    // mapper therefore gets whatever ResourceManager that scope, or one of its parents, binds.
    ResourceManager resourceManager = getTargetScope(scope).getInstance(gpm.premier.component.ui.resources.ResourceManager.class);
    PasswordRecoveryMapper target = new PasswordRecoveryMapper(resourceManager);
    return target;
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
