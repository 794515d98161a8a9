/*
 * Lets Toothpick create PmLandingPageFragment. Each call builds a new fragment and injects its
 * fields from the scope passed in, since no scope or singleton annotation applies.
 */
package gpm.tnt_premier.featureAuth.ui.landing;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PmLandingPageFragment__Factory implements Factory<PmLandingPageFragment> {
  public MemberInjector<PmLandingPageFragment> memberInjector = new PmLandingPageFragment__MemberInjector();

  @Override
  public PmLandingPageFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PmLandingPageFragment pmLandingPageFragment = new PmLandingPageFragment();
    // Fields are filled before the return, so the caller gets the fragment with its presenter
    // already set.
    memberInjector.inject(pmLandingPageFragment, targetScope);
    return pmLandingPageFragment;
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
  public Scope getTargetScope(Scope rootScope) {
    return rootScope;
  }
}
