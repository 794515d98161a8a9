/*
 * Builds an AgeRestrictionPresenter for Toothpick. It takes the RouterWrapper bound under the
 * named qualifier in the given scope and passes it to the constructor. Both annotation flags
 * return false, and createInstance constructs a new presenter on every call.
 */
package gpm.tnt_premier.featureAgeRestriction.presenters;

import gpm.tnt_premier.navigation.RouterWrapper;

import toothpick.Factory;
import toothpick.Scope;

public final class AgeRestrictionPresenter__Factory implements Factory<AgeRestrictionPresenter> {

  @Override
  @SuppressWarnings("unchecked")
  public AgeRestrictionPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RouterWrapper localRouter = (RouterWrapper)targetScope.getInstance(RouterWrapper.class, "gpm.tnt_premier.common.di.LocalRouter");
    AgeRestrictionPresenter ageRestrictionPresenter = new AgeRestrictionPresenter(localRouter);
    return ageRestrictionPresenter;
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
