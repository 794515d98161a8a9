/*
 * Builds a MySubscriptionsMapper for Toothpick by taking a ResourceManager from the requesting
 * scope and passing it to the constructor. No scope or singleton is declared, so each request
 * produces a fresh mapper.
 */
package gpm.tnt_premier.featureMyPurchases.subsciptions.mappers;

import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class MySubscriptionsMapper__Factory implements Factory<MySubscriptionsMapper> {
  @Override
  public MySubscriptionsMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    return new MySubscriptionsMapper(resourceManager);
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
