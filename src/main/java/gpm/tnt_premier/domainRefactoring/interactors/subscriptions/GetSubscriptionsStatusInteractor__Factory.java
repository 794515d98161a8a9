/*
 * Creates GetSubscriptionsStatusInteractor objects through the no-argument constructor, so the
 * given scope is never asked for dependencies.
 */
package gpm.tnt_premier.domainRefactoring.interactors.subscriptions;

import toothpick.Factory;
import toothpick.Scope;

public final class GetSubscriptionsStatusInteractor__Factory implements Factory<GetSubscriptionsStatusInteractor> {
  @Override
  public GetSubscriptionsStatusInteractor createInstance(Scope scope) {
    return new GetSubscriptionsStatusInteractor();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False tells Toothpick not to keep one shared instance, so each lookup runs createInstance
    // again.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
