/*
 * Creates a NewYearPromoFragment with its no-argument constructor, then fills its injected fields
 * from the target scope through NewYearPromoFragment__MemberInjector, so the fragment it returns
 * already holds its dependencies.
 */
package gpm.tnt_premier.featureNewYearPromo.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NewYearPromoFragment__Factory implements Factory<NewYearPromoFragment> {
  /**
   * One injector instance is created with the factory and reused for every fragment it builds.
   */
  public MemberInjector<NewYearPromoFragment> memberInjector = new NewYearPromoFragment__MemberInjector();

  @Override
  public NewYearPromoFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    NewYearPromoFragment newYearPromoFragment = new NewYearPromoFragment();
    memberInjector.inject(newYearPromoFragment, targetScope);
    return newYearPromoFragment;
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
