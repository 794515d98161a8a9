/*
 * Builds a MyHistoryMapper for Toothpick by resolving AppResources in the caller's scope and
 * passing it to the constructor. Both annotation flags are false, and each call makes a new
 * mapper.
 */
package gpm.tnt_premier.featuremy.history.mappers;

import toothpick.Factory;
import toothpick.Scope;

import resources.AppResources;

public final class MyHistoryMapper__Factory implements Factory<MyHistoryMapper> {
  @Override
  public MyHistoryMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppResources appResources = targetScope.getInstance(AppResources.class);
    return new MyHistoryMapper(appResources);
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
