/*
 * Builds an UnavailableContentPresenter around the UnavailableContentRouter found in the caller's
 * scope. Both annotation flags return false, so no scope binding or singleton is declared.
 */
package gpm.tnt_premier.featureUnavailableContent.presenters;

import unavailable.UnavailableContentRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class UnavailableContentPresenter__Factory implements Factory<UnavailableContentPresenter> {
  @Override
  public UnavailableContentPresenter createInstance(Scope scope) {
    // If the router lookup fails, the exception propagates before the presenter is built.
    UnavailableContentRouter unavailableContentRouter = getTargetScope(scope).getInstance(UnavailableContentRouter.class);
    return new UnavailableContentPresenter(unavailableContentRouter);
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
