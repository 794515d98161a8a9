/*
 * Creates an OcSessionRequestExecutor from the SchedulersProvider found in the requesting scope.
 */
package gpm.tnt_premier.domain.entity.api;

import gpm.tnt_premier.domain.schedulers.SchedulersProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class OcSessionRequestExecutor__Factory implements Factory<OcSessionRequestExecutor> {
  @Override
  @SuppressWarnings("unchecked")
  public OcSessionRequestExecutor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Both annotation checks return false and getTargetScope returns the given scope, so the
    // scheduler comes from the caller's scope and each call makes a new executor.
    OcSessionRequestExecutor target = new OcSessionRequestExecutor(targetScope.getInstance(SchedulersProvider.class));
    return target;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
