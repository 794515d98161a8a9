/*
 * Creates AgeRestrictionFragment instances for Toothpick. Each fragment is constructed with no
 * arguments, and the paired member injector then populates it from the scope passed in. Neither
 * annotation flag is set, and createInstance returns a new fragment each time.
 */
package gpm.tnt_premier.featureAgeRestriction.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AgeRestrictionFragment__Factory implements Factory<AgeRestrictionFragment> {

  public MemberInjector<AgeRestrictionFragment> memberInjector = new AgeRestrictionFragment__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public AgeRestrictionFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AgeRestrictionFragment ageRestrictionFragment = new AgeRestrictionFragment();
    // Fields are injected after construction, so they are not available inside the constructor.
    memberInjector.inject(ageRestrictionFragment, targetScope);
    return ageRestrictionFragment;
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
