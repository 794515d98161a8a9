/*
 * Creates AgeRestrictionForPlayerFragment instances for Toothpick. Each fragment is built with its
 * no-argument constructor, and the paired member injector then fills its injected fields from the
 * same scope. Both annotation flags return false, and every call to createInstance builds a new
 * fragment.
 */
package gpm.tnt_premier.featureAgeRestriction.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AgeRestrictionForPlayerFragment__Factory implements Factory<AgeRestrictionForPlayerFragment> {

  /**
   * One injector is held per factory and reused for every fragment that factory creates.
   */
  public MemberInjector<AgeRestrictionForPlayerFragment> memberInjector = new AgeRestrictionForPlayerFragment__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public AgeRestrictionForPlayerFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AgeRestrictionForPlayerFragment ageRestrictionForPlayerFragment = new AgeRestrictionForPlayerFragment();
    // Injection happens only after construction, so the injected fields are still unset while the
    // constructor runs.
    memberInjector.inject(ageRestrictionForPlayerFragment, targetScope);
    return ageRestrictionForPlayerFragment;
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
